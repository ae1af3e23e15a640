package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.pay.MemberCard;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Member cards and the member's user record load through separate Model calls. The View only shows
 * cards and toggles loading, so the loaded user has no View callback in this contract.
 */
public interface MemberContract {

    /**
     * Model 层
     *
     */
    interface MemberModel extends IModel {

        /**
         * 加载会员列表
         *
         */
        Observable<List<MemberCard>> loadMemberCards();

        /**
         * 加载用户信息
         *
         * @param userId 用户id
         */
        Observable<SimpleUser> loadMemberUser(String userId);

    }

    /**
     * View 层
     *
     */
    interface MemberView extends IView {

        /**
         * 显示加载等待框
         *
         */
        void showRefreshing();

        /**
         * 隐藏等待框
         *
         */
        void hideLoading();


        /**
         * Activity
         */
        FragmentActivity getContext();

        // 刷新用户信息时的等待框
        void showDialogLoading();

        void hideDialogLoading();

        /**
         * 加载会员卡
         *
         * @param cardList
         */
        void showMemberCards(List<MemberCard> cardList);
    }
}

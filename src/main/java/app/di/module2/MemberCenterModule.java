package app.di.module2;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.MemberCenterModel;

import app.mvp.contract.MemberContract;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public abstract class MemberCenterModule {
    /**
     * 会员中心 Model
     */
    @Binds
    public abstract MemberContract.MemberModel bindPresenter(MemberCenterModel model);

    /**
     * 会员中心加载框
     */
    @com.jess.arms.di.scope.ActivityScope
    @Named("Loading")
    @Provides
    public static QMUITipDialog provideLoadingDialog(MemberContract.MemberView view) {
        // Same builder arguments as MainUserModule's loading value, ending with create(false).
        return new QMUITipDialog.Builder(view.getContext())
                .setIconType(1)
                .setTipWord(view.getContext().getResources().getString(R.string.dialog_loading))
                .create(false);
    }
}

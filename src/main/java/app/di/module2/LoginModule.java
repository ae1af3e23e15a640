/*
 * Dagger module for the login fragment: from one LoginContract.LoginView it derives a permission
 * helper, a loading dialog and the UMShareAPI handle, and binds LoginContract.LoginModel2 to
 * LoginModel.
 */
package app.di.module2;

import app.mvp.contract.LoginContract;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.LoginModel;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import com.jess.arms.di.scope.FragmentScope;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * RxPermissions, the dialog and UMShareAPI all read view.getContext2(); each needs the view
 * attached to an activity on first request.
 */
@Module
public abstract class LoginModule {

    /**
     * Fragment scope means every injection point in one login component shares this RxPermissions
     * instance.
     */
    @FragmentScope
    @Provides
    public static RxPermissions provideRxPermissions(LoginContract.LoginView view) {
        return new RxPermissions(view.getContext2());
    }

    @FragmentScope
    @Provides
    public static QMUITipDialog provideLoadingDialog(LoginContract.LoginView view) {
        // The tip word is read from string resources through the same context, so it follows the
        // device locale.
        return new QMUITipDialog.Builder
                (view.getContext2())
                .setIconType(1)
                .setTipWord(view.getContext2().getResources().getString(R.string.dialog_loading))
                .create(false);
    }

    @FragmentScope
    @Provides
    public static UMShareAPI provideShareApi(LoginContract.LoginView view) {
        return UMShareAPI.get(view.getContext2());
    }

    @Binds
    public abstract LoginContract.LoginModel2 bindLoginPresenter(LoginModel model);

}

/*
 * Dagger module for the user settings fragment: from one VerifyContract.VerifyView it derives a
 * permission helper, a loading dialog and the UMShareAPI handle, all through view.getContext(),
 * and binds VerifyContract.VerifyModel to UserSettingModel.
 */
package app.di.module2;

import app.mvp.contract.VerifyContract;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.UserSettingModel;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import com.jess.arms.di.scope.FragmentScope;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class UserSettingModule {

    /**
     * Fragment scope: built once per component and shared.
     */
    @FragmentScope
    @Provides
    public static RxPermissions provideRxPermissions(VerifyContract.VerifyView view) {
        return new RxPermissions(view.getContext());
    }

    @FragmentScope
    @Provides
    public static QMUITipDialog provideLoadingDialog(VerifyContract.VerifyView view) {
        // The tip string comes from the same context's resources, so the view's context must be
        // non-null when this first runs.
        return new QMUITipDialog.Builder
                (view.getContext())
                .setIconType(1)
                .setTipWord(view.getContext().getResources().getString(R.string.dialog_loading))
                .create(false);
    }

    @FragmentScope
    @Provides
    public static UMShareAPI provideShareApi(VerifyContract.VerifyView view) {
        return UMShareAPI.get(view.getContext());
    }

    @Binds
    public abstract VerifyContract.VerifyModel bindUserSettingPresenter(UserSettingModel model);

}

package app.di.module2;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.MainUserModel;

import app.mvp.contract.UserContract;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Binds MainUserModel as the UserModel. The loading value reads getContext() twice during
 * provision, so the view must already return its context when it is injected.
 */
@Module
public abstract class MainUserModule {
    /**
     * 用户 Model
     */
    @Binds
    public abstract UserContract.UserModel bindPresenter(MainUserModel model);

    /**
     * 用户加载框
     */
    @Provides
    @com.jess.arms.di.scope.FragmentScope
    public static QMUITipDialog provideLoadingDialog(UserContract.UserView view) {
        // The builder and the message string both take view.getContext().
        return new QMUITipDialog.Builder(view.getContext())
                .setIconType(1)
                .setTipWord(view.getContext().getResources().getString(R.string.dialog_loading))
                .create(false);
    }
}

package app.di.module2;

import app.mvp.contract.UserContract;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped factory over MainUserModule.provideLoadingDialog. The UserView is fetched on each
 * get(), so repeated calls build separate instances.
 */
public final class MainLoadingDialogFactory implements Factory<QMUITipDialog> {
  public final Provider<UserContract.UserView> userViewProvider;

  public MainLoadingDialogFactory(Provider<UserContract.UserView> userViewProvider) {
    this.userViewProvider = userViewProvider;
  }

  @Override
  public QMUITipDialog get() {
    return provideLoadingDialog(userViewProvider.get());
  }

  public static MainLoadingDialogFactory create(Provider<UserContract.UserView> userViewProvider) {
    return new MainLoadingDialogFactory(userViewProvider);
  }

  /**
   * The null check turns a null module result into an immediate NullPointerException.
   */
  public static QMUITipDialog provideLoadingDialog(UserContract.UserView userView) {
    QMUITipDialog instance =  MainUserModule.provideLoadingDialog(userView);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}

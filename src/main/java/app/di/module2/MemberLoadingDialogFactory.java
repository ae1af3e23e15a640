package app.di.module2;

import app.mvp.contract.MemberContract;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberLoadingDialogFactory implements Factory<QMUITipDialog> {
  public final Provider<MemberContract.MemberView> memberViewProvider;

  public MemberLoadingDialogFactory(Provider<MemberContract.MemberView> memberViewProvider) {
    this.memberViewProvider = memberViewProvider;
  }

  @Override
  public QMUITipDialog get() {
    return provideLoadingDialog(memberViewProvider.get());
  }

  public static MemberLoadingDialogFactory create(Provider<MemberContract.MemberView> memberViewProvider) {
    return new MemberLoadingDialogFactory(memberViewProvider);
  }

  /**
   * The module result is null-checked, so a missing value fails here with NullPointerException.
   */
  public static QMUITipDialog provideLoadingDialog(MemberContract.MemberView memberView) {
    QMUITipDialog instance =  MemberCenterModule.provideLoadingDialog(memberView);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}

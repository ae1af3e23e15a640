package app.di.module2;

import app.mvp.contract.PublisherContract;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for PublisherModule's loading value. It takes PublisherContract.PublisherView, not the
 * UsersPublisherContract view used by the layout and decoration factories.
 */
public final class PublisherLoadingDialogFactory implements Factory<QMUITipDialog> {
  public final Provider<PublisherContract.PublisherView> publisherViewProvider;

  public PublisherLoadingDialogFactory(Provider<PublisherContract.PublisherView> publisherViewProvider) {
    this.publisherViewProvider = publisherViewProvider;
  }

  @Override
  public QMUITipDialog get() {
    return provideLoadingDialog(publisherViewProvider.get());
  }

  public static PublisherLoadingDialogFactory create(
      Provider<PublisherContract.PublisherView> publisherViewProvider) {
    return new PublisherLoadingDialogFactory(publisherViewProvider);
  }

  /**
   * The static form builds the value straight from a view. A null result throws
   * NullPointerException here.
   */
  public static QMUITipDialog provideLoadingDialog(PublisherContract.PublisherView publisherView) {
    QMUITipDialog instance =  PublisherModule.provideLoadingDialog(publisherView);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}

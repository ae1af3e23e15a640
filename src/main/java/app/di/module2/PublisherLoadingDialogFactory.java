package app.di.module2;

import app.mvp.contract.PublisherContract;

import c.l.a.k.w.g_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for PublisherModule's loading value. It takes PublisherContract.PublisherView, not the
 * PublisherContract2 view used by the layout and decoration factories.
 */
public final class PublisherLoadingDialogFactory implements Factory<g_2> {
  public final Provider<PublisherContract.PublisherView> publisherViewProvider;

  public PublisherLoadingDialogFactory(Provider<PublisherContract.PublisherView> publisherViewProvider) {
    this.publisherViewProvider = publisherViewProvider;
  }

  @Override
  public g_2 get() {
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
  public static g_2 provideLoadingDialog(PublisherContract.PublisherView publisherView) {
    g_2 instance =  PublisherModule.provideLoadingDialog(publisherView);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}

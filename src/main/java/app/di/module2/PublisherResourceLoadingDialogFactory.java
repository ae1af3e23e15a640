package app.di.module2;

import app.mvp.contract.ArticleContract;

import c.l.a.k.w.g_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps PublisherResourceModule.provideLoadingDialog. The ArticleView comes from the provider on
 * each get(), so every call produces a new value.
 */
public final class PublisherResourceLoadingDialogFactory implements Factory<g_2> {
  public final Provider<ArticleContract.ArticleView> articleViewProvider;

  public PublisherResourceLoadingDialogFactory(Provider<ArticleContract.ArticleView> articleViewProvider) {
    this.articleViewProvider = articleViewProvider;
  }

  @Override
  public g_2 get() {
    return provideLoadingDialog(articleViewProvider.get());
  }

  public static PublisherResourceLoadingDialogFactory create(
      Provider<ArticleContract.ArticleView> articleViewProvider) {
    return new PublisherResourceLoadingDialogFactory(articleViewProvider);
  }

  /**
   * A null module result fails fast here with NullPointerException, as in every other factory in
   * this package.
   */
  public static g_2 provideLoadingDialog(ArticleContract.ArticleView articleView) {
    g_2 instance =  PublisherResourceModule.provideLoadingDialog(articleView);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}

package app.di.module2;

import app.mvp.contract.ArticleContract;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps PublisherResourceModule.provideLoadingDialog. The ArticleView comes from the provider on
 * each get(), so every call produces a new value.
 */
public final class PublisherResourceLoadingDialogFactory implements Factory<QMUITipDialog> {
  public final Provider<ArticleContract.ArticleView> articleViewProvider;

  public PublisherResourceLoadingDialogFactory(Provider<ArticleContract.ArticleView> articleViewProvider) {
    this.articleViewProvider = articleViewProvider;
  }

  @Override
  public QMUITipDialog get() {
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
  public static QMUITipDialog provideLoadingDialog(ArticleContract.ArticleView articleView) {
    QMUITipDialog instance =  PublisherResourceModule.provideLoadingDialog(articleView);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}

package app.di.module2;

import androidx.recyclerview.widget.RecyclerView;

import app.mvp.contract.UsersPublisherContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a fresh value on every get(). Nothing here caches the result, so any
 * scoping must come from the component.
 */
public final class ItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  public final Provider<UsersPublisherContract.PublisherView> publisherViewProvider;

  public ItemDecorationFactory(Provider<UsersPublisherContract.PublisherView> publisherViewProvider) {
    this.publisherViewProvider = publisherViewProvider;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideItemDecoration(publisherViewProvider.get());
  }

  public static ItemDecorationFactory create(Provider<UsersPublisherContract.PublisherView> publisherViewProvider) {
    return new ItemDecorationFactory(publisherViewProvider);
  }

  /**
   * Static entry point usable without a Provider. A null from UsersPublisherModule fails fast here
   * with NullPointerException instead of reaching the injection site.
   */
  public static RecyclerView.ItemDecoration provideItemDecoration(UsersPublisherContract.PublisherView publisherView) {
    RecyclerView.ItemDecoration instance =  UsersPublisherModule.provideItemDecoration(publisherView);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}

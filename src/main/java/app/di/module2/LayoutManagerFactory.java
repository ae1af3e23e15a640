package app.di.module2;

import androidx.recyclerview.widget.RecyclerView;

import app.mvp.contract.UsersPublisherContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory producing RecyclerView.LayoutManager. Each get() fetches the current view from the provider
 * and builds a new value; nothing is cached.
 */
public final class LayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  public final Provider<UsersPublisherContract.PublisherView> publisherViewProvider;

  public LayoutManagerFactory(Provider<UsersPublisherContract.PublisherView> publisherViewProvider) {
    this.publisherViewProvider = publisherViewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(publisherViewProvider.get());
  }

  public static LayoutManagerFactory create(Provider<UsersPublisherContract.PublisherView> publisherViewProvider) {
    return new LayoutManagerFactory(publisherViewProvider);
  }

  /**
   * Static path that needs no Provider. A null from UsersPublisherModule.provideLayoutManager
   * surfaces here as a NullPointerException rather than later at the injection site.
   */
  public static RecyclerView.LayoutManager provideLayoutManager(UsersPublisherContract.PublisherView publisherView) {
    RecyclerView.LayoutManager instance =  UsersPublisherModule.provideLayoutManager(publisherView);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}

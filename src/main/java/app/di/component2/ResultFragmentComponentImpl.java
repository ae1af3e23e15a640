/*
 * Wires ResultFragment's dependencies for the search screen. The constructor runs initialize(),
 * which turns the AppComponent and the view into providers, and injectResultFragment() pulls a
 * presenter and two adapters from them into the fragment. The repository manager and error handler
 * are fetched from AppComponent on each request. The model, presenter and both adapters are
 * wrapped in DoubleCheck, so each is created once per component instance. builder() returns the
 * nested Builder, which collects both inputs before calling the constructor.
 */
package app.di.component2;

import app.ui.base.BaseFragment_MembersInjector;
import app.di.module2.SearchArticleAdapterFactory;
import app.di.module2.SearchPublisherAdapterFactory;
import app.mvp.contract.SearchContract;
import app.inject.membercenter.SearchFragmentPresenterFactory;
import app.mvp.factory.SearchFragmentModelFactory;
import app.search.injection.ResultFragmentMembersInjector;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.SearchFragmentModel;
import com.quavevex.reading.mvp.presenter.SearchFragmentPresenter;
import com.quavevex.reading.mvp.ui.search.fragment.ResultFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ResultFragmentComponentImpl implements ResultFragmentComponent {
  public Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  public Provider<SearchFragmentModel> searchModelProvider;

  public Provider<SearchContract.SearchView> searchViewProvider;

  public Provider<RxErrorHandler> errorHandlerProvider;

  public Provider<SearchFragmentPresenter> searchPresenterProvider;

  public Provider<SupportQuickAdapter> hotAdapterProvider;

  public Provider<SupportQuickAdapter> resultAdapterProvider;

  /**
   * All providers are built eagerly here, but no object behind them is created until injection
   * calls get().
   */
  public ResultFragmentComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, SearchContract.SearchView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static ResultFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory receives the current value of a provider field. For
   * example, searchModelProvider must be assigned before the presenter factory line, or that
   * factory would be handed null.
   */
  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final SearchContract.SearchView viewParam){
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.searchModelProvider = DoubleCheck.provider(SearchFragmentModelFactory.create(repositoryManagerProvider));
    this.searchViewProvider = dagger.internal.InstanceFactory.create(viewParam);
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The raw Provider cast bypasses generic type checking on the model provider. The cached
    // presenter is shared by every fragment this component injects.
    this.searchPresenterProvider = DoubleCheck.provider(SearchFragmentPresenterFactory.create((Provider) searchModelProvider, searchViewProvider, errorHandlerProvider));
    // hotAdapterProvider comes from the publisher adapter factory and resultAdapterProvider from
    // the article adapter factory. Both have the SupportQuickAdapter type, so only the field names
    // tell them apart at injection.
    this.hotAdapterProvider = DoubleCheck.provider(SearchPublisherAdapterFactory.create());
    this.resultAdapterProvider = DoubleCheck.provider(SearchArticleAdapterFactory.create());
  }

  @Override
  public void injectResultFragment(ResultFragment fragment) {
    injectResultFragment2(fragment);
  }

  /**
   * The presenter goes in through the base fragment injector, the hot adapter becomes the
   * fragment's first adapter, and the result adapter its second. The get() calls here are what
   * first build the cached objects.
   */
  private ResultFragment injectResultFragment2(ResultFragment resultFragment) {
    BaseFragment_MembersInjector.injectPresenter(resultFragment, searchPresenterProvider.get());
    ResultFragmentMembersInjector.injectAdapter(resultFragment, hotAdapterProvider.get());
    ResultFragmentMembersInjector.injectSecondAdapter(resultFragment, resultAdapterProvider.get());
    return resultFragment;
  }

  /**
   * Setters reject null at once with NullPointerException. build() throws IllegalStateException
   * naming the missing type if either setter was never called.
   */
  public static final class Builder implements ResultFragmentComponent.Builder {
    public SearchContract.SearchView view;

    public com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder view(SearchContract.SearchView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ResultFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, SearchContract.SearchView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new ResultFragmentComponentImpl(appComponent, view);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider so the model factory can take it.
   */
  public static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Calls appComponent.repositoryManager() on every get() with no caching. A null result throws
      // NullPointerException at first use, not when the component is built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding for rxErrorHandler(): it is called again on each get(), and a null result
   * throws NullPointerException at that point.
   */
  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final com.jess.arms.di.component.AppComponent appComponent;

    public RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

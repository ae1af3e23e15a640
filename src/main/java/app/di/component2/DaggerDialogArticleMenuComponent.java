/*
 * Builds the object graph that fills a DialogArticleMenu with a DialogSharePresenter and a
 * QMUITipDialog. A caller sets a ContextView and an AppComponent on the Builder, build() checks
 * that both are present, and the constructor runs initialize once to wire every Provider field.
 * The repository manager and RxErrorHandler are pulled from the AppComponent on demand through two
 * small adapter providers, and the view is wrapped as a fixed instance. The model, presenter and
 * imageLoader are memoized with DoubleCheck, so one component hands out at most one of each, and
 * inject writes them into the dialog.
 */
package app.di.component2;

import app.inject.membercenter.DialogSharePresenterFactory;
import app.mvp.factory.DialogShareModelFactory;
import app.mvp.contract.ContextContract.ContextView;
import app.di.module2.ShareLoadingDialogFactory;
import app.client.core.mvp.ui.reader.dialog.DialogArticleMenuInjector;
import app.ui.base.BaseDialogFragment_MembersInjector;

import com.quavevex.reading.mvp.model.DialogShareModel;
import com.quavevex.reading.mvp.presenter.DialogSharePresenter;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogArticleMenu;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerDialogArticleMenuComponent implements DialogArticleMenuComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;

  private Provider<DialogShareModel> dialogShareModel;

  private Provider<ContextView> repository;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<DialogSharePresenter> presenter;

  private Provider<com.qmuiteam.qmui.widget.dialog.QMUITipDialog> imageLoader;

  private DaggerDialogArticleMenuComponent(com.jess.arms.di.component.AppComponent appComponent, ContextView view) {

    initialize(appComponent, view);

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DialogArticleMenu item) {
    // Delegates to injectMenu and ignores its return value; injecting the same dialog twice sets
    // the same presenter and imageLoader again, since both providers are memoized.
    injectMenu(item);
  }

  private DialogArticleMenu injectMenu(DialogArticleMenu dialogArticleMenu) {
    // The presenter is set first through the base dialog-fragment injector, and this get() is what
    // first creates the model and presenter, not initialize.
    BaseDialogFragment_MembersInjector.injectPresenter(dialogArticleMenu, presenter.get());
    DialogArticleMenuInjector.injectShareManager(dialogArticleMenu, imageLoader.get());
    return dialogArticleMenu;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.di.component.AppComponent appComponent, ContextView view) {

    this.serviceProvider = new ApplicationServiceProvider(appComponent);

    // DoubleCheck makes the model a lazy per-component singleton; its factory keeps
    // serviceProvider, so that field has to be assigned first.
    this.dialogShareModel = dagger.internal.DoubleCheck.provider(DialogShareModelFactory.create(serviceProvider));

    this.repository = dagger.internal.InstanceFactory.create(view);

    this.errorHandler = new RxErrorHandlerProvider(appComponent);

    // Needs dialogShareModel, repository and errorHandler already assigned, which is why the steps
    // above run in this order; the raw Provider cast is what the unchecked suppression covers.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            DialogSharePresenterFactory.create(
                (Provider) dialogShareModel, repository, errorHandler));

    this.imageLoader = dagger.internal.DoubleCheck.provider(ShareLoadingDialogFactory.create(repository));
  }

  public static final class Builder implements DialogArticleMenuComponent.Builder {

    private ContextView view;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder view(ContextView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DialogArticleMenuComponent build() {
      // Throws IllegalStateException if view() was never called, so a half-configured builder
      // fails here rather than during injection.
      dagger.internal.Preconditions.checkBuilderRequirement(view, ContextView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new DaggerDialogArticleMenuComponent(appComponent, view);
    }
  }

  private static class ApplicationServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null repository manager from the AppComponent becomes a NullPointerException with this
      // message when the model is first created.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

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
  private Provider<c.j.a.e.k_2> serviceProvider;

  private Provider<DialogShareModel> dialogShareModel;

  private Provider<ContextView> repository;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<DialogSharePresenter> presenter;

  private Provider<c.l.a.k.w.g_2> imageLoader;

  /**
   * Providers are built once here and shared by every inject call.
   */
  private DaggerDialogArticleMenuComponent(c.j.a.c.a.a_2 appComponent, ContextView view) {

    initialize(appComponent, view);

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DialogArticleMenu item) {
    injectMenu(item);
  }

  /**
   * The presenter is injected first; imageLoader holds the ShareLoadingDialogFactory value and is
   * injected as the share manager.
   */
  private DialogArticleMenu injectMenu(DialogArticleMenu dialogArticleMenu) {
    BaseDialogFragment_MembersInjector.injectPresenter(dialogArticleMenu, presenter.get());
    DialogArticleMenuInjector.injectShareManager(dialogArticleMenu, imageLoader.get());
    return dialogArticleMenu;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final c.j.a.c.a.a_2 appComponent, ContextView view) {

    // Creation order matters: the model needs serviceProvider, and the presenter needs the model,
    // view and errorHandler.
    this.serviceProvider = new ApplicationServiceProvider(appComponent);

    this.dialogShareModel = d.l.g_2.b(DialogShareModelFactory.create(serviceProvider));

    this.repository = d.l.k_2.a(view);

    this.errorHandler = new RxErrorHandlerProvider(appComponent);

    // The raw Provider cast lets the model provider reach the factory; unchecked warnings are
    // suppressed for it.
    this.presenter =
        d.l.g_2.b(
            DialogSharePresenterFactory.create(
                (Provider) dialogShareModel, repository, errorHandler));

    // Built from the view provider only, so it does not depend on the presenter.
    this.imageLoader = d.l.g_2.b(ShareLoadingDialogFactory.create(repository));
  }

  public static final class Builder implements DialogArticleMenuComponent.Builder {

    private ContextView view;

    private c.j.a.c.a.a_2 appComponent;

    @Override
    public Builder view(ContextView view) {
      this.view = d.l.s.a(view);
      return this;
    }

    @Override
    public Builder appComponent(c.j.a.c.a.a_2 appComponent) {
      this.appComponent = d.l.s.a(appComponent);
      return this;
    }

    /**
     * The view and the app component both pass the same check before the component is created.
     */
    @Override
    public DialogArticleMenuComponent build() {
      d.l.s.a(view, ContextView.class);
      d.l.s.a(appComponent, c.j.a.c.a.a_2.class);
      return new DaggerDialogArticleMenuComponent(appComponent, view);
    }
  }

  private static class ApplicationServiceProvider implements Provider<c.j.a.e.k_2> {
    private final c.j.a.c.a.a_2 appComponent;

    ApplicationServiceProvider(c.j.a.c.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Reads the app component on every call rather than caching the value.
     */
    @Override
    public c.j.a.e.k_2 get() {
      return d.l.s.a(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final c.j.a.c.a.a_2 appComponent;

    RxErrorHandlerProvider(c.j.a.c.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return d.l.s.a(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

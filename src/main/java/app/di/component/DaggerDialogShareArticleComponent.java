/*
 * Builds and wires the objects a DialogShareArticle needs, using an AppComponent and a
 * ContextContract.ContextView supplied through the builder. In initialize, the repository manager
 * feeds a DialogShareModel. That model, the view and the RxErrorHandler feed a
 * DialogSharePresenter, and the view alone feeds a QMUITipDialog. The model, presenter and tip
 * dialog are each wrapped in DoubleCheck, so one component instance creates at most one of each
 * and reuses it on every inject call.
 */
package app.di.component;

import app.di.component2.DialogShareArticleComponent;
import app.di.module2.ShareLoadingDialogFactory;
import app.inject.membercenter.DialogSharePresenterFactory;
import app.mvp.contract.ContextContract;
import app.mvp.factory.DialogShareModelFactory;
import app.reader.injection.DialogShareInjector;
import app.ui.base.BaseDialogFragment_MembersInjector;

import com.quavevex.reading.mvp.model.DialogShareModel;
import com.quavevex.reading.mvp.presenter.DialogSharePresenter;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogShareArticle;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDialogShareArticleComponent implements DialogShareArticleComponent {
    private Provider<DialogShareModel> dialogShareModelProvider;
    private Provider<DialogSharePresenter> dialogSharePresenterProvider;
    private Provider<IRepositoryManager> contextProvider;
    private Provider<ContextContract.ContextView> view;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<QMUITipDialog> shareLoadingDialogProvider;

    /**
     * Private, so instances come only from builder().build(), which has already rejected a null or
     * missing argument.
     */
    private DaggerDialogShareArticleComponent(AppComponent appComponentParam, ContextContract.ContextView viewParam) {
        initialize(appComponentParam, viewParam);
    }

    public static DialogShareArticleComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before any factory that takes it as input; moving the model line
     * above contextProvider would hand the factory a null provider. DoubleCheck defers building
     * each wrapped object until its first get().
     */
    private void initialize(final AppComponent appComponent, ContextContract.ContextView viewParam) {
        this.contextProvider = new AppComponentProvider(appComponent);
        this.dialogShareModelProvider = DoubleCheck.provider(DialogShareModelFactory.create(contextProvider));
        this.view = InstanceFactory.create(viewParam);
        this.errorHandlerProvider = new AppErrorHandlerProvider(appComponent);
        // Because the model provider is DoubleCheck-wrapped, the presenter always receives this
        // component's single DialogShareModel.
        this.dialogSharePresenterProvider = DoubleCheck.provider(DialogSharePresenterFactory.create((Provider) dialogShareModelProvider, view, errorHandlerProvider));
        this.shareLoadingDialogProvider = DoubleCheck.provider(ShareLoadingDialogFactory.create(view));
    }

    @Override
    public void inject(DialogShareArticle shareArticle) {
        injectDialogShareArticle(shareArticle);
    }

    /**
     * Fetching the presenter first also builds the model and reads the AppComponent on the first
     * call; the tip dialog is fetched second. The same instance that was passed in is returned.
     */
    private DialogShareArticle injectDialogShareArticle(DialogShareArticle instance) {
        BaseDialogFragment_MembersInjector.injectPresenter(instance, dialogSharePresenterProvider.get());
        DialogShareInjector.injectShareManager(instance, shareLoadingDialogProvider.get());
        return instance;
    }
    /**
     * Adapts AppComponent.repositoryManager() to a Provider without caching it: every get() asks
     * the AppComponent again and throws NullPointerException with the given message if the result
     * is null.
     */
    private static class AppComponentProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppComponentProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter and null check, for AppComponent.rxErrorHandler().
     */
    private static class AppErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        AppErrorHandlerProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Setters reject null at once with NullPointerException, so a null never reaches the component
     * constructor.
     */
    private static final class Builder implements DialogShareArticleComponent.Builder {
        private AppComponent appComponent;

        private ContextContract.ContextView view;

        @Override
        public DialogShareArticleComponent.Builder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public DialogShareArticleComponent.Builder view(ContextContract.ContextView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DialogShareArticleComponent build() {
            // If either setter was never called, IllegalStateException names the missing type. The
            // view is checked first, so when both are missing the error names
            // ContextContract.ContextView.
            Preconditions.checkBuilderRequirement(view, ContextContract.ContextView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerDialogShareArticleComponent(appComponent, view);
        }
    }
}

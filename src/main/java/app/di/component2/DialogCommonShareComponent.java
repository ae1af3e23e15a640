/*
 * Declares a fragment-scoped Dagger component for DialogCommonShare. It depends on AppComponent
 * for app-wide objects and on ShareModule for the rest, with the caller's ContextView bound as an
 * instance.
 */
package app.di.component2;

import app.di.module2.ShareModule;
import app.mvp.contract.ContextContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import com.quavevex.reading.mvp.ui.user.dialog.DialogCommonShare;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(
        dependencies = AppComponent.class,
        modules = {ShareModule.class})
public interface DialogCommonShareComponent {
    void inject(DialogCommonShare fragment);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Binds the view object itself into the graph. Both builder setters must be called before
         * build(), or Dagger throws IllegalStateException.
         */
        @BindsInstance
        Builder view(ContextContract.ContextView contextView);

        DialogCommonShareComponent build();
    }
}

/*
 * Declares a fragment-scoped Dagger component. It takes the app-wide AppComponent and a
 * ContextView, applies ShareModule, and fills the injected fields of a DialogArticleMenu through
 * inject.
 */
package app.di.component2;

import app.di.module2.ShareModule;
import app.mvp.contract.ContextContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import com.quavevex.reading.mvp.ui.reader.dialog.DialogArticleMenu;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(
        dependencies = AppComponent.class,
        modules = {ShareModule.class})
public interface DialogArticleMenuComponent {
    void inject(DialogArticleMenu dialog);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The view given here becomes a binding that ShareModule can request. build() throws if
         * this or the app component was never set.
         */
        @BindsInstance
        Builder view(ContextContract.ContextView contextView);

        DialogArticleMenuComponent build();
    }
}

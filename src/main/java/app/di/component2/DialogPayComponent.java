/*
 * Declares a fragment-scoped Dagger component that fills a DialogPay from AppComponent and
 * PayDialogModule. The caller's OrderView is bound as an instance for that module to use.
 */
package app.di.component2;

import app.di.module2.PayDialogModule;
import app.mvp.contract.OrderContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import com.quavevex.reading.mvp.ui.user.dialog.DialogPay;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(
        dependencies = AppComponent.class,
        modules = {PayDialogModule.class})
public interface DialogPayComponent {
    void inject(DialogPay fragment);

    @Component.Builder
    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        /**
         * The order view is bound as given. build() throws IllegalStateException unless both
         * setters were called.
         */
        @BindsInstance
        Builder setOrderView(OrderContract.OrderView orderView);

        DialogPayComponent build();
    }
}

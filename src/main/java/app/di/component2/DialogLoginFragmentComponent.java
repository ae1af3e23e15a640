/*
 * Declares a fragment-scoped Dagger component that injects DialogLoginFragment from LoginModule
 * plus the bindings exposed by the framework AppComponent. Its builder must receive a LoginView
 * and an AppComponent before build().
 */
package app.di.component2;

import app.di.module2.LoginModule;
import app.mvp.contract.LoginContract;
import com.quavevex.reading.mvp.ui.login.fragment.DialogLoginFragment;
import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.FragmentScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = LoginModule.class)
public interface DialogLoginFragmentComponent {

  void inject(DialogLoginFragment dialogLoginFragment);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(LoginContract.LoginView view);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    DialogLoginFragmentComponent build();
  }
}

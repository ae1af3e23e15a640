package app.di.component2;

import app.di.module2.LoginModule;
import app.mvp.contract.LoginContract;
import com.quavevex.reading.mvp.ui.login.fragment.PhoneLoginFragment;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Component for PhoneLoginFragment. The LoginView is bound for LoginModule, and build() requires
 * it and appComponent.
 */
@c.j.a.c.c.b_2
@Component(dependencies = c.j.a.c.a.a_2.class, modules = LoginModule.class)
public interface PhoneLoginFragmentComponent {

  void inject(PhoneLoginFragment phoneLoginFragment);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(LoginContract.LoginView view);

    Builder appComponent(c.j.a.c.a.a_2 appComponent);

    PhoneLoginFragmentComponent build();
  }
}

package app.di.component2;

import app.di.module2.MainUserModule;
import app.mvp.contract.UserContract;

import c.j.a.c.a.a_2;
import c.j.a.c.c.b_2;

import com.quavevex.reading.mvp.ui.main.fragment.UserFragment;

import dagger.BindsInstance;
import dagger.Component;

@b_2
@Component(dependencies = a_2.class, modules = MainUserModule.class)
public interface UserComponent {

  void inject(UserFragment fragment);

  @dagger.Component.Builder
  interface Builder {

    /**
     * The user view is bound as an instance. build() requires both it and the parent component.
     */
    @BindsInstance
    Builder userView(UserContract.UserView view);

    Builder appComponent(a_2 appComponent);

    UserComponent build();
  }
}

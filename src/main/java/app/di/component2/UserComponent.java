/*
 * Builds the fragment-scoped graph that injects UserFragment from MainUserModule and the framework
 * AppComponent. build() needs the view and the AppComponent supplied first.
 */
package app.di.component2;

import app.di.module2.MainUserModule;
import app.mvp.contract.UserContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import com.quavevex.reading.mvp.ui.main.fragment.UserFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MainUserModule.class)
public interface UserComponent {

  void inject(UserFragment fragment);

  @dagger.Component.Builder
  interface Builder {

    /**
     * Binds the passed UserView instance itself, so MainUserModule providers can take
     * UserContract.UserView as a parameter.
     */
    @BindsInstance
    Builder view(UserContract.UserView view);

    Builder appComponent(AppComponent appComponent);

    UserComponent build();
  }
}

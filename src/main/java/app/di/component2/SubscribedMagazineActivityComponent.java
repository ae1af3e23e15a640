/*
 * Activity-scoped Dagger component that injects SubscribedMagazineActivity using
 * MagazineListModule over the framework AppComponent. The ResourceListView handed to view() is
 * bound as an instance, and build() needs both it and the AppComponent.
 */
package app.di.component2;

import app.di.module2.MagazineListModule;
import app.mvp.contract.ResourceListContract;
import com.quavevex.reading.mvp.ui.user.activity.SubscribedMagazineActivity;
import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = MagazineListModule.class)
public interface SubscribedMagazineActivityComponent {

  void inject(SubscribedMagazineActivity subscribedMagazineActivity);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(ResourceListContract.ResourceListView view);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    SubscribedMagazineActivityComponent build();
  }
}

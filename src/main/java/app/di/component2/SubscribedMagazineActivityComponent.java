package app.di.component2;

import app.di.module2.MagazineListModule;
import app.mvp.contract.ResourceListContract;
import com.quavevex.reading.mvp.ui.user.activity.SubscribedMagazineActivity;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Component for SubscribedMagazineActivity. The ResourceListView is bound for MagazineListModule,
 * and build() fails without it or appComponent.
 */
@c.j.a.c.c.a_2
@Component(dependencies = c.j.a.c.a.a_2.class, modules = MagazineListModule.class)
public interface SubscribedMagazineActivityComponent {

  void inject(SubscribedMagazineActivity subscribedMagazineActivity);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(ResourceListContract.ResourceListView view);

    Builder appComponent(c.j.a.c.a.a_2 appComponent);

    SubscribedMagazineActivityComponent build();
  }
}

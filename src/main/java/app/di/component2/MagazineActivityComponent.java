/*
 * Activity-scoped Dagger component for MagazineActivity that merges MagazineModule and
 * PublisherFollowModule over the app-level AppComponent. Its builder binds two separate views, a
 * PublisherDetailView and a FollowView, so bindings in either module can request either contract.
 * Both views must be supplied along with the AppComponent before build().
 */
package app.di.component2;

import app.di.component.AppComponent;
import app.di.module2.MagazineModule;
import app.di.module2.PublisherFollowModule;
import app.mvp.contract.FollowContract;
import app.mvp.contract.PublisherDetailContract;
import com.quavevex.reading.mvp.ui.magazine.activity.MagazineActivity;
import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = {MagazineModule.class, PublisherFollowModule.class}
)
public interface MagazineActivityComponent {

  void inject(MagazineActivity magazineActivity);

  @Component.Builder
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    @BindsInstance
    Builder publisherDetailView(PublisherDetailContract.PublisherDetailView view);

    @BindsInstance
    Builder followView(FollowContract.FollowView view);

    MagazineActivityComponent build();
  }
}

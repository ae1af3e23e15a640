/*
 * Builds an activity-scoped graph that injects UpdateListActivity from MagazineListModule and the
 * framework AppComponent. Builder calls may come in any order, but both must happen before
 * build().
 */
package app.di.component2;

import app.di.module2.MagazineListModule;
import app.mvp.contract.ResourceListContract;

import com.jess.arms.di.component.AppComponent;

import com.quavevex.reading.mvp.ui.magazine.activity.UpdateListActivity;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = AppComponent.class, modules = MagazineListModule.class)
public interface UpdateListComponent {

  void inject(UpdateListActivity activity);

  @dagger.Component.Builder
  interface Builder {

    /**
     * The given ResourceListView object is bound as-is and satisfies every request for
     * ResourceListContract.ResourceListView in this graph.
     */
    @BindsInstance
    Builder view(ResourceListContract.ResourceListView view);

    Builder appComponent(AppComponent appComponent);

    UpdateListComponent build();
  }
}

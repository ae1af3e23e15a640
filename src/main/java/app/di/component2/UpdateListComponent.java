package app.di.component2;

import app.di.module2.MagazineListModule;
import app.mvp.contract.ResourceListContract;

import c.j.a.c.a.a_2;

import com.quavevex.reading.mvp.ui.magazine.activity.UpdateListActivity;

import dagger.BindsInstance;
import dagger.Component;

@c.j.a.c.c.a_2
@Component(dependencies = a_2.class, modules = MagazineListModule.class)
public interface UpdateListComponent {

  void inject(UpdateListActivity activity);

  @dagger.Component.Builder
  interface Builder {

    /**
     * The passed view is bound straight into the graph. build() also needs the parent component
     * set.
     */
    @BindsInstance
    Builder view(ResourceListContract.ResourceListView view);

    Builder appComponent(a_2 appComponent);

    UpdateListComponent build();
  }
}

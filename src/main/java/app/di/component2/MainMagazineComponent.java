/*
 * Builds the graph that injects MagazineFragment in the ui.main package from MainMagazineModule
 * and AppComponent. Both builder calls are required before build().
 */
package app.di.component2;

import app.di.component.AppComponent;
import app.di.module2.MainMagazineModule;
import app.mvp.contract.ListContract;

import com.jess.arms.di.scope.FragmentScope;

import com.quavevex.reading.mvp.ui.main.fragment.MagazineFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MainMagazineModule.class)
public interface MainMagazineComponent {

  void inject(MagazineFragment fragment);

  @dagger.Component.Builder
  interface Builder {

    Builder appComponent(AppComponent coreComponent);

    /**
     * The passed ListView instance is bound directly and answers every request for
     * ListContract.ListView inside this graph.
     */
    @BindsInstance
    Builder listView(ListContract.ListView view);

    MainMagazineComponent build();
  }
}

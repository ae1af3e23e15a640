/*
 * Builds the graph that injects a HomepageFragment from HomepageModule plus whatever AppComponent
 * exposes. build() needs both builder calls made first.
 */
package app.di.component2;

import app.di.component.AppComponent;
import app.di.module2.HomepageModule;
import app.mvp.contract.ColumnContract;

import com.jess.arms.di.scope.FragmentScope;

import com.quavevex.reading.mvp.ui.main.fragment.HomepageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomepageModule.class)
public interface HomepageComponent {

  void inject(HomepageFragment fragment);

  @dagger.Component.Builder
  interface Builder {

    Builder appComponent(AppComponent appComponent);

    /**
     * Binds the passed view object itself, so any binding in this graph that asks for
     * ColumnContract.ColumnView gets this exact instance.
     */
    @BindsInstance
    Builder view(ColumnContract.ColumnView view);

    HomepageComponent build();
  }
}

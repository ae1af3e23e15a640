/*
 * Activity-scoped Dagger component that injects ReadHistoryActivity from UsersArticleModule and
 * the framework AppComponent. The builder binds the SupportResourceView instance itself, so
 * bindings can depend on it, and it also requires the AppComponent.
 */
package app.di.component2;

import app.di.module2.UsersArticleModule;
import app.mvp.contract.SupportResourceContract;
import com.quavevex.reading.mvp.ui.user.activity.ReadHistoryActivity;
import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = UsersArticleModule.class)
public interface ReadHistoryActivityComponent {

  void inject(ReadHistoryActivity readHistoryActivity);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(SupportResourceContract.SupportResourceView view);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    ReadHistoryActivityComponent build();
  }
}

/*
 * Declares a fragment-scoped Dagger component that injects DialogShareArticle using ShareModule
 * and the framework AppComponent. The ContextView given to the builder is bound as an instance
 * that bindings in the graph can request.
 */
package app.di.component2;

import app.di.module2.ShareModule;
import app.mvp.contract.ContextContract;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogShareArticle;
import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.FragmentScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = ShareModule.class)
public interface DialogShareArticleComponent {

  void inject(DialogShareArticle dialogShareArticle);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(ContextContract.ContextView view);

    Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    DialogShareArticleComponent build();
  }
}

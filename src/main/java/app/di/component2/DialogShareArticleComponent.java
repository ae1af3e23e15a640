package app.di.component2;

import app.di.module2.ShareModule;
import app.mvp.contract.ContextContract;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogShareArticle;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Component for DialogShareArticle. build() needs both the bound view and appComponent, and
 * ShareModule can then request that view.
 */
@c.j.a.c.c.b_2
@Component(dependencies = c.j.a.c.a.a_2.class, modules = ShareModule.class)
public interface DialogShareArticleComponent {

  /**
   * Fills the dialog's injected fields from ShareModule and appComponent.
   */
  void inject(DialogShareArticle dialogShareArticle);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(ContextContract.ContextView view);

    Builder appComponent(c.j.a.c.a.a_2 appComponent);

    DialogShareArticleComponent build();
  }
}

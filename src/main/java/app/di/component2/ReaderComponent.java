/*
 * Declares an activity-scoped Dagger component that injects ReaderActivity using ReaderModule and
 * the app's own AppComponent. The builder binds the ReadArticleView so module providers can
 * receive it, and needs both setters before build().
 */
package app.di.component2;

import app.di.component.AppComponent;
import app.di.module2.ReaderModule;
import app.mvp.contract.ReadArticleContract.ReadArticleView;

import com.quavevex.reading.mvp.ui.reader.activity.ReaderActivity;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = AppComponent.class,modules = ReaderModule.class)
public interface ReaderComponent {
    void inject(ReaderActivity activity);
    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder setView(ReadArticleView view);
        Builder setAppComponent(AppComponent appComponent);
        ReaderComponent build();
    }
}

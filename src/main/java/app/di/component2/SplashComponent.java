/*
 * Declares the activity-scoped graph that injects a SplashActivity, drawing on an AppComponent
 * dependency and on SplashModule.
 */
package app.di.component2;

import app.di.module2.SplashModule;
import app.mvp.contract.DownloadContract;

import com.quavevex.reading.mvp.ui.splash.activity.SplashActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SplashModule.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given DownloadContract.DownloadView available for injection and to
         * SplashModule's providers.
         */
        @BindsInstance
        Builder setView(DownloadContract.DownloadView view);

        /**
         * Required before build, because AppComponent is a declared dependency.
         */
        Builder setAppComponent(AppComponent appComponent);

        SplashComponent build();
    }
}

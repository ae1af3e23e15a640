/*
 * Declares the fragment-scoped graph that injects a UserSettingFragment, built on an AppComponent
 * dependency and on UserSettingModule.
 */
package app.di.component2;

import app.di.module2.UserSettingModule;
import app.mvp.contract.VerifyContract;

import com.quavevex.reading.mvp.ui.user.fragment.UserSettingFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = UserSettingModule.class)
public interface UserSettingComponent {

    void inject(UserSettingFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The VerifyContract.VerifyView bound here can be injected into the fragment and into
         * UserSettingModule's providers.
         */
        @BindsInstance
        Builder setView(VerifyContract.VerifyView view);
        /**
         * Required before build, because AppComponent is a declared dependency.
         */
        Builder setAppComponent(AppComponent appComponent);
        UserSettingComponent build();
    }

}

/*
 * Declares a fragment-scoped Dagger component that fills a UserSettingPhoneFragment from
 * AppComponent and UserSettingModule. The caller's VerifyView is bound as an instance.
 */
package app.di.component2;

import app.di.module2.UserSettingModule;
import app.mvp.contract.VerifyContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import com.quavevex.reading.mvp.ui.user.fragment.UserSettingPhoneFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(
        dependencies = AppComponent.class,
        modules = {UserSettingModule.class})
public interface UserSettingPhoneComponent {
    void inject(UserSettingPhoneFragment fragment);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Binds the verify view for UserSettingModule to use. build() throws IllegalStateException
         * unless both builder methods were called.
         */
        @BindsInstance
        Builder view(VerifyContract.VerifyView view);

        UserSettingPhoneComponent build();
    }
}

/*
 * Builds an activity-scoped graph that injects MemberCenterActivity from MemberCenterModule and
 * the framework AppComponent. build() requires the AppComponent and a MemberView to have been
 * supplied first.
 */
package app.di.component2;

import app.di.module2.MemberCenterModule;
import app.mvp.contract.MemberContract;

import com.quavevex.reading.mvp.ui.user.activity.MemberCenterActivity;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(
        dependencies = com.jess.arms.di.component.AppComponent.class,
        modules = MemberCenterModule.class
)
public interface MemberCenterComponent {

    void inject(MemberCenterActivity activity);

    @Component.Builder
    interface MemberCenterComponentBuilder {
        MemberCenterComponent.MemberCenterComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        /**
         * Binds the passed MemberView instance itself, so module providers can declare
         * MemberContract.MemberView as a parameter and receive this activity.
         */
        @BindsInstance
        MemberCenterComponent.MemberCenterComponentBuilder memberCenterModule(MemberContract.MemberView memberModule);

        MemberCenterComponent build();
    }

}

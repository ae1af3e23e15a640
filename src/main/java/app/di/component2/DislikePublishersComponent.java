/*
 * Declares an activity-scoped Dagger component for DislikePublishersActivity. It draws on
 * AppComponent and UsersPublisherModule, and exposes the caller's PublisherView as a binding.
 */
package app.di.component2;

import app.di.module2.UsersPublisherModule;
import app.mvp.contract.UsersPublisherContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import com.quavevex.reading.mvp.ui.user.activity.DislikePublishersActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {UsersPublisherModule.class})
public interface DislikePublishersComponent {
    void inject(DislikePublishersActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The view supplied here is what UsersPublisherModule can inject. build() fails with
         * IllegalStateException if it or the app component is missing.
         */
        @BindsInstance
        Builder view(UsersPublisherContract.PublisherView publisherView);

        DislikePublishersComponent build();
    }
}

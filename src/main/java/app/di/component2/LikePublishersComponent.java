/*
 * Declares an activity-scoped Dagger component for LikePublishersActivity. It uses the same
 * UsersPublisherModule and PublisherView binding as the dislike screen, with set-prefixed builder
 * methods.
 */
package app.di.component2;

import app.di.module2.UsersPublisherModule;
import app.mvp.contract.UsersPublisherContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import com.quavevex.reading.mvp.ui.user.activity.LikePublishersActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {UsersPublisherModule.class})
public interface LikePublishersComponent {
    void inject(LikePublishersActivity activity);

    @Component.Builder
    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        /**
         * Makes the passed view injectable. build() throws IllegalStateException if this or
         * setAppComponent was never called.
         */
        @BindsInstance
        Builder setPublisherView(UsersPublisherContract.PublisherView publisherView);

        LikePublishersComponent build();
    }
}

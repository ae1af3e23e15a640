/*
 * Declares an activity-scoped Dagger component that injects a PublisherActivity from two modules
 * plus an AppComponent dependency. Its builder takes the AppComponent and binds the publisher and
 * follow views as instances.
 */
package app.di.component2;

import app.di.module2.PublisherFollowModule;
import app.di.module2.PublisherModule;
import app.mvp.contract.FollowContract;
import app.mvp.contract.PublisherContract;
import app.di.component.AppComponent;

import com.quavevex.reading.mvp.ui.publisher.activity.PublisherActivity;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {PublisherModule.class, PublisherFollowModule.class}
)
public interface PublisherActivityComponent {
    void inject(PublisherActivity publisherActivity);

    @Component.Builder
    interface PublisherActivityComponentBuilder {
        PublisherActivityComponent.PublisherActivityComponentBuilder coreComponent(AppComponent coreComponent);

        @BindsInstance
        PublisherActivityComponent.PublisherActivityComponentBuilder publisherView(PublisherContract.PublisherView view);

        @BindsInstance
        PublisherActivityComponent.PublisherActivityComponentBuilder followView(FollowContract.FollowView view);

        PublisherActivityComponent build();
    }
}

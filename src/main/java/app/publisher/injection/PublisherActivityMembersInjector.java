/*
 * Its one static method writes the given presenter straight into followPresenter. Nothing is
 * checked, and a second call replaces the earlier presenter.
 */
package app.publisher.injection;

import com.quavevex.reading.mvp.presenter.PublisherFollowPresenter;
import com.quavevex.reading.mvp.ui.publisher.activity.PublisherActivity;

/**
 * Sets PublisherActivity's second presenter; the first goes through BaseActivity_MembersInjector.
 */
public final class PublisherActivityMembersInjector {

    public static void injectFollowPresenter(PublisherActivity instance, PublisherFollowPresenter followPresenter) {
        instance.followPresenter = followPresenter;
    }
}

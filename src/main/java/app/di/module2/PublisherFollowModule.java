package app.di.module2;

import com.quavevex.reading.mvp.model.PublisherFollowModel;

import app.mvp.contract.FollowContract;

import dagger.Binds;
import dagger.Module;

/**
 * Only binds PublisherFollowModel as the FollowModel. Unlike the other modules here, it provides
 * no loading value.
 */
@Module
public abstract class PublisherFollowModule {
    /**
     * 关注公众号 Model
     */
    @Binds
    public abstract FollowContract.FollowModel bindPresenter(PublisherFollowModel model);
}

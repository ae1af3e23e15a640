/*
 * Dagger module for the publisher detail screen that provides the magazine item adapter and binds
 * PublisherDetailContract.PublisherDataModel to MagazineModel.
 */
package app.di.module2;

import app.mvp.contract.PublisherDetailContract;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavevex.reading.mvp.model.MagazineModel;
import com.quavevex.reading.mvp.ui.magazine.adapter.MagazineItemAdapter;

import com.jess.arms.di.scope.ActivityScope;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class MagazineModule {

    /**
     * Activity-scoped, so one adapter per component; its raw type matches
     * MagazineItemAdapterFactory.
     */
    @ActivityScope
    @Provides
    public static BaseQuickAdapter provideMagazineItemAdapter() {
        return new MagazineItemAdapter(null);
    }

    @Binds
    public abstract PublisherDetailContract.PublisherDataModel bindMagazinePresenter(MagazineModel model);

}

/*
 * Dagger module for the homepage fragment: provides its list adapter and binds the
 * ColumnContract.ColumnModel interface to MainHomepageModel.
 */
package app.di.module2;

import app.mvp.contract.ColumnContract;
import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.MainHomepageModel;
import com.quavevex.reading.mvp.ui.main.adapter.HomepageAdapter;

import com.jess.arms.di.scope.FragmentScope;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class HomepageModule {

    /**
     * Fragment scope means one component creates this adapter once and reuses it.
     */
    @FragmentScope
    @Provides
    public static SupportQuickAdapter provideHomepageAdapter() {
        return new HomepageAdapter(null);
    }

    @Binds
    public abstract ColumnContract.ColumnModel bindHomepagePresenter(MainHomepageModel model);

}

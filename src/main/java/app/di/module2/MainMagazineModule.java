/*
 * Dagger module with a single binding: requests for ListContract.ListModel are satisfied by
 * MainMagazineModel.
 */
package app.di.module2;

import app.mvp.contract.ListContract;
import com.quavevex.reading.mvp.model.MainMagazineModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainMagazineModule {

    @Binds
    public abstract ListContract.ListModel bindMainMagazinePresenter(MainMagazineModel model);

}

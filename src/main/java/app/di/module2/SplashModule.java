/*
 * Dagger module with one binding: DownloadContract.DownloadModel requests are satisfied by
 * injecting SplashModel.
 */
package app.di.module2;

import app.mvp.contract.DownloadContract;
import com.quavevex.reading.mvp.model.SplashModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SplashModule {

    @Binds
    public abstract DownloadContract.DownloadModel bindSplashPresenter(SplashModel model);

}

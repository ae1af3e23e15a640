/*
 * Dagger module with one binding: ReadArticleContract.ReadArticleModel requests are satisfied by
 * injecting ReaderModel.
 */
package app.di.module2;

import app.mvp.contract.ReadArticleContract;
import com.quavevex.reading.mvp.model.ReaderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ReaderModule {

    @Binds
    public abstract ReadArticleContract.ReadArticleModel bindReaderPresenter(ReaderModel model);

}

package app.di.module2;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.PublisherResourceModel;

import app.mvp.contract.ArticleContract;

import c.l.a.k.w.g_2;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * @Description: 公号资源模块
 */
@Module
public abstract class PublisherResourceModule {
    /**
     * 公号资源 Model
     */
    @Binds
    public abstract ArticleContract.ArticleModel bindPresenter(PublisherResourceModel model);

    /**
     * 公号资源加载框
     */
    @c.j.a.c.c.b_2
    @Provides
    public static g_2 provideLoadingDialog(ArticleContract.ArticleView view) {
        // Built from the ArticleView's context. Like PublisherModule, it closes with a() rather
        // than a(false), and it carries c.j.a.c.c.b_2 as MainUserModule does.
        return new g_2.a_2(view.getContext())
                .a(1)
                .a(view.getContext().getResources().getString(R.string.dialog_loading))
                .a();
    }
}

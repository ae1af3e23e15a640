package app.di.module2;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.PublisherResourceModel;

import app.mvp.contract.ArticleContract;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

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
    @com.jess.arms.di.scope.FragmentScope
    @Provides
    public static QMUITipDialog provideLoadingDialog(ArticleContract.ArticleView view) {
        // Built from the ArticleView's context. Like PublisherModule, it closes with create() rather
        // than create(false), and it carries com.jess.arms.di.scope.FragmentScope as MainUserModule does.
        return new QMUITipDialog.Builder(view.getHostActivity())
                .setIconType(1)
                .setTipWord(view.getHostActivity().getResources().getString(R.string.dialog_loading))
                .create();
    }
}

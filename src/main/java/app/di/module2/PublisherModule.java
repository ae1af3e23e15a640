package app.di.module2;

import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.PublisherModel;

import app.mvp.contract.PublisherContract;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * @Description: 公众号模块
 */
@Module
public abstract class PublisherModule {
    /**
     * 公众号 Model
     */
    @Binds
    public abstract PublisherContract.PublisherModel2 bindPresenter(PublisherModel model);

    /**
     * 公众号加载框
     */
    @com.jess.arms.di.scope.ActivityScope
    @Provides
    public static QMUITipDialog provideLoadingDialog(PublisherContract.PublisherView view) {
        // Unlike the user and member modules, this chain ends with create() rather than create(false); keep
        // that difference when aligning them.
        return new QMUITipDialog.Builder(view.getContext())
                .setIconType(1)
                .setTipWord(view.getContext().getResources().getString(R.string.dialog_loading))
                .create();
    }
}

/*
 * Dagger module for the share dialog: builds its loading dialog from the view's host activity and
 * binds ContextContract.ContextPresenter to DialogShareModel.
 */
package app.di.module2;

import app.mvp.contract.ContextContract;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.DialogShareModel;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.jess.arms.di.scope.FragmentScope;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class ShareModule {

    @FragmentScope
    @Provides
    public static QMUITipDialog provideLoadingDialog(ContextContract.ContextView view) {
        // getHostActivity() is called twice, for the builder and for the tip string, so it must
        // return a non-null activity both times.
        return new QMUITipDialog.Builder
                (view.getHostActivity())
                .setIconType(1)
                .setTipWord(view.getHostActivity().getResources().getString(R.string.dialog_loading))
                .create(false);
    }

    @Binds
    public abstract ContextContract.ContextPresenter bindSharePresenter(DialogShareModel model);

}

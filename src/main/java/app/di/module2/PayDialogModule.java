/*
 * Dagger module for the payment dialog: builds its loading dialog from the order view's activity
 * and binds OrderContract.OrderModel to DialogPayModel.
 */
package app.di.module2;

import app.mvp.contract.OrderContract;
import com.quavevex.reading.R;
import com.quavevex.reading.mvp.model.DialogPayModel;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.jess.arms.di.scope.FragmentScope;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class PayDialogModule {

    @FragmentScope
    @Provides
    public static QMUITipDialog provideLoadingDialog(OrderContract.OrderView view) {
        // The activity serves both the builder and the tip string, so the view must already have
        // one when this runs.
        return new QMUITipDialog.Builder
                (view.getActivity())
                .setIconType(1)
                .setTipWord(view.getActivity().getResources().getString(R.string.dialog_loading))
                .create(false);
    }

    @Binds
    public abstract OrderContract.OrderModel bindPayPresenter(DialogPayModel model);

}

package app.reader.injection;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogShareArticle;

/**
 * Sets the share progress dialog on a DialogShareArticle.
 */
public final class DialogShareInjector {

    public static void injectShareManager(DialogShareArticle instance, QMUITipDialog progressDialog) {
        instance.progressDialog = progressDialog;
    }
}

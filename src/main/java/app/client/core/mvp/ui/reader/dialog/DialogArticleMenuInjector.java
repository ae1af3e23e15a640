/*
 * Assigns a given QMUITipDialog to a DialogArticleMenu's progressDialog field.
 */
package app.client.core.mvp.ui.reader.dialog;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.quavevex.reading.mvp.ui.reader.dialog.DialogArticleMenu;

/**
 * Sets DialogArticleMenu's share progress dialog.
 */
public final class DialogArticleMenuInjector {

    public static void injectShareManager(DialogArticleMenu dialogArticleMenu, QMUITipDialog shareManager) {
        // Direct field write with no null check; a null dialog is stored as is.
        dialogArticleMenu.progressDialog = shareManager;
    }
}

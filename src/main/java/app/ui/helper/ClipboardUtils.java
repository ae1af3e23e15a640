/*
 * Puts a raw URI or plain text on the system clipboard, each call replacing the current primary
 * clip, and also resolves the app's AppComponent from any Context.
 */
package app.ui.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.quavevex.reading.app.MyApplication;

import app.di.component.AppComponent;

/**
 * 复制uri 到剪贴板
 */
public class ClipboardUtils {

    public static AppComponent getAppComponent(Context context) {
        // Fails with a formatted message on a null context; the next check rejects any application
        // context that is not a MyApplication, so the cast below cannot fail.
        com.jess.arms.utils.Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        com.jess.arms.utils.Preconditions.checkState(context.getApplicationContext() instanceof MyApplication, "%s must be extends %s", context.getApplicationContext().getClass().getName(), MyApplication.class.getName());
        return ((MyApplication) context.getApplicationContext()).getAppComponent();
    }

    public static void copyUri(Context context, String uri) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uri.parse does not validate the string, so any text is stored as a URI clip under a
        // fixed label.
        ClipData clipData = ClipData.newRawUri("hulu_uri", Uri.parse(uri));
        clipboardManager.setPrimaryClip(clipData);

    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("hulu_text", text);
        clipboardManager.setPrimaryClip(clipData);
    }


}

package core.reader.app.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class AppStoreHelper {

    /**
     * Opens the app's page in a market app, or on the web when no market app is installed. An
     * empty package name means this app. Nothing happens when neither can be opened.
     */
    public static void openAppStore(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no market app and no browser
        }
    }
}

package app.ui.helper;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceInfo {

    public static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return instance;
    }

    /**
     * The installed app's version code, 0 when the package manager does not know it.
     */
    public int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

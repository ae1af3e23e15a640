/*
 * Process-wide singleton that shows a permission-denied snackbar and alert dialog, opens the login
 * screen, or shows a force-exit dialog, working against whichever activity AppManager reports as
 * current or top. getInstance creates the single object lazily with double-checked locking on the
 * volatile field, and init stores the Application. Calls that find no activity, or get a null
 * context, do nothing.
 */
package app.ui.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;

import com.quavevex.reading.app.dialog.ForceExitDialog;
import com.quavevex.reading.mvp.ui.login.activity.DialogLoginActivity;

import com.jess.arms.integration.AppManager;

/**
 * 权限请求帮助类
 */
public class PermissionHelper {

    private final String className = PermissionHelper.class.getSimpleName();

    private Application application;

    private androidx.appcompat.app.AlertDialog dialog;

    private static volatile PermissionHelper instance;


    private Activity getCurrentActivity() {
        // Prefers the current activity and falls back to the top one; when both are null it logs a
        // warning and returns null, which the callers treat as nothing to show.
        if (AppManager.getAppManager().getCurrentActivity() != null || AppManager.getAppManager().getTopActivity() != null) {
            return AppManager.getAppManager().getCurrentActivity() == null ? AppManager.getAppManager().getTopActivity() : AppManager.getAppManager().getCurrentActivity();
        }
        timber.log.Timber.tag(className).w("mCurrentActivity == null when showSnackbar(String,boolean)");
        return null;
    }

    public static PermissionHelper getInstance() {
        // The unsynchronised first read skips the lock once the instance exists; volatile makes
        // other threads see a fully constructed object.
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    public PermissionHelper init(Application application) {
        this.application = application;
        // Returns the shared instance, so chaining after getInstance yields the same object.
        return instance;
    }

    /**
     * 显示权限申请被拒绝dialog
     */
    public void showPermissionDeniedDialog() {
        showPermissionDeniedDialog(getCurrentActivity());

    }

    /**
     * 启动登录界面
     */
    public void startLoginActivity(Context context) {
        if (context != null) {
            DialogLoginActivity.start(context);
        }

    }

    public void showPermissionDeniedDialog(Context context) {
        if (context != null) {
            // The snackbar and the dialog carry the same message, and the dialog's only button
            // just dismisses it.
            com.jess.arms.utils.ArmsUtils.snackbarText("权限请求失败,请前往设置开放权限");
            new androidx.appcompat.app.AlertDialog.Builder(context)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setMessage("权限请求失败,请前往设置开放权限").create().show();
        }

    }

    public void forceExit() {
        Activity mCurrentActivity = getCurrentActivity();
        // The instanceof test also rules out null; an activity that is not a FragmentActivity gets
        // no dialog, since one is needed for the support fragment manager.
        if (mCurrentActivity != null && mCurrentActivity instanceof androidx.fragment.app.FragmentActivity) {
            ForceExitDialog.newInstance().show(((androidx.fragment.app.FragmentActivity) mCurrentActivity).getSupportFragmentManager());
        }
    }
}

// Stand-in for MVPArms (not served): asks for runtime permissions through RxPermissions.
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * Reports success when every permission is granted, otherwise a failure naming all of them.
     * RxPermissions.request gives one answer for the set, so the ask-never-again case is not told
     * apart here.
     */
    public static void requestPermission(final RequestPermission callback, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, final String... permissions) {
        rxPermissions.request(permissions).subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    callback.onRequestPermissionSuccess();
                } else {
                    callback.onRequestPermissionFailure(Arrays.asList(permissions));
                }
            }
        });
    }

    public static void externalStorage(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void readPhonestate(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler, Manifest.permission.READ_PHONE_STATE);
    }
}

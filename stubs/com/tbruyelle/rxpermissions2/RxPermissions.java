// Stand-in for RxPermissions (not served): runtime permission checks and requests as Observables.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits once: true when every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /**
     * Emits one Permission per name; only the ones not yet granted are asked for.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> results = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (isGranted(permission)) {
                    results.add(Observable.just(new Permission(permission, true, false)));
                } else {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                results.add(fragment().request(missing.toArray(new String[0])));
            }
            return Observable.concat(results);
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            // Committed later when a transaction is running (a request from a fragment's setup).
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }
}

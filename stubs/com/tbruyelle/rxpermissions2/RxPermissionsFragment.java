// Stand-in for RxPermissions (not served): the headless fragment that asks the system and reports
// each answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;

    private final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();
    private String[] pending;

    Observable<Permission> request(final String[] permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        for (String permission : permissions) {
            PublishSubject<Permission> subject = PublishSubject.create();
            subjects.put(permission, subject);
            answers.add(subject);
        }
        return Observable.merge(answers).doOnSubscribe(d -> {
            if (isAdded()) {
                requestPermissions(permissions, REQUEST_CODE);
            } else {
                pending = permissions;
            }
        });
    }

    /** A request made before the fragment was added is sent once it is. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pending != null) {
            requestPermissions(pending, REQUEST_CODE);
            pending = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> subject = subjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted,
                    !granted && shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}

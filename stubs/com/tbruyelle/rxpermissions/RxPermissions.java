/*
 * Stand-in for RxPermissions 0.x (com.tbruyelle.rxpermissions.RxPermissions): answers whether permissions
 * are held, checked with ContextCompat, through an rx.Observable that emits at once. It does not show
 * the system request dialog: a permission not yet granted is answered as denied.
 * request(...) emits one Boolean (all granted); requestEach(...) emits one Permission per name.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    private boolean isGranted(String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        // With no names this emits true; RxPermissions throws IllegalArgumentException when given
        // no permission.
        boolean all = true;
        for (String permission : permissions) {
            all &= isGranted(permission);
        }
        return Observable.just(all);
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> answers = new ArrayList<>();
        for (String permission : permissions) {
            answers.add(new Permission(permission, isGranted(permission)));
        }
        return Observable.from(answers);
    }
}

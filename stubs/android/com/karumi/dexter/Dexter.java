// Stand-in for Dexter: asks Android for the permissions that are not yet granted and reports to
// the listener which ones the app holds.
package com.karumi.dexter;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Dexter {

    /** Permissions asked for before in this process; one still denied now is denied for good. */
    private static final Set<String> askedBefore = new HashSet<>();

    private final Activity activity;
    private List<String> permissions = new ArrayList<>();
    private MultiplePermissionsListener listener;
    private PermissionRequestErrorListener errorListener;

    private Dexter(Activity activity) {
        this.activity = activity;
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = Arrays.asList(permissions);
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public Dexter withErrorListener(PermissionRequestErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public Dexter onSameThread() {
        return this;
    }

    public void check() {
        if (permissions.isEmpty()) {
            errorListener.onError(DexterError.NO_PERMISSIONS_REQUESTED);
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        boolean permanentlyDenied = false;
        List<PermissionRequest> rationale = new ArrayList<>();
        for (String permission : denied) {
            permanentlyDenied |= askedBefore.contains(permission)
                    && !activity.shouldShowRequestPermissionRationale(permission);
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                rationale.add(new PermissionRequest());
            }
        }
        // The denied permissions are requested without waiting for the token, unlike Dexter, which
        // waits for continuePermissionRequest or cancelPermissionRequest.
        if (!rationale.isEmpty()) {
            listener.onPermissionRationaleShouldBeShown(rationale, new PermissionToken());
        }
        if (!denied.isEmpty()) {
            askedBefore.addAll(denied);
            activity.requestPermissions(denied.toArray(new String[0]), 0);
        }
        // This stub reports at once, before the user answers the prompt, so the report shows
        // grants as they were at the call; Dexter reports after the answer.
        listener.onPermissionsChecked(new MultiplePermissionsReport(denied.isEmpty(), permanentlyDenied));
    }
}

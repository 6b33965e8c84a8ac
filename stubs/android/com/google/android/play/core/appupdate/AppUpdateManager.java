// Stand-in for Play Core's in-app update service. With no app store here it answers that no
// update is available, unless a test sets another answer with setUpdateAvailability. The update
// flow opens the store page for a result.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {

    private static int availability = UpdateAvailability.UPDATE_NOT_AVAILABLE;

    private final String packageName;

    AppUpdateManager(String packageName) {
        this.packageName = packageName;
    }

    /** For tests: what the next getAppUpdateInfo answers. */
    public static void setUpdateAvailability(int updateAvailability) {
        availability = updateAvailability;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Task.forResult(new AppUpdateInfo(availability));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity,
                                            int requestCode) throws IntentSender.SendIntentException {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName)), requestCode);
        return true;
    }
}

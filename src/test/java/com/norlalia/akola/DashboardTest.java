/*
 * Robolectric tests of the dashboard against the test backend: the greeting and the category list
 * with colours, the no-data text, the update popup and in-app update, a pull-to-refresh that
 * reloads categories, and a category tap. open stores a username and token before building the
 * activity, and rows reads the category rows out of the RecyclerView.
 */
package com.norlalia.akola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.brinovia.simplepulltorefresh.PullToRefreshLayoutTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The dashboard and a category tap. */
public class DashboardTest extends BackendTestBase {

    @After
    public void noUpdate() {
        // Update availability is static, so it is reset after each test to stop an available
        // update reaching the next one.
        AppUpdateManager.setUpdateAvailability(UpdateAvailability.UPDATE_NOT_AVAILABLE);
    }

    private DashboardActivity open() {
        // commit writes synchronously, so onCreate already sees the name and token.
        prefs().edit().putString("username", "Asha").putString("atoken", "t0k").commit();
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    private static ViewGroup rows(DashboardActivity activity) {
        // The list's first child is itself a view group whose children are the category rows; row
        // counts below are taken from it.
        return (ViewGroup) ((RecyclerView) activity.findViewById(R.id.rv_adds)).getChildAt(0);
    }

    private static Button categoryButton(DashboardActivity activity, int row) {
        return rows(activity).getChildAt(row).findViewById(R.id.buttonPhoneAuth);
    }

    @Test
    public void greetsAndListsCategoriesInTheirColours() {
        DashboardActivity activity = open();
        // The greeting is the stored username behind four spaces.
        assertEquals("    Welcome Asha!", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // The loading dialog closes once the version check has answered too.
        waitFor(() -> rows(activity).getChildCount() == 4 && !ShadowDialog.getLatestDialog().isShowing());
        Button first = categoryButton(activity, 0);
        assertEquals("News Links", first.getText().toString());
        // Each button's background is a plain colour parsed from its category's colour string.
        assertEquals(Color.parseColor("#1565C0"), ((ColorDrawable) first.getBackground()).getColor());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_no_data).getVisibility());
        // Without an announced update the last dialog is the loading dialog, which has no update
        // button.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.update));
    }

    @Test
    public void showsNoDataWithoutCategories() {
        // With an empty category list from the backend the no-data text must become visible.
        backend.categories.asList().clear();
        DashboardActivity activity = open();
        waitFor(() -> activity.findViewById(R.id.txt_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void announcedUpdateShowsPopupWhoseButtonOpensStore() {
        // Makes the backend's version reply announce an update, so the dashboard shows its popup.
        backend.announceUpdate = true;
        DashboardActivity activity = open();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.update) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.update).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The popup's button opens a VIEW intent for the app's store page.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norlalia.akola", store.getDataString());
    }

    @Test
    public void inAppUpdateStartsImmediateFlowOnlyWhenAvailable() {
        DashboardActivity noUpdate = open();
        // One drain of the main looper lets the update check answer before asserting nothing was
        // started.
        waitFor(() -> true);
        assertNull(shadowOf(noUpdate).getNextStartedActivityForResult());

        AppUpdateManager.setUpdateAvailability(UpdateAvailability.UPDATE_AVAILABLE);
        DashboardActivity withUpdate = open();
        waitFor(() -> shadowOf(withUpdate).peekNextStartedActivityForResult() != null);
        // The immediate update flow starts for result with request code 124.
        assertEquals(124, shadowOf(withUpdate).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void pullToRefreshReloadsCategories() {
        DashboardActivity activity = open();
        waitFor(() -> rows(activity).getChildCount() == 4);
        JsonObject added = new JsonObject();
        // Added to the backend after the first load, so only a reload can bring the fifth row.
        added.addProperty("id", 4);
        added.addProperty("name", "Events");
        added.addProperty("color", "#EF6C00");
        backend.categories.add(added);
        // 600 px of finger travel is 300 px of pull, past the 64 dp threshold at the test's
        // density, so onRefresh fires and the categories are fetched again.
        PullToRefreshLayoutTest.pull(activity.findViewById(R.id.pulltorefresh), 600);
        waitFor(() -> rows(activity).getChildCount() == 5);
    }

    @Test
    public void categoryTapStoresItSubscribesOnceAndOpensPosts() {
        DashboardActivity activity = open();
        waitFor(() -> rows(activity).getChildCount() == 4);
        // Row 1 is the category with id 2, so a tap stores and opens "2".
        categoryButton(activity, 1).performClick();
        // A preference keyed by the category id marks that its topic subscription was done.
        waitFor(() -> prefs().contains("2"));
        assertEquals("2", prefs().getString("CategoryID", ""));
        Intent posts = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals("2", posts.getStringExtra("CategoryID"));

        // A second tap on the same category finds that key, so the log below still counts one
        // subscription.
        categoryButton(activity, 1).performClick();
        waitFor(() -> true);
        long subscriptions = ShadowLog.getLogsForTag("FirebaseMessaging").stream()
                .filter(log -> log.msg.equals("subscribeToTopic 2")).count();
        assertEquals(1, subscriptions);
        // The posts screen still opens on the second tap.
        assertTrue(shadowOf(activity).getNextStartedActivity() != null);
    }
}

/*
 * Robolectric tests for UserAllPosts, which lists one user's posts, and for ReportActivity, run
 * against the backend object inherited from BackendTestBase. Each test seeds posts with
 * backend.addPost or commits the signed-in userid and atoken to prefs() before building the
 * activity. It then drives the activity with clicks, menu items or a pull and checks rows, toasts,
 * started intents or what the backend recorded.
 */
package com.norlalia.akola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brinovia.simplepulltorefresh.PullToRefreshLayout;
import com.brinovia.simplepulltorefresh.PullToRefreshLayoutTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** A user's posts, and reporting a post. */
public class UserPostsAndReportTest extends BackendTestBase {

    /**
     * Builds and resumes the activity for the uid extra, then waits until the list holds exactly
     * count rows, so callers can index rows at once.
     */
    private static UserAllPosts open(String uid, int count) {
        UserAllPosts activity = Robolectric.buildActivity(UserAllPosts.class,
                new Intent().putExtra("uid", uid)).setup().get();
        waitFor(() -> MainActivityTest.rows(activity).getChildCount() == count);
        return activity;
    }

    @Test
    public void listsThePostsOfTheUidExtra() {
        backend.addPost(2, 9, "Bike", null, null);
        backend.addPost(3, 4, "Other", null, null);
        backend.addPost(3, 9, "Sofa", null, null);
        // Only uid 9's two posts may show, since open waits for exactly two rows; Sofa, added
        // after Bike, is expected on top.
        UserAllPosts activity = open("9", 2);
        assertEquals("Sofa", MainActivityTest.title(activity, 0));
        assertEquals("Bike", MainActivityTest.title(activity, 1));
    }

    @Test
    public void cardsOpenThePosterAndOnlyTheOwnPostIsEditedOrDeleted() {
        // User 7 is signed in, so of the three posts only Bike and Lamp are their own.
        prefs().edit().putInt("userid", 7).commit();
        backend.addPost(2, 9, "Sofa", null, null);
        backend.addPost(2, 7, "Bike", null, null);
        backend.addPost(3, 7, "Lamp", null, null);
        UserAllPosts others = open("9", 1);
        View row = MainActivityTest.rows(others).getChildAt(0);
        row.findViewById(R.id.txt_adds_details).performClick();
        assertEquals("9", shadowOf(others).getNextStartedActivity().getStringExtra("uid"));
        // Going by the toasts, menu4 edits and menu5 deletes; both are refused on another user's
        // post.
        PostAdapterTest.menu(row, R.id.menu4);
        assertEquals("Sorry, You are not authorize to edit this post", ShadowToast.getTextOfLatestToast());
        PostAdapterTest.menu(row, R.id.menu5);
        assertEquals("Sorry, You are not authorize to delete this post", ShadowToast.getTextOfLatestToast());

        UserAllPosts mine = open("7", 2);
        // In the owner's list Lamp is row 0 and Bike row 1, so editing row 1 must pass Bike's
        // title on as posttitle.
        PostAdapterTest.menu(MainActivityTest.rows(mine).getChildAt(1), R.id.menu4);
        assertEquals("Bike", shadowOf(mine).getNextStartedActivity().getStringExtra("posttitle"));
        // Deleting Lamp needs the confirm dialog's positive button; afterwards the backend keeps 2
        // of its 3 posts and the list reloads to Bike alone.
        PostAdapterTest.menu(MainActivityTest.rows(mine).getChildAt(0), R.id.menu5);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.posts.size() == 2 && MainActivityTest.rows(mine).getChildCount() == 1 && MainActivityTest.title(mine, 0).equals("Bike"));
    }

    @Test
    public void pullReloadsTheUsersPostsAndStops() {
        backend.addPost(2, 9, "Bike", null, null);
        UserAllPosts activity = open("9", 1);
        // Sofa is added after the list has loaded, so it can only appear through the reload that
        // the pull triggers.
        backend.addPost(3, 9, "Sofa", null, null);
        PullToRefreshLayout layout = activity.findViewById(R.id.pulltorefresh);
        PullToRefreshLayoutTest.pull(layout, 600);
        waitFor(() -> MainActivityTest.rows(activity).getChildCount() == 2 && MainActivityTest.title(activity, 0).equals("Sofa"));
        // After 500 ms of delayed main-thread work, the layout's second child must be back at top
        // margin 0, showing the refresh has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, ((ViewGroup.MarginLayoutParams) layout.getChildAt(1).getLayoutParams()).topMargin);
    }

    private ReportActivity openReport() {
        // The token and user id are committed before the activity is built; the report must carry
        // them as api_token and "5".
        prefs().edit().putString("atoken", "t0k").putInt("userid", 5).commit();
        return Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("id", "12")).setup().get();
    }

    @Test
    public void sendsTheReportOfThePost() {
        ReportActivity activity = openReport();
        ((EditText) activity.findViewById(R.id.report)).setText("Spam");
        ((EditText) activity.findViewById(R.id.comment)).setText("Same ad every day");
        activity.findViewById(R.id.submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(1, backend.reports.size());
        Map<String, String> report = backend.reports.get(0);
        assertEquals("12", report.get("id"));
        assertEquals("Spam", report.get("report"));
        assertEquals("Same ad every day", report.get("comment"));
        assertEquals("5", report.get("reported_user_id"));
        assertEquals("t0k", report.get("api_token"));
        assertEquals("Post reported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesAnEmptyReport() {
        ReportActivity activity = openReport();
        // Submitting with the report field empty must set its error and send nothing to the
        // backend.
        activity.findViewById(R.id.submit).performClick();
        waitFor(() -> true);
        assertEquals("Report is required", ((EditText) activity.findViewById(R.id.report)).getError().toString());
        assertTrue(backend.reports.isEmpty());
    }
}

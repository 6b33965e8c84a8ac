/*
 * Robolectric tests of the posts screen against the test backend: paging five posts at a time
 * until an empty page, search from the action bar and after a server error, opening a single post
 * by extra or by new intent, reloading on resume, starting ServiceNoDelay, the timed interstitial
 * and the upload button. controller stores a token and user id before building the activity, and
 * rows and title read the shown rows.
 */
package com.norlalia.akola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;

/** The posts of a category. */
public class MainActivityTest extends BackendTestBase {

    /**
     * The logged-in user's id and the owner of every added post.
     */
    static final int OWNER = 7;

    /** Adds count posts to the category, titled "<prefix> 1" (oldest) to "<prefix> count". */
    void addPosts(int categoryId, int count, String prefix) {
        for (int i = 1; i <= count; i++) {
            // Posts are added oldest first, so the list, newest first, starts with "<prefix>
            // count".
            backend.addPost(categoryId, OWNER, prefix + " " + i, null, null);
        }
    }

    static ActivityController<MainActivity> controller(Intent intent) {
        // commit writes synchronously, so the activity's first request already carries the token
        // and user id.
        prefs().edit().putString("atoken", "t0k").putInt("userid", OWNER).commit();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static MainActivity open(String categoryId) {
        return controller(new Intent().putExtra("CategoryID", categoryId)).get();
    }

    static ViewGroup rows(Activity activity) {
        return (ViewGroup) ((RecyclerView) activity.findViewById(R.id.rv_adds)).getChildAt(0);
    }

    static String title(Activity activity, int row) {
        return ((TextView) rows(activity).getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void loadsFirstPageThenOneNextPageAtATimeUntilTheLast() {
        addPosts(2, 12, "Bike");
        MainActivity activity = open("2");
        // Twelve posts, five per page: the first page shows "Bike 12" down to "Bike 8".
        waitFor(() -> rows(activity).getChildCount() == 5);
        assertEquals("Bike 12", title(activity, 0));
        RecyclerView list = activity.findViewById(R.id.rv_adds);
        // Lets layout finish so the rows have a real height to scroll by.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Scrolling to the bottom of the rows asks for the next page.
        list.scrollTo(0, rows(activity).getHeight());
        // Still at the bottom while page 2 is on its way: no second request.
        list.scrollTo(0, list.getScrollY() - 1);
        // One extra scroll while loading did not advance the page count past 2.
        assertEquals(2, activity.pageNo);
        waitFor(() -> rows(activity).getChildCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Two pages show "Bike 12" down to "Bike 3", the tenth row.
        assertEquals("Bike 3", title(activity, 9));

        // Page 3 holds the last two posts, page 4 none.
        for (int page = 3; page <= 4; page++) {
            list.scrollTo(0, rows(activity).getHeight());
            // Each page is awaited before the next scroll, so every scroll asks for exactly one
            // page.
            waitFor(() -> !activity.isLoading);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The empty page marks the end, so scrolling asks for no more.
        list.scrollTo(0, list.getScrollY() - 1);
        // No request followed the empty page 4: the count stays at 4 and the rows at 12.
        assertEquals(4, activity.pageNo);
        assertEquals(12, rows(activity).getChildCount());
    }

    @Test
    public void failedSearchEmptiesTheShownList() throws Exception {
        addPosts(2, 3, "Bike");
        MainActivity activity = open("2");
        waitFor(() -> rows(activity).getChildCount() == 3);
        // From here every request gets a 500, so the search below fails.
        answerWithServerErrors();
        activity.searchAds("bike");
        waitFor(() -> rows(activity).getChildCount() == 0);
    }

    @Test
    public void opensOnePostByIdExtraAndByNewIntent() {
        addPosts(2, 3, "Bike");
        // The "id" extra shows one post; id "2" is the second added post, "Bike 2".
        MainActivity activity = controller(new Intent().putExtra("id", "2")).get();
        waitFor(() -> rows(activity).getChildCount() == 1);
        assertEquals("Bike 2", title(activity, 0));

        // A new intent replaces the shown post rather than adding to it.
        activity.onNewIntent(new Intent().putExtra("id", "3"));
        waitFor(() -> rows(activity).getChildCount() == 1 && title(activity, 0).equals("Bike 3"));
    }

    @Test
    public void searchesTheCategoryFromTheActionBar() {
        addPosts(2, 3, "Bike");
        addPosts(2, 2, "Sofa");
        // "Sofa job" is in category 3, so searching category 2 finds only the two "Sofa" posts,
        // newest first.
        addPosts(3, 1, "Sofa job");
        MainActivity activity = open("2");
        waitFor(() -> rows(activity).getChildCount() == 5);
        Menu menu = new RoboMenu(activity);
        // The menu is created on a RoboMenu so the SearchView in it can be reached.
        activity.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.findItem(R.id.actionSearch).getActionView();
        // Submitting the query runs the search at once.
        search.setQuery("sofa", true);
        waitFor(() -> rows(activity).getChildCount() == 2);
        assertEquals("Sofa 2", title(activity, 0));
    }

    @Test
    public void reloadsFirstPageOnReturnWhenBackIsSet() {
        addPosts(2, 6, "Bike");
        ActivityController<MainActivity> controller = controller(new Intent().putExtra("CategoryID", "2"));
        MainActivity activity = controller.get();
        waitFor(() -> rows(activity).getChildCount() == 5);
        backend.addPost(2, OWNER, "Fresh", null, null);

        // Without the "isback" flag, resuming keeps the shown list, so "Fresh" does not appear
        // yet.
        controller.pause().resume();
        waitFor(() -> true);
        assertEquals("Bike 6", title(activity, 0));

        prefs().edit().putBoolean("isback", true).commit();
        controller.pause().resume();
        // With the flag set, resuming reloads the first page, now led by "Fresh", and clears the
        // flag.
        waitFor(() -> rows(activity).getChildCount() == 5 && title(activity, 0).equals("Fresh"));
        assertFalse(prefs().getBoolean("isback", true));
    }


    @Test
    public void startsServiceNoDelayOnlyWhenNotRunning() {
        MainActivity first = open("2");
        // The first open starts ServiceNoDelay because no running instance is reported.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ServiceNoDelay.class.getName(), started.getComponent().getClassName());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(first, ServiceNoDelay.class);
        ActivityManager manager = (ActivityManager) first.getSystemService(Context.ACTIVITY_SERVICE);
        // The activity manager now reports the service as running, so the second open starts
        // nothing.
        shadowOf(manager).setServices(Collections.singletonList(running));
        open("2");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    private static boolean adShown() {
        // A shown ad is detected by its log message under the tag "TAG".
        return ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("The ad was shown."));
    }

    @Test
    public void showsInterstitialTenSecondsAfterLoadOnlyWhenFlagged() {
        open("2");
        // Without the "showid" flag no ad shows even after 11 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(adShown());

        prefs().edit().putBoolean("showid", true).commit();
        open("2");
        // With the flag, 9 seconds is too early; 2 more seconds pass the 10-second delay and the
        // ad shows, clearing the flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(adShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(true, adShown());
        assertFalse(prefs().getBoolean("showid", true));
    }

    @Test
    public void messageBarOpensUpload() {
        MainActivity activity = open("2");
        // The send button in the message bar opens UploadActivity.
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(UploadActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Tests the post list row and its adapter, using posts that the shared test backend holds and that
 * MainActivity loads for a category. Most tests add a post, open the category screen, wait until
 * exactly one row is shown, and then act on that row: they tap its views, or they pick an item
 * from its options menu and read the activity that was started or the toast that was shown. One
 * test binds the adapter directly to five hand-made posts, to check the date fallback and which
 * rows carry an ad. The menu helpers call the popup's click listener directly, so no menu is
 * drawn.
 */
package com.norlalia.akola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** The post card, its taps and its menu. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostAdapterTest extends BackendTestBase {

    /**
     * Adds one post to the backend before the category screen opens, so the first load has it. The
     * wait for exactly one row means each category used here must start empty in the backend.
     */
    private MainActivity open(int categoryId, int owner, String title, String link) {
        backend.addPost(categoryId, owner, title, link, null);
        MainActivity activity = MainActivityTest.open(String.valueOf(categoryId));
        waitFor(() -> MainActivityTest.rows(activity).getChildCount() == 1);
        return activity;
    }

    private static View row(MainActivity activity) {
        return MainActivityTest.rows(activity).getChildAt(0);
    }

    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Always acts on the first row; every screen opened through open holds just one.
     */
    private static void menu(MainActivity activity, int item) {
        menu(row(activity), item);
    }

    /**
     * Taps the row's options view, then takes the latest popup and calls its item listener with
     * the item found by id. If no item has that id, findItem returns null and the listener gets
     * null.
     */
    static void menu(View row, int item) {
        row.findViewById(R.id.textViewOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void rowShowsPostAndLoadsItsImage() throws Exception {
        // The picture is 40 wide, and the width check at the end compares the shown drawable
        // against it.
        byte[] jpeg = Files.readAllBytes(ImageCompressorTest.picture(40, 30, 0).toPath());
        backend.users.put(MainActivityTest.OWNER, java.util.Collections.singletonMap("name", "Ravi"));
        backend.addPost(2, MainActivityTest.OWNER, "Old bike", null, jpeg);
        MainActivity activity = MainActivityTest.open("2");
        waitFor(() -> MainActivityTest.rows(activity).getChildCount() == 1);
        View row = row(activity);
        assertEquals("Old bike", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Posted By - Ravi", ((TextView) row.findViewById(R.id.txt_adds_details)).getText().toString());
        // The date must read like "Mar 05, 2024": three word characters, a two-digit day, a comma
        // and a four-digit year.
        assertTrue(((TextView) row.findViewById(R.id.txt_date)).getText().toString().matches("Posted at - \\w{3} \\d{2}, \\d{4}"));
        ImageView image = row.findViewById(R.id.img);
        waitFor(() -> image.getDrawable() != null);
        assertEquals(40, image.getDrawable().getIntrinsicWidth());
    }

    /**
     * Builds holders by hand, so the test reads them directly without going through a
     * RecyclerView.
     */
    @Test
    public void unparsableDateIsShownRawAndEveryThirdRowFromSecondHasAnAd() {
        MainActivity activity = MainActivityTest.open("2");
        ArrayList<Post> posts = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Each post's date field is "yesterday", which cannot be parsed as a date.
            posts.add(new Post("T" + i, "", String.valueOf(i), "", "yesterday", "Ravi", "", "2", "7"));
        }
        PostAdapter adapter = new PostAdapter(activity, posts);
        LinearLayout parent = new LinearLayout(activity);
        PostAdapter.PostViewHolder[] holders = new PostAdapter.PostViewHolder[5];
        for (int i = 0; i < 5; i++) {
            holders[i] = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holders[i], i);
        }
        waitFor(() -> true);
        assertEquals("yesterday", holders[0].date.getText().toString());
        for (int i = 0; i < 5; i++) {
            // Rows 1 and 4 of the five (i % 3 == 1) show a template view with one child; rows 0, 2
            // and 3 hide it as GONE with no children.
            boolean ad = i % 3 == 1;
            assertEquals(ad ? View.VISIBLE : View.GONE, holders[i].template.getVisibility());
            assertEquals(ad ? 1 : 0, ((TemplateView) holders[i].template).getChildCount());
        }
    }

    @Test
    public void tapsOpenTheLinkWithSchemeAndThePostersPosts() {
        MainActivity activity = open(1, 9, "News", "example.org/news");
        row(activity).findViewById(R.id.title).performClick();
        assertEquals(TermsOfService.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("http://example.org/news", prefs().getString("URL", ""));

        row(activity).findViewById(R.id.txt_adds_details).performClick();
        // Tapping the poster details opens that poster's posts, with the owner id 9 passed as
        // "uid".
        Intent posts = next(activity);
        assertEquals(UserAllPosts.class.getName(), posts.getComponent().getClassName());
        assertEquals("9", posts.getStringExtra("uid"));
    }

    @Test
    public void menuSharesToEachAppAndReports() {
        MainActivity activity = open(2, 9, "Bike", null);
        String id = String.valueOf(backend.posts.get(0).id);
        // Each entry holds the menu item, the package the send intent must be limited to, and the
        // channel name expected in the shared link.
        for (Object[] share : new Object[][]{{R.id.menu1, "com.facebook.katana", "facebook"},
                {R.id.menu2, "com.whatsapp", "whatsapp"}}) {
            menu(activity, (Integer) share[0]);
            Intent send = next(activity);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(share[1], send.getPackage());
            String link = send.getStringExtra(Intent.EXTRA_TEXT);
            // For the post titled Bike, the shared text must contain
            // "/<id>?channel=<name>&title=Bike".
            assertTrue(link, link.contains("/" + id + "?channel=" + share[2] + "&title=Bike"));
        }
        menu(activity, R.id.menu3);
        Intent report = next(activity);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(id, report.getStringExtra("id"));
    }

    @Test
    public void editIsForTheOwnerOutsideLinkCategories() {
        MainActivity own = open(2, MainActivityTest.OWNER, "Bike", null);
        menu(own, R.id.menu4);
        Intent edit = next(own);
        assertEquals(UploadActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Bike", edit.getStringExtra("posttitle"));
        assertNotNull(edit.getStringExtra("postid"));

        MainActivity others = open(3, 9, "Sofa", null);
        menu(others, R.id.menu4);
        // When edit is refused, no activity starts and only a toast explains why; the two refusals
        // show different texts.
        assertNull(next(others));
        assertEquals("Sorry, You are not authorize to edit this post", ShadowToast.getTextOfLatestToast());

        MainActivity link = open(10, MainActivityTest.OWNER, "Site", "example.org");
        menu(link, R.id.menu4);
        assertNull(next(link));
        assertEquals("Sorry, You can not edit this Post", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteIsForTheOwnerAfterConfirmation() {
        MainActivity others = open(3, 9, "Sofa", null);
        menu(others, R.id.menu5);
        assertEquals("Sorry, You are not authorize to delete this post", ShadowToast.getTextOfLatestToast());

        MainActivity own = open(2, MainActivityTest.OWNER, "Bike", null);
        // Bike 2 is added after the row list has loaded, so it is only in the backend. After the
        // delete, the list shows it alone, which proves the list was reloaded.
        backend.addPost(2, MainActivityTest.OWNER, "Bike 2", null, null);
        menu(own, R.id.menu5);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The backend held Sofa, Bike and Bike 2; deleting Bike leaves two posts.
        waitFor(() -> backend.posts.size() == 2 && MainActivityTest.rows(own).getChildCount() == 1
                && MainActivityTest.title(own, 0).equals("Bike 2"));
        assertEquals(Arrays.asList("Sofa", "Bike 2"),
                Arrays.asList(backend.posts.get(0).title, backend.posts.get(1).title));
    }
}

/*
 * Tests UploadActivity for picture posts, link posts and edits. Each screen is opened after the
 * category, API token and user id 7 are saved in preferences. Tapping the image field opens a
 * chooser whose item 0 starts the camera for result code 1 and whose item 1 starts the gallery for
 * result code 2. The gallery first needs three permissions to be granted. A save that succeeds
 * finishes the screen, sets "isback" and leaves the post in the backend. A refusal by the server
 * leaves the screen open and shows the server's message as a toast.
 */
package com.norlalia.akola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.nio.file.Files;

import backend.BackendServer;

/** Picture, link and edit posts. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadActivityTest extends BackendTestBase {

    /**
     * Preferences are written before setup, because the activity reads the category in its
     * lifecycle.
     */
    private UploadActivity open(String categoryId, Intent intent) {
        prefs().edit().putString("CategoryID", categoryId).putString("atoken", "t0k").putInt("userid", 7).commit();
        return Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
    }

    private static void save(UploadActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
        activity.findViewById(R.id.save).performClick();
    }

    /**
     * Clicks the image view, picks an item in the latest dialog, and returns the next activity
     * started for result, or null if none was.
     */
    private static ShadowActivity.IntentForResult choose(UploadActivity activity, int item) {
        activity.findViewById(R.id.image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Grants the three permissions that the gallery path asks for.
     */
    private static void grantMediaPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void cameraPicturePostAppearsInTheCategory() throws Exception {
        grantMediaPermissions();
        UploadActivity activity = open("2", new Intent());
        // Registers an activity that answers the capture intent, so the camera can be resolved
        // under Robolectric.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        ShadowActivity.IntentForResult started = choose(activity, 0);
        assertEquals(1, started.requestCode);
        Intent capture = started.intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(output.toString(), output.toString().startsWith("content://com.norlalia.akola.provider/pictures/JPEG_"));
        // The camera writes its picture through the app's FileProvider.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Files.copy(ImageCompressorTest.picture(1400, 1800, 0).toPath(), out);
        }
        // The capture intent is handed back as the result with no data; the picture is read from
        // the output URI that was written above.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        ImageView preview = activity.findViewById(R.id.image);
        waitFor(() -> preview.getDrawable() != null);

        save(activity, R.id.title, "Old bike for sale");
        waitFor(activity::isFinishing);
        assertTrue(prefs().getBoolean("isback", false));
        BackendServer.Post post = backend.posts.get(0);
        assertEquals("Old bike for sale", post.title);
        assertEquals(2, post.categoryId);
        assertEquals(7, post.userId);
        Bitmap stored = BitmapFactory.decodeByteArray(post.image, 0, post.image.length);
        // The 1400x1800 source is stored at half size on each side: 700x900.
        assertEquals(700, stored.getWidth());
        assertEquals(900, stored.getHeight());
    }

    @Test
    public void galleryNeedsThePermissionsGranted() {
        UploadActivity denied = open("2", new Intent());
        // Android is asked for the three permissions, and no gallery opens.
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, choose(denied, 1).intent.getAction());
        assertEquals(3, shadowOf(denied).getLastRequestedPermission().requestedPermissions.length);
        // Nothing else was queued after the permission request.
        assertNull(shadowOf(denied).getNextStartedActivityForResult());

        grantMediaPermissions();
        UploadActivity granted = open("2", new Intent());
        ShadowActivity.IntentForResult pick = choose(granted, 1);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2, pick.requestCode);
    }

    @Test
    public void galleryPictureWithoutAFilePathIsRefused() {
        grantMediaPermissions();
        UploadActivity activity = open("2", new Intent());
        ShadowActivity.IntentForResult pick = choose(activity, 1);
        // The media store here holds no picture 5, so the query answers with no row.
        Uri picked = Uri.parse("content://media/external/images/media/5");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("Image could not be loaded", ShadowToast.getTextOfLatestToast());
        // After the refusal the preview stays empty.
        assertNull(((ImageView) activity.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void pictureCategoryNeedsTitleAndImage() {
        UploadActivity activity = open("2", new Intent());
        // The title is checked before the image, so the second save with "Bike" reaches the image
        // check.
        save(activity, R.id.title, "");
        assertEquals("Title is required", ShadowToast.getTextOfLatestToast());
        save(activity, R.id.title, "Bike");
        assertEquals("Image is required", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void linkCategoryChecksTheUrlAndPostsIt() throws Exception {
        UploadActivity activity = open("10", new Intent());
        save(activity, R.id.url, "");
        assertEquals("Url is required", ShadowToast.getTextOfLatestToast());
        // Text that is not a valid URL is refused, and nothing reaches the backend.
        save(activity, R.id.url, "not a link");
        assertEquals("Url is not Valid", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.posts.isEmpty());

        // A second screen takes the server error, while the first screen is kept for the save that
        // succeeds.
        UploadActivity refused = open("10", new Intent());
        answerWithServerErrors();
        save(refused, R.id.url, "www.example.org/news");
        waitFor(() -> !refused.progressDialog.isShowing());
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());

        // Sets the akola.api property to the backend's base URL before the first screen saves
        // again.
        System.setProperty("akola.api", backend.baseUrl());
        save(activity, R.id.url, "www.example.org/news");
        waitFor(activity::isFinishing);
        BackendServer.Post post = backend.posts.get(0);
        // The link is stored as typed, with no scheme added.
        assertEquals("www.example.org/news", post.link);
        assertEquals(10, post.categoryId);
    }

    @Test
    public void editModeShowsThePostAndUpdatesItsTitle() throws Exception {
        byte[] jpeg = Files.readAllBytes(ImageCompressorTest.picture(40, 30, 0).toPath());
        BackendServer.Post post = backend.addPost(2, 7, "Bike", null, jpeg);
        UploadActivity activity = open("2", new Intent().putExtra("postid", String.valueOf(post.id))
                .putExtra("posttitle", "Bike").putExtra("postimg", backend.baseUrl() + "images/" + post.id + ".jpg"));
        assertEquals("Bike", ((EditText) activity.findViewById(R.id.title)).getText().toString());
        ImageView preview = activity.findViewById(R.id.image);
        // In edit mode the picture field is disabled; only the title can change.
        assertFalse(preview.isEnabled());
        waitFor(() -> preview.getDrawable() != null);

        save(activity, R.id.title, "Bike, price lowered");
        waitFor(activity::isFinishing);
        assertEquals("Bike, price lowered", backend.post(post.id).title);
        // The edit updates the post in place, so it adds no second post.
        assertEquals(1, backend.posts.size());

        // The post was deleted meanwhile: the server refuses, and the screen stays to say so.
        prefs().edit().putBoolean("isback", false).commit();
        // Post id 99 does not exist in the backend, while the picture URL still points to the real
        // post, so the preview still loads.
        UploadActivity gone = open("2", new Intent().putExtra("postid", "99").putExtra("posttitle", "Lamp")
                .putExtra("postimg", backend.baseUrl() + "images/" + post.id + ".jpg"));
        waitFor(() -> ((ImageView) gone.findViewById(R.id.image)).getDrawable() != null);
        save(gone, R.id.title, "Lamp, sold");
        waitFor(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(gone.isFinishing());
        // "isback" was reset above, and it stays false because the save failed.
        assertFalse(prefs().getBoolean("isback", false));
    }
}

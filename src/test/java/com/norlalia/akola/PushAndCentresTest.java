/*
 * Tests the push-message service and the vaccination-centre adapter. Messages go straight into a
 * set-up MyFirebaseMessagingService, and the notifications that Android holds are then read
 * through Robolectric. From them the tests check the text, channel, priority, large-icon width and
 * the intent a tap would open. A data message needs all its keys to be shown, and it uses its
 * image URL as the large icon when one is given. The last test binds one centre row from eight
 * parallel lists.
 */
package com.norlalia.akola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/** Push notifications and centre rows. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushAndCentresTest extends BackendTestBase {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own service.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /**
     * The width of the large icon shows which picture was used: the post image is 30 wide, and the
     * fallback icon is 48 wide.
     */
    private static int largeIconWidth(Notification notification, Context context) {
        return notification.getLargeIcon().loadDrawable(context).getIntrinsicWidth();
    }

    private static Intent tapIntent(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private static RemoteMessage dataMessage(JSONObject data) {
        // Puts the JSON text under the single map key "data" and leaves the other two arguments
        // null.
        return new RemoteMessage(Collections.singletonMap("data", data.toString()), null, null);
    }

    private JSONObject payload(String message, String image, int id) throws Exception {
        // Builds a full data payload; category_id 2 becomes the "catid" extra of the intent a tap
        // opens.
        return new JSONObject().put("title", "New post").put("message", message).put("is_background", false)
                .put("image", image).put("timestamp", "2024-03-05 10:00:00").put("payload", new JSONObject())
                .put("id", id).put("category_id", 2);
    }

    @Test
    public void dataMessagePostsNotificationWithImageThatOpensThePost() throws Exception {
        byte[] jpeg = Files.readAllBytes(ImageCompressorTest.picture(30, 20, 0).toPath());
        BackendServer.Post post = backend.addPost(2, 7, "Bike", null, jpeg);
        String image = backend.baseUrl() + "images/" + post.id + ".jpg";
        service.onMessageReceived(dataMessage(payload("Bike for sale", image, post.id)));
        // An empty image string takes the path without a picture.
        service.onMessageReceived(dataMessage(payload("Sofa for sale", "", 9)));

        List<Notification> shown = notifications();
        assertEquals(2, shown.size());
        // The order of the notifications is not fixed, so the two are told apart by their text.
        Notification first = text(shown.get(0)).equals("Bike for sale") ? shown.get(0) : shown.get(1);
        Notification second = first == shown.get(0) ? shown.get(1) : shown.get(0);
        assertEquals("AkolaCity", first.getChannelId());
        // The notification must use the AkolaCity channel with priority -1.
        assertEquals(-1, first.priority);
        assertEquals(30, largeIconWidth(first, service));
        Intent tap = tapIntent(first);
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(String.valueOf(post.id), tap.getStringExtra("id"));
        assertEquals("2", tap.getStringExtra("catid"));
        assertEquals("Sofa for sale", text(second));
        assertEquals(48, largeIconWidth(second, service));
    }

    @Test
    public void dataMessageWithMissingKeysShowsNothing() throws Exception {
        JSONObject data = payload("Bike for sale", "", 3);
        // With only "id" taken out, nothing is shown, so the service needs that key.
        data.remove("id");
        service.onMessageReceived(dataMessage(data));
        assertEquals(0, notifications().size());
    }

    @Test
    public void notificationOnlyMessageUsesItsBodyAndPostZero() {
        // A message with an empty data map and a body of "City news" is shown with that body. Its
        // tap intent falls back to post "0" in category "1".
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(), "Hello", "City news"));
        Notification shown = notifications().get(0);
        assertEquals("City news", text(shown));
        // The launcher icon stays as the large icon.
        assertEquals(48, largeIconWidth(shown, service));
        assertEquals("0", tapIntent(shown).getStringExtra("id"));
        assertEquals("1", tapIntent(shown).getStringExtra("catid"));
    }

    @Test
    public void centreAdapterBindsEachListWithAgePlus() {
        Context context = RuntimeEnvironment.getApplication();
        // Each list holds one value per centre, given at the same index in all eight lists, so the
        // item count comes from the centre names: two.
        CentreAdapter adapter = new CentreAdapter(context, Arrays.asList("Civil Hospital", "PHC Borgaon"),
                Arrays.asList("Covishield", "Covaxin"), Arrays.asList("Free", "Paid"), Arrays.asList("18", "45"),
                Arrays.asList("20", "5"), Arrays.asList("12", "3"), Arrays.asList("8", "2"),
                Arrays.asList("9-5", "10-4"));
        assertEquals(2, adapter.getItemCount());
        CentreAdapter.CentreViewHolder holder = adapter.onCreateViewHolder(new LinearLayout(context), 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("PHC Borgaon", holder.centreName.getText().toString());
        assertEquals("Covaxin", holder.vaccine.getText().toString());
        assertEquals("Paid", holder.fee.getText().toString());
        // Age is shown with a "+" after it: "45" becomes "45+".
        assertEquals("45+", holder.age.getText().toString());
        assertEquals("5", holder.dose.getText().toString());
        assertEquals("3", holder.dose1.getText().toString());
        assertEquals("2", holder.dose2.getText().toString());
        assertEquals("10-4", holder.time.getText().toString());
        assertNotNull(holder.itemView);
    }
}

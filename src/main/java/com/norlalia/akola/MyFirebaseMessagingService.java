/*
 * Turns Firebase Cloud Messaging messages into system notifications. A data message is read as
 * JSON for its title, message, image, post id and category id; a message without data uses the
 * notification's title and body, post id 0 and no image. showNotification builds the notification
 * and a PendingIntent that opens MainActivity with the post id, downloading the image with Glide
 * first when one is given. The static notificationId counter gives each notification its own id
 * and request code.
 */
package com.norlalia.akola;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Shared by every instance in the process and starting again at 0 when the process restarts,
     * so after a restart a new notification can reuse an old id and replace that notification.
     */
    private static int notificationId = 0;

    /**
     * Expects a "data" object that holds every key read below; a missing or mistyped key throws
     * JSONException, which is logged, and no notification is shown. timestamp, is_background and
     * payload are only logged.
     */
    private void parsePushPayload(JSONObject json) {
        Log.e("Constraints", "push json: " + json.toString());

        try {
            JSONObject data = json.getJSONObject("data");

            String title = data.getString("title");
            String message = data.getString("message");
            boolean isBackground = data.getBoolean("is_background");
            String imageUrl = data.getString("image");
            String timestamp = data.getString("timestamp");
            JSONObject payload = data.getJSONObject("payload");
            int id = data.getInt("id");
            int catid = data.getInt("category_id");

            Log.e("Constraints", "title: " + title);
            Log.e("Constraints", "message: " + message);
            Log.e("Constraints", "isBackground: " + isBackground);
            Log.e("Constraints", "payload: " + payload.toString());
            Log.e("Constraints", "imageUrl: " + imageUrl);
            Log.e("Constraints", "timestamp: " + timestamp);

            showNotification(title, message, imageUrl, id, catid);
        } catch (JSONException e) {
            Log.e("Constraints", "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e("Constraints", "Exception: " + e.getMessage());
        }
    }

    private void showNotification(String title, String message, String imageUrl,int id,int catid) {
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);

        // With CLEAR_TOP and SINGLE_TOP, a MainActivity already at the top receives the intent in
        // onNewIntent instead of being created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Log.d("Constraints", "From2: "+title);
        // Extras are strings because MainActivity reads "id" with getStringExtra and parseInt;
        // "catid" does not match the "CategoryID" key MainActivity checks.
        intent.putExtra("id",String.valueOf(id));
        intent.putExtra("catid",String.valueOf(catid));

        // Each notification's id is its request code, so each keeps its own PendingIntent and extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id matches setChannelId below; creating it again for every message uses
            // the same id each time.
            NotificationChannel channel = new NotificationChannel("AkolaCity",
                    "AkolaCity",
                    NotificationManager.IMPORTANCE_LOW);
            // The channel description is set from each incoming message.
            channel.setDescription(message);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
        }

        // The id passed to the builder is replaced by setChannelId("AkolaCity"), so notifications
        // go to the channel created above.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Seasame")
                .setContentTitle("AkolaCity")
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.
                        decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setColor(Color.parseColor("#FFD600"))
                .setContentIntent(pendingIntent)
                .setChannelId("AkolaCity")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        // An empty imageUrl skips the download; the notification-only path always passes "".
        if(!"".equals(imageUrl)){

            FutureTarget<Bitmap> futureBitmap = Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .submit();

            Bitmap bm = null;
            try {
                // get() blocks the calling thread until Glide returns the bitmap or fails.
                bm = futureBitmap.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // A picture that did not load leaves the launcher icon and the text style in place.
            if (bm != null) {
                notificationBuilder.setLargeIcon(bm);
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bm));
            }

            // Releases the Glide request and its bitmap once the notification no longer needs the
            // future.
            Glide.with(this).clear(futureBitmap);
        }

         // The notification is posted before the counter moves on, so its id and its PendingIntent
         // request code are the same number.
         notificationManager.notify(notificationId, notificationBuilder.build());

        notificationId++;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The data map's string form is parsed as a JSONObject; any parsing error is logged and no
        // notification is shown.
        if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty()) {
            try {
                Log.e("Constraints", "DATA: " + remoteMessage.getData());
                // Notification came, just parse and show notification
                parsePushPayload(new JSONObject(remoteMessage.getData().toString()));
            } catch (Exception e) {
                Log.e("Constraints", "Exception: " + e.getMessage());
            }
        } else {
            // The message must carry a notification part, or getNotification() returns null here;
            // tapping the result opens MainActivity with id "0".
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), "",0,1);
        }
    }

    @Override
    public void onNewToken(String s) {
        Log.d("Constraints", "Refreshed token: " + s);

    }
}

// Stand-in for AndroidX Core's NotificationCompat: its Builder and styles hand on to the
// platform Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {

    public static final int PRIORITY_LOW = -1;

    public abstract static class Style {
        abstract Notification.Style platform();
    }

    public static class BigTextStyle extends Style {
        private final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public BigTextStyle bigText(CharSequence text) {
            style.bigText(text);
            return this;
        }

        Notification.Style platform() {
            return style;
        }
    }

    public static class BigPictureStyle extends Style {
        private final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

        public BigPictureStyle bigPicture(Bitmap picture) {
            style.bigPicture(picture);
            return this;
        }

        Notification.Style platform() {
            return style;
        }
    }

    public static class Builder {
        private final Notification.Builder builder;

        /**
         * The platform two-argument Notification.Builder constructor needs API 26, whereas
         * AndroidX's Builder also works on older releases.
         */
        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setContentTitle(CharSequence title) { builder.setContentTitle(title); return this; }
        public Builder setContentText(CharSequence text) { builder.setContentText(text); return this; }
        public Builder setSmallIcon(int icon) { builder.setSmallIcon(icon); return this; }
        public Builder setLargeIcon(Bitmap icon) { builder.setLargeIcon(icon); return this; }
        public Builder setAutoCancel(boolean autoCancel) { builder.setAutoCancel(autoCancel); return this; }
        public Builder setSound(Uri sound) { builder.setSound(sound); return this; }
        public Builder setColor(int color) { builder.setColor(color); return this; }
        public Builder setContentIntent(PendingIntent intent) { builder.setContentIntent(intent); return this; }
        public Builder setChannelId(String channelId) { builder.setChannelId(channelId); return this; }
        public Builder setPriority(int priority) { builder.setPriority(priority); return this; }
        /**
         * A null style throws NullPointerException in this stub, whereas AndroidX's setStyle
         * accepts null.
         */
        public Builder setStyle(Style style) { builder.setStyle(style.platform()); return this; }

        public Notification build() {
            return builder.build();
        }
    }
}

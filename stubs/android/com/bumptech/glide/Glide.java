// Stand-in for Glide: loads an image for real, from a file or by downloading its URL, off the
// main thread, and decodes it with Android's BitmapFactory.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}

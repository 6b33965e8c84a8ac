// Stand-in for Glide's RequestManager: starts requests.
package com.bumptech.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.request.FutureTarget;

public class RequestManager {

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>();
    }

    public RequestBuilder<Bitmap> load(Object model) {
        return new RequestBuilder<Bitmap>().load(model);
    }

    /**
     * A null target throws here; Glide's clear ignores null.
     */
    public void clear(FutureTarget<?> target) {
        target.cancel(true);
    }
}

// Stand-in for Glide's RequestBuilder: reads the model's bytes (a File, a path or an http(s)
// URL) on a background thread and decodes them into a Bitmap.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> {

    private static final ExecutorService loader = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "glide-loader");
        thread.setDaemon(true);
        return thread;
    });

    private Object model;
    private boolean centerCrop;

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> centerCrop() {
        centerCrop = true;
        return this;
    }

    public void into(ImageView view) {
        Handler main = new Handler(Looper.getMainLooper());
        // A later into() on the same view does not cancel this load, as it would in Glide.
        loader.execute(() -> {
            try {
                Bitmap bitmap = decode();
                main.post(() -> {
                    // centerCrop only sets the view's scale type here, whereas Glide crops the
                    // bitmap itself.
                    if (centerCrop) {
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    view.setImageBitmap(bitmap);
                });
            } catch (IOException e) {
                Log.w("Glide", "Load failed for " + model + ": " + e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public FutureTarget<T> submit() {
        FutureTarget<T> target = new FutureTarget<>(() -> (T) decode());
        loader.execute(target);
        return target;
    }

    private Bitmap decode() throws IOException {
        if (model == null) {
            throw new IOException("No model to load");
        }
        String source = model.toString();
        byte[] bytes;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            try (InputStream in = new URL(source).openStream()) {
                bytes = in.readAllBytes();
            }
        } else {
            bytes = Files.readAllBytes(new File(source).toPath());
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("Not an image: " + source);
        }
        return bitmap;
    }
}

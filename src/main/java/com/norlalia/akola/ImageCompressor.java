/*
 * Downsamples an image file toward 612 wide by 816 high and re-encodes it as JPEG at quality 80
 * into an images folder in the app cache, through ImageUtils.saveBitmap.
 */
package com.norlalia.akola;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class ImageCompressor {

    private int maxWidth = 612;
    private int maxHeight = 816;

    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    private int quality = 80;

    private String outputDir;

    public ImageCompressor(Context context) {

        outputDir = context.getCacheDir().getPath() + File.separator + "images";
    }

    public File compress(File imageFile) throws IOException {

        // Keeps the source file name, so compressing two files with the same name overwrites the
        // first output.
        return compressTo(imageFile, imageFile.getName());
    }

    public File compressTo(File imageFile, String filename) throws IOException {

        return ImageUtils.saveBitmap(imageFile, maxWidth, maxHeight, format, quality, outputDir + File.separator + filename);
    }
}

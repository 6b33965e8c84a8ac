/*
 * Decodes an image file at reduced size, turns it upright from its EXIF orientation and writes it
 * to a new file. saveBitmap drives the flow: decodeSampledBitmap reads only the bounds first,
 * calculateInSampleSize picks a power-of-two shrink factor, and then the full decode and rotation
 * happen before compression.
 */
package com.norlalia.akola;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Doubles the factor while both halved sides, divided by it, still reach the requested size,
     * so sampling never takes a side below its requested length. Example: a 4000×3000 source
     * against 612 wide and 816 high gives halves 2000 and 1500; factor 2 passes, then 1500/2 = 750
     * is below 816, so the result is 2.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        int height = options.outHeight;
        int width = options.outWidth;

        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    static File saveBitmap(File imageFile, int reqWidth, int reqHeight, Bitmap.CompressFormat format, int quality, String destinationPath) throws IOException {

        FileOutputStream fos = null;
        File file = new File(destinationPath);

        if (!file.getParentFile().exists()) {

            file.getParentFile().mkdirs();
        }

        try {

            Bitmap bitmap = decodeSampledBitmap(imageFile, reqWidth, reqHeight);

            fos = new FileOutputStream(destinationPath);

            bitmap.compress(format, quality, fos);
        } finally {

            // fos is still null when decoding threw, so only a stream that was opened is flushed
            // and closed.
            if (fos != null) {

                fos.flush();
                fos.close();
            }
        }

        return new File(destinationPath);
    }

    static Bitmap decodeSampledBitmap(File imageFile, int reqWidth, int reqHeight) throws IOException {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;

        // With inJustDecodeBounds set, this decode allocates no pixels and returns null, only
        // filling outWidth and outHeight.
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        Bitmap scaledBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // A null result means the file could not be decoded as an image, so it is reported as an
        // IOException instead of being returned.
        if (scaledBitmap == null) {
            throw new IOException("Not a picture: " + imageFile);
        }

        // check the rotation of the image and display it properly
        ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());

        // Only the three plain rotations are handled; any other orientation value, including
        // mirrored ones, leaves the matrix as identity.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        Matrix matrix = new Matrix();

        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {

            matrix.postRotate(90);
        }
        else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {

            matrix.postRotate(180);
        }
        else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {

            matrix.postRotate(270);
        }

        return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true); // rotating bitmap
    }
}

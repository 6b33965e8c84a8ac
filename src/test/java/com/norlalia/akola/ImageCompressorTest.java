package com.norlalia.akola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** The upload's compressor: the power-of-two sampling, the JPEG output and the EXIF turn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {

    /** Writes a JPEG of the given size, left half red and right half blue, with an orientation. */
    static File picture(int width, int height, int orientation) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < width / 2; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = File.createTempFile("picture", ".jpg", RuntimeEnvironment.getApplication().getFilesDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        return file;
    }

    private static Bitmap compress(File file) throws IOException {
        File out = new ImageCompressor(RuntimeEnvironment.getApplication()).compress(file);
        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/" + file.getName()), out);
        return BitmapFactory.decodeFile(out.getAbsolutePath());
    }

    @Test
    public void largePictureIsSampledDownByPowersOfTwo() throws IOException {
        // 2600x3400: halves are 1300x1700, which stay at or above 612x816 for a sample size of 2
        // but not 4, so the picture is decoded at a quarter of each side's size.
        Bitmap bitmap = compress(picture(2600, 3400, 0));
        assertEquals(650, bitmap.getWidth());
        assertEquals(850, bitmap.getHeight());
    }

    @Test
    public void smallPictureKeepsItsSize() throws IOException {
        Bitmap bitmap = compress(picture(400, 300, 0));
        assertEquals(400, bitmap.getWidth());
        assertEquals(300, bitmap.getHeight());
    }

    @Test
    public void exifOrientationTurnsThePicture() throws IOException {
        // Orientation 6 turns the picture a quarter to the right: its left (red) half goes to the top.
        Bitmap turned = compress(picture(400, 200, 6));
        assertEquals(200, turned.getWidth());
        assertEquals(400, turned.getHeight());
        assertTrue(Color.red(turned.getPixel(100, 20)) > 200);
        assertTrue(Color.blue(turned.getPixel(100, 380)) > 200);

        Bitmap upsideDown = compress(picture(400, 200, 3));
        assertEquals(400, upsideDown.getWidth());
        assertTrue(Color.blue(upsideDown.getPixel(20, 100)) > 200);
    }

    @Test
    public void undecodableFileThrowsAndLeavesNoOutput() throws IOException {
        File text = File.createTempFile("notes", ".jpg", RuntimeEnvironment.getApplication().getFilesDir());
        Files.write(text.toPath(), "not a picture".getBytes());
        assertThrows(IOException.class, () -> compress(text));
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/" + text.getName()).exists());
    }
}

/*
 * Checks that GalleryUtility.getThumbnailBitmap turns an image id and an angle into a thumbnail
 * turned clockwise by that angle. It reads the image through a fake media provider registered
 * under the "media" authority. The provider serves only image 5, a 40 x 20 PNG with a red left
 * half and a blue right half. Each rotation can therefore be told apart by its width or height and
 * by the colour at one pixel. NATIVE graphics mode keeps real pixel data, so the colours survive
 * compressing to PNG and decoding again.
 */
package com.SolteTor.VinaVideo.EditorVideo.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryUtilityTest {

    /** MediaStore for the test: image 5 is a 40 x 20 thumbnail, red on the left, blue on the right. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Any other id fails as a missing file, which the test expects to end in a null bitmap
            // (image 6).
            if (!uri.getLastPathSegment().equals("5")) {
                throw new FileNotFoundException(uri.toString());
            }
            Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
            // The whole bitmap is filled blue and then columns 0 to 19 are painted red, so x < 20
            // is red and x >= 20 is blue.
            bitmap.eraseColor(Color.BLUE);
            for (int x = 0; x < 20; x++) {
                for (int y = 0; y < 20; y++) {
                    bitmap.setPixel(x, y, Color.RED);
                }
            }
            try {
                // The PNG is written to a temp file because openFile must return a file
                // descriptor, not a stream.
                File file = File.createTempFile("thumb", ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                // An IOException is rethrown as FileNotFoundException, the only checked exception
                // openFile may throw.
                throw new FileNotFoundException(e.getMessage());
            }
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The remaining provider methods return null or 0, so a query or a write against this
         * provider yields no data.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void thumbnailIsRotatedBy90_180_270AndKeptFor0() {
        // Registers the provider under "media", the authority MediaStore content URIs use, so the
        // lookup reaches it through the normal content resolver.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Context context = RuntimeEnvironment.getApplication();

        Bitmap none = GalleryUtility.getThumbnailBitmap(context, 5, 0);
        // At angle 0 the bitmap stays 40 wide, and (5, 10) lies in the red left half.
        assertEquals(40, none.getWidth());
        assertEquals(Color.RED, none.getPixel(5, 10));

        Bitmap quarter = GalleryUtility.getThumbnailBitmap(context, 5, 90);
        // Turning by 90 swaps the sides to 20 x 40 and moves the red left half to the top, so (10,
        // 5) is red.
        assertEquals(20, quarter.getWidth());
        assertEquals(Color.RED, quarter.getPixel(10, 5));

        Bitmap half = GalleryUtility.getThumbnailBitmap(context, 5, 180);
        // Turning by 180 moves red to the right, so (5, 10) is now blue.
        assertEquals(Color.BLUE, half.getPixel(5, 10));

        Bitmap threeQuarters = GalleryUtility.getThumbnailBitmap(context, 5, 270);
        assertEquals(40, threeQuarters.getHeight());
        // Turning by 270 also gives 20 x 40 but puts red at the bottom, so (10, 5) at the top is
        // blue.
        assertEquals(Color.BLUE, threeQuarters.getPixel(10, 5));

        // Image 6 is not served, so the provider throws and the expected result is null.
        assertNull(GalleryUtility.getThumbnailBitmap(context, 6, 90));
    }
}

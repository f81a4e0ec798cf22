/*
 * Drives the album flow end to end under Robolectric. A content provider registered for the
 * "media" authority lists one picture, an 800×400 PNG written to the cache directory. A
 * SelectPicUtils config with clipping on and a 1:1 ratio launches the picker, and the test taps
 * the first grid cell and done. It then checks that the clipping intent carries the picture's
 * path, confirms the crop, and reads the one path the callback collected. Each next screen is
 * built from the intent the host recorded, so the main looper is idled after every step before
 * that intent is read.
 */
package com.brasanix.album;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.brasanix.album.utils.SelectPicUtils;
import com.brasanix.camrea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumCropTest {

    /** The phone's media: one picture. */
    public static class OnePictureProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets it before
         * registering the provider, and query reads it for every row.
         */
        public static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // MatrixCursor names its columns after the caller's projection, so the seven values
            // must match the projection the picker asks for in count and order; a projection of
            // another length makes addRow throw IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path, "photo.png", 1L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 1000L, 7, 0L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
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
    public void picksAPictureAndHandsBackItsCroppedCopy() throws IOException {
        Activity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        File picture = new File(host.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // 800 wide and 400 high, so a 1:1 crop that keeps the full height comes out 400×400,
            // which the last two assertions check.
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        OnePictureProvider.path = picture.getAbsolutePath();
        // MediaStore content URIs use the "media" authority, so the picker's query reaches
        // OnePictureProvider and finds its single row.
        Robolectric.setupContentProvider(OnePictureProvider.class, "media");

        final List<String> picked = new ArrayList<>();
        new SelectPicUtils.Config()
                .init(host, (select, requestCode, typeKey) -> picked.addAll(select))
                .setClipping(true)
                .setRatio("1:1")
                .creatUploadPicUtils()
                .start();
        // Runs work left queued on the main looper by start, so the picker launch is recorded on
        // the host before getNextStartedActivity reads it.
        ShadowLooper.idleMainLooper();

        Intent pickerIntent = shadowOf(host).getNextStartedActivity();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pickerIntent).setup().visible().get();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // Child 0 is the only cell, since the provider returns one row.
        grid.getChildAt(0).performClick();
        picker.findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();

        // The clipping launch is read from the host's shadow, not from the picker's.
        Intent clipIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(picture.getAbsolutePath(), clipIntent.getStringExtra(ClippingActivity.SRC_PATH_TYPE));
        ClippingActivity clipping = Robolectric.buildActivity(ClippingActivity.class, clipIntent).setup().visible().get();
        clipping.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, picked.size());
        File clipped = new File(picked.get(0));
        assertTrue(clipped.exists());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(clipped.getPath(), bounds);
        // Equal sides show the 1:1 ratio was applied, and a height of 400 shows the crop kept the
        // source's full height.
        assertEquals(bounds.outWidth, bounds.outHeight);
        assertEquals(400, bounds.outHeight);
    }

    /**
     * Empty activity that only launches the flow; the test reads started intents from its shadow.
     */
    public static class HostActivity extends android.support.v7.app.AppCompatActivity {
    }
}

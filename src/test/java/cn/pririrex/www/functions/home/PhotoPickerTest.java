/*
 * Walks through the photo picker with Robolectric: AlbumSelectActivity lists albums, a tapped
 * album starts ImageGridActivity, and confirming a pick fills ScaledBitmapLoader.pathCache and
 * finishes both activities. Media answers every query with the same three pictures in two folders,
 * so two albums are expected. setUp resets the static pathCache and selectionConfirmed because
 * static state outlives a single test in the same process. The grid activity is built from the
 * intent the album list recorded, so the "album_name" extra is what ties the two screens together.
 */
package cn.pririrex.www.functions.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import cn.pririrex.www.activities.AlbumSelectActivity;
import cn.pririrex.www.activities.ImageGridActivity;
import cn.pririrex.www.utils.ScaledBitmapLoader;

import com.app.vipc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The photo picker: the device's albums, an album's pictures picked with their count on 确定, which
 * hands the picked paths over and closes the album list too.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    /** The media store: three pictures in two folders. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded successfully.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Uses the caller's projection as the columns while always adding two values per row,
            // so the picker must ask for exactly two columns, path first and folder second.
            // MatrixCursor.addRow throws IllegalArgumentException if the lengths differ.
            // Selection, arguments and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/DCIM/1.jpg", "Camera"});
            cursor.addRow(new Object[]{"/sdcard/Download/2.jpg", "Download"});
            cursor.addRow(new Object[]{"/sdcard/Download/3.jpg", "Download"});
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

    @Before
    public void setUp() {
        // "media" is the MediaStore authority, so the picker's media-store queries reach Media
        // instead of the device's store.
        Robolectric.buildContentProvider(Media.class).create("media");
        // Both fields are static: a path left in the cache or a confirmed flag left set would
        // change what this test sees.
        ScaledBitmapLoader.pathCache.clear();
        ScaledBitmapLoader.selectionConfirmed = false;
    }

    @Test
    public void pickPicturesOfAnAlbum() {
        ActivityController<AlbumSelectActivity> albums = Robolectric.buildActivity(AlbumSelectActivity.class).setup();
        GridView albumGrid = albums.get().findViewById(R.id.gridview);
        // Three pictures in the folders Camera and Download give two albums.
        assertEquals(2, albumGrid.getAdapter().getCount());
        // Position and id 1 are expected to be the Download album, as the extra asserted below
        // confirms.
        albumGrid.performItemClick(albumGrid.getAdapter().getView(1, null, albumGrid), 1, 1);
        Intent open = shadowOf(albums.get()).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Download", open.getStringExtra("album_name"));

        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, open).setup().get();
        GridView pictures = grid.findViewById(R.id.gridview);
        // Download holds two of the three pictures.
        assertEquals(2, pictures.getAdapter().getCount());
        // Clicks the image in a newly built view for position 0, not in a child laid out in the
        // grid.
        pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.image).performClick();
        TextView confirm = (TextView) grid.getSupportActionBar().getCustomView().findViewById(R.id.confirmBtn);
        // The picked count appears in parentheses after 确定.
        assertEquals("确定(1)", confirm.getText().toString());

        grid.getSupportActionBar().getCustomView().performClick();
        // Position 0 held 3.jpg, the later of Download's two cursor rows, so the grid's order is
        // not the cursor's order.
        assertEquals("/sdcard/Download/3.jpg", ScaledBitmapLoader.pathCache.get(0));
        assertTrue(grid.isFinishing());
        // The album list is only seen to finish after it passes through pause and resume, after
        // the grid confirmed the pick.
        albums.pause().resume();
        assertTrue(albums.get().isFinishing());
    }
}

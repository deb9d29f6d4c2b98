/*
 * Shows the device's photo albums in a grid. On create it sets up and refreshes the shared
 * AlbumHelper singleton, reads its buckets and binds them through an ImageBucketAdapter. Tapping a
 * bucket opens ImageGridActivity with that bucket's position and name. The static
 * ScaledBitmapLoader.selectionConfirmed flag ties the screens together: if it is set when this
 * screen resumes, the screen closes, so a confirmed selection also leaves the album list.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.pririrex.www.adapters.ImageBucketAdapter;
import cn.pririrex.www.entities.AlbumInfo;
import cn.pririrex.www.utils.AlbumHelper;
import cn.pririrex.www.utils.ScaledBitmapLoader;

import com.app.vipc.R;

import java.util.List;

public class AlbumSelectActivity extends BaseActivity {
    List<AlbumInfo> imageBuckets;
    AlbumHelper albumHelper;
    GridView gridView;
    ImageBucketAdapter adapter;
    /**
     * A static bitmap, decoded again on every loadAlbums call, that other classes can read and
     * that outlives this activity.
     */
    public static Bitmap addPhotoBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_bucket);
        getSupportActionBar().setTitle(getString(R.string.PhotoAlbum));

        albumHelper = AlbumHelper.getInstance();
        // The application context is used so the long-lived singleton does not hold a reference to
        // this activity.
        albumHelper.init(getApplicationContext());
        albumHelper.refresh();

        loadAlbums();
        initGrid();
    }

    private void loadAlbums() {
        imageBuckets = albumHelper.getImageBuckets(true);
        addPhotoBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.add_photo);
    }

    private void initGrid() {

        gridView = (GridView) findViewById(R.id.gridview);
        // The adapter and the click handler share the same imageBuckets list, so a grid position
        // is also an index into it.
        adapter = new ImageBucketAdapter(this, imageBuckets);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                albumHelper.refresh();
                Intent intent = new Intent(AlbumSelectActivity.this, ImageGridActivity.class);
                // The "image_list" extra carries the bucket's index, not a list.
                intent.putExtra("image_list", position);
                intent.putExtra("album_name",imageBuckets.get(position).getBucketName());
                startActivity(intent);
            }
        });
        // The up arrow is handled in onOptionsItemSelected, where it simply finishes.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        // Close this screen once the shared flag has been raised, clearing it first
        if(ScaledBitmapLoader.selectionConfirmed) {
            ScaledBitmapLoader.selectionConfirmed=false;
            finish();
        }
        // finish does not end this method, so super.onResume still runs when the screen is
        // closing.
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

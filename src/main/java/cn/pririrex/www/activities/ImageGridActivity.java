/*
 * Shows one device album's images in a grid and lets the user pick some. On confirm, the picked
 * paths are copied into the static ScaledBitmapLoader.pathCache. The album comes from the
 * "image_list" index over AlbumHelper's buckets, and its image list is shown in reversed order.
 * The adapter gets messageHandler so it can post a what-0 message, which shows the photo-limit
 * toast. The confirm button sets ScaledBitmapLoader.selectionConfirmed to true and the home button
 * sets it to false, so whatever runs after this screen can tell how it was closed.
 */
package cn.pririrex.www.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.pririrex.www.adapters.ImageGridAdapter;
import cn.pririrex.www.entities.AlbumInfo;
import cn.pririrex.www.entities.ImageItemInfo;
import cn.pririrex.www.utils.AlbumHelper;
import cn.pririrex.www.utils.ScaledBitmapLoader;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageGridActivity extends BaseActivity {

    /**
     * The chosen album's image list, reversed in place before the grid is built.
     */
    private List<ImageItemInfo> imageList;
    private ImageGridAdapter imageAdapter;
    private TextView confirmView;

    /**
     * Handles only what == 0, sent through the handler passed to ImageGridAdapter, by showing the
     * photo-limit toast; other codes are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    ToastUtils.show(ImageGridActivity.this, getString(R.string.PhotoNumberLimit));
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        // With no extra, index 0 is used, which is the first album in the bucket list.
        int albumIndex = getIntent().getIntExtra("image_list", 0);
        // AlbumHelper is given the application context before any buckets are read from it.
        AlbumHelper.getInstance().init(getApplicationContext());
        List<AlbumInfo> albumList = AlbumHelper.getInstance().getImageBuckets(true);
        imageList = albumList.get(albumIndex).getImageList();
        // Reverses the list object the album returns, so the grid shows the images in the opposite
        // order from how the album stores them.
        Collections.reverse(imageList);
        String albumName = this.getIntent().getExtras().getString("album_name");
        getSupportActionBar().setTitle(albumName);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater mInflater = LayoutInflater.from(ImageGridActivity.this);
        // The inflated view sits at the right of the action bar, and the whole view takes the
        // confirm tap, not only confirmBtn.
        View mCustomView = mInflater.inflate(R.layout.view_textview, null);
        confirmView = (TextView) mCustomView.findViewById(R.id.confirmBtn);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        getSupportActionBar().setCustomView(mCustomView, layoutParams);
        mCustomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // data可以是任意类型，你可以根据你的需要进行转换
                ArrayList temp = new ArrayList<>();
                // Copies the adapter's selected paths out of its map values into a plain list.
                for(Object str : imageAdapter.selectedPaths.values()){
                    temp.add(str);
                }
                // Paths are appended only while the cache holds fewer than 9, and paths already
                // there count too. For example, with 7 cached and 4 selected, only the first 2 are
                // added.
                for (int index = 0; index < temp.size(); index++) {
                    // 最多只能选择9张图片。
                    if (ScaledBitmapLoader.pathCache.size() < 9) {
                        ((List) ScaledBitmapLoader.pathCache).add(temp.get(index));
                    }
                }
                // Nothing in the cache even after the copy means there is nothing to return, so
                // the screen stays open.
                if(ScaledBitmapLoader.pathCache.size() == 0){
                    ToastUtils.show(ImageGridActivity.this, "您还未选择图片");
                    return;
                }
                // Only confirming sets selectionConfirmed to true, and the home button sets it to
                // false, so the flag records how the screen was left.
                ScaledBitmapLoader.selectionConfirmed = true;
                ImageGridActivity.this.finish();
                return;
            }
        });
        initGrid();
    }

    private void initGrid() {
        // 展示相册图片数据
        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // messageHandler is passed in so the adapter can ask for the limit toast.
        imageAdapter = new ImageGridAdapter(ImageGridActivity.this, imageList, messageHandler);
        gridView.setAdapter(imageAdapter);
        imageAdapter.setSelectionListener(new ImageGridAdapter.SelectionListener() {
            @Override
            public void onSelectionCountChanged(int selectedCount) {
                // Keeps the action-bar label in sync, e.g. the confirm text followed by "(3)" when
                // three images are selected.
                confirmView.setText(getString(R.string.confirm) + "(" + selectedCount + ")");
            }
        });

        // 图片展示item点击绑定
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 通知刷新页面
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Leaves pathCache as it is and only records that the user backed out.
                ScaledBitmapLoader.selectionConfirmed = false;
                this.finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        messageHandler = null;
    }
}

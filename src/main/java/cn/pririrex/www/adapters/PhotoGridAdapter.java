/*
 * Feeds a photo grid from the shared bitmap list in ScaledBitmapLoader: getCount and getView both
 * index ScaledBitmapLoader.bitmapCache by position. loadImages starts a background thread that
 * holds a lock on ScaledBitmapLoader.class and walks pathCache from the shared counter to its end.
 * For each path it scales the file, posts the add of the bitmap to the handler's thread, saves it
 * through FileUtils, advances counter and sends a what=1 message, which makes the handler call
 * notifyDataSetChanged. Because the Handler is built with no looper argument, the adapter must be
 * constructed on a thread that has a Looper, normally the main one.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.pririrex.www.utils.FileUtils;
import cn.pririrex.www.utils.ScaledBitmapLoader;

import com.app.vipc.R;

import java.io.IOException;

public class PhotoGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts at -1, which matches no grid position, until setSelectedPosition is called; the
     * adapter itself only stores it.
     */
    private int selectedPosition = -1;
    private boolean editMode;

    public PhotoGridAdapter(Context context) {
        super();
        this.context = context;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getCount() {
        // The count follows the shared cache, which grows only when the posted adds run on the
        // handler's thread, so it changes on the same thread that draws the grid.
        return ScaledBitmapLoader.bitmapCache.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed here; getView reads bitmaps straight from the cache.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        if (convertView == null) {
            holder = new ImageViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_gridview, parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.ivPhoto);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        // Uses the same list and index as getCount, so every position below the count has a
        // bitmap.
        holder.image.setImageBitmap(ScaledBitmapLoader.bitmapCache.get(position));

        return convertView;
    }

    /**
     * Bound to the looper of the thread that constructs the adapter; a what=1 message from the
     * loader thread makes the grid redraw there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Because counter persists between runs, a refresh loads only the paths added since the last
     * load.
     */
    public void refresh(){
        loadImages();
    }
    public void loadImages() {
        new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The class-wide lock keeps two loader threads, for
                                        // example from repeated refresh calls, from loading the
                                        // same counter index at once.
                                        synchronized (ScaledBitmapLoader.class) {
                                        // Runs until counter catches up with the path list; with
                                        // counter 2 and five paths, indices 2, 3 and 4 are loaded.
                                        while (ScaledBitmapLoader.counter != ScaledBitmapLoader.pathCache.size()) {
                                            Message msg;
                                            try {
                                                String path = ScaledBitmapLoader.pathCache.get(ScaledBitmapLoader.counter);
                                                System.out.println(path);
                                                final Bitmap bmp = ScaledBitmapLoader.loadScaledBitmap(path);
                                                // The add is posted rather than done here, so
                                                // bitmapCache only changes on the handler's thread;
                                                // the what=1 message sent below is queued after this
                                                // post, so the notify already sees the new bitmap.
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ScaledBitmapLoader.bitmapCache.add(bmp);
                                                    }
                                                });
                                                // The saved name is the path's last segment without
                                                // its extension, so "/sdcard/a/img_01.jpg" is saved
                                                // as "img_01".
                                                FileUtils.saveBitmap(bmp, "" + path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));
                                                // Advanced only after the save, so an IOException
                                                // from loading or saving goes to the catch, which
                                                // also advances it.
                                                ScaledBitmapLoader.counter++;
                                                msg = new Message();
                                                msg.what = 1;
                                                handler.sendMessage(msg);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                // a photo that can't be read is skipped, not retried for ever
                                                ScaledBitmapLoader.counter++;
                                            }
                                        }
                                        }
                                        // A last notify after the loop refreshes the grid even
                                        // when there was no new path to load.
                                        Message msg = new Message();
                                        msg.what = 1;
                                        handler.sendMessage(msg);
                                    }
                                }
        ).start();
    }
}

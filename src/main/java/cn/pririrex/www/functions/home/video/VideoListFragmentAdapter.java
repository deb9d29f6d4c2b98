/*
 * Shows a mixed list of video rows and "last read position" rows, with an inline player on each
 * video row. The list library calls onCreateDefViewHolder to build holders and convert to bind
 * them; convert hands off to convertItem, which picks the binding by item type. Video rows are
 * built as VideoViewHolder, so binding a video row depends on that holder type. Share and
 * row-click callbacks are stored in fields and read at click time, so they can be set after the
 * adapter is attached.
 */
package cn.pririrex.www.functions.home.video;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ManualPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.pririrex.www.callbacks.AppShareListener;
import cn.pririrex.www.callbacks.ItemClickListener;
import cn.pririrex.www.entities.home.VideoItem;
import cn.pririrex.www.utils.AppEntityClickListener;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.entities.home.VideoListModel;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class VideoListFragmentAdapter extends BaseMultiItemQuickAdapter {
    private Context context;
    /**
     * Each video row holder owns one player, created once along with its view and reused each time
     * the row is bound to another item.
     */
    public class VideoViewHolder extends BaseViewHolder{
        private ManualPlayer player;
        private VideoPlayerView playerView;
        public VideoViewHolder(View view) {
            super(view);
            playerView = (VideoPlayerView) view.findViewById(R.id.detail_player);
            // The adapter's context is cast to Activity, so the adapter must be built with an
            // Activity context or creating a video row fails.
            player = new ManualPlayer((Activity)context, playerView);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items arrive untyped from the raw base class, so they are cast here; every list element
        // must be a MultiItemEntity.
        convertItem(baseViewHolder, (MultiItemEntity) o);
    }

    public VideoListFragmentAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        this.context = context;
        // Only the "last read" type is given a layout here; video rows inflate their own layout in
        // onCreateDefViewHolder.
        addItemType(VideoListModel.ITEM_TYPE_LAST_READ_POSITION, R.layout.item_main_refresh);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Video rows need the custom holder with its player, so they bypass the base class, which
        // would build a plain BaseViewHolder from the registered layout.
        if(viewType == VideoListModel.ITEM_TYPE_VIDEO_INFO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_listitem,parent,false);
            holder = new VideoViewHolder(view);
        } else {
            holder = super.onCreateDefViewHolder(parent, viewType);
        }
        return holder;
    }


    protected void convertItem(BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case VideoListModel.ITEM_TYPE_VIDEO_INFO:
                // This cast works only because onCreateDefViewHolder made a VideoViewHolder for
                // this view type.
                bindVideoItem((VideoViewHolder) holder, (VideoItem) item);
                break;
            case VideoListModel.ITEM_TYPE_LAST_READ_POSITION:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when the click happens, so a listener set after
                        // binding still receives it.
                        if (clickListener != null) {
                            clickListener.onItemClick();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    private void bindVideoItem(final VideoViewHolder holder, final VideoItem videoItem) {
        // Appending an empty string turns the numeric count into text for setText.
        holder.setText(R.id.commentCountTv, videoItem.getCommentCount()+"");
        holder.setText(R.id.tagTv, videoItem.getTag());
        holder.setText(R.id.exo_controls_title2, videoItem.getTitle());
        holder.player.setTitle(videoItem.getTitle());
        holder.player.setPlayUri(videoItem.getVideo());
        // The player is tagged with the row's current adapter position, which changes as the
        // holder is reused.
        holder.player.setTag(holder.getAdapterPosition());
        // The image URL is copied into the app arguments before the click listener below is built
        // from the same app object; rows without app or arguments skip this.
        if (videoItem.getApp()!=null&&videoItem.getApp().getArguments()!=null)
            videoItem.getApp().getArguments().setItem4(videoItem.getImage());
        Glide.with(context)
                .load(CommonUtils.completeImageUrl(videoItem.getImage()))
                .asBitmap()
                .approximate()
                .placeholder(R.drawable.default_background)
                .error(R.drawable.default_background)
                .into(holder.playerView.getPreviewImage());
        holder.player.addVideoInfoListener(new VideoInfoListener() {
            @Override
            public void onPlayStart(long startTime) {
                // The position is read when playback starts, so only rows 0, 1 and 2 at that
                // moment log the top-three analytics event.
                if (holder.getAdapterPosition()<3)
                    MobclickAgent.onEvent(context, "Video_list_Top_3");
            }

            @Override
            public void onLoadingChanged() {

            }

            @Override
            public void onPlayerError(@Nullable ExoPlaybackException error) {

            }

            @Override
            public void isPlaying(boolean playing) {

            }

            @Override
            public void onPlayEnd() {
                holder.player.addVideoInfoListener(null);
            }
        });
        holder.getView(R.id.titlePnl).setOnClickListener(new AppEntityClickListener(videoItem.getApp(),context));
        holder.getView(R.id.shareIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share listener gets the item's app, title and URL; with no listener set, the
                // tap does nothing.
                if (shareListener != null) {
                    shareListener.onShare(videoItem.getApp(), videoItem.getTitle(), videoItem.getUrl());
                }
            }
        });
    }

    private AppShareListener shareListener;
    private ItemClickListener clickListener;
    public void setShareListener(AppShareListener shareListener) {
        this.shareListener = shareListener;
    }
    public void setClickListener(ItemClickListener listener) {this.clickListener = listener;}
}

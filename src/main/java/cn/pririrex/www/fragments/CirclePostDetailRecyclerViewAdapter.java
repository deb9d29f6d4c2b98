/*
 * Lays out a post detail list as the post at index 0, a placeholder at index 1 that renders as the
 * comment-count header, and then the comments. A "noComment" marker item is added at the end when
 * the post's count is zero. getItemViewType maps those positions and items to the count,
 * no-comment and comment view types and sends everything else to the parent adapter.
 * onBindViewHolder fills the count from the post, binds comment rows, and on the post row shows a
 * follow tag driven by post.isHasFocus. Tapping that tag calls the follow or unfollow service,
 * flips the state between 1 and 2 and rebinds row 0. A nested holder shows the post's images in a
 * three-column grid that opens an image browser at the tapped picture.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.net.ApiClientManager;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.ApiStatus;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.functions.image_browser.ImageBrowserActivity;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.views.CirclePostItemBaseViewHolder;

import com.app.vipc.R;
import com.app.vipc.databinding.CirclePostCommentItemBinding;
import com.app.vipc.databinding.CircleTotalCommentCountLayoutBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CirclePostDetailRecyclerViewAdapter extends MyCirclePlanRecyclerViewAdapter {
    public static final int TYPE_COMMENT = 101;
    public static final int TYPE_TOTAL_COUNT = 102;
    public static final int TYPE_NO_COMMENTS = 301;

    /**
     * The same object is placed at index 0, so follow-state changes made on it show up when row 0
     * is rebound.
     */
    public CircleBasePostItemInfo post;

    /**
     * The list is changed after it has been passed to the parent. Example: 3 comments give [post,
     * placeholder, c1, c2, c3]; an empty list with a comment count of 0 gives [post, placeholder,
     * noComment].
     */
    public CirclePostDetailRecyclerViewAdapter(List itemList, CircleBasePostItemInfo post) {
        super(itemList);
        this.post  = post;
        itemList.add(0, post);
        // The placeholder's contents are never read; position 1 alone makes it the count header.
        itemList.add(1, new CircleBasePostItemInfo());

        if(this.post.getCommentCount() == 0) {
            CircleBasePostItemInfo noComment = new CircleBasePostItemInfo();
            noComment.set_id("noComment");
            itemList.add(noComment);
        }
    }

    @Override
    public void addItems(List items) {
        // New items go to the end, after the "noComment" marker if one was added, and every row is
        // redrawn.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public String getLastId() {
        return super.getLastId();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is checked first, so the placeholder never reaches the id check. The post at
        // index 0 is handled by the last branch.
        if(position == 1) {
            return TYPE_TOTAL_COUNT;
        }else if("noComment".equals(this.items.get(position).get_id())){
            return TYPE_NO_COMMENTS;
        }else {
            return this.items.get(position) instanceof CirclePostItemCommentInfo ? TYPE_COMMENT : super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        CirclePostCommentItemBinding newCommentItemBinding;
        CircleTotalCommentCountLayoutBinding countBinding;

        switch(viewType) {
            case TYPE_COMMENT: {
                newCommentItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.circle_post_comment_item, parent, false);
                holder = new CommentViewHolder(newCommentItemBinding);
                break;
            }case TYPE_TOTAL_COUNT: {
                countBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.circle_total_comment_count_layout, parent, false);
                // This constructor fills only the count binding, so for this holder getItemBinding
                // returns null and getCountBinding is the binding to use.
                holder = new CommentViewHolder(countBinding);
                break;
            }case TYPE_NO_COMMENTS: {
                holder = new NoCommentsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_item_no_comments, parent, false));
                break;
            }
            default: {
                holder = super.onCreateViewHolder(parent, viewType);
            }
        }

        return holder;
    }



    @Override
    protected boolean isDetailMode() {
        return true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header shows the post's own comment count, not the number of comments loaded so far.
        if(position == 1) {
            CommentViewHolder viewHolder =  (CommentViewHolder)holder;
            viewHolder.getCountBinding().setCount(this.items.get(0).getCommentCount());
        }else if(holder instanceof CommentViewHolder) {
            CommentViewHolder viewHolder =  (CommentViewHolder)holder;
            viewHolder.getItemBinding().setComment((CirclePostItemCommentInfo)this.items.get(position));
            // Applies the new comment at once, so a recycled row does not briefly show the
            // previous comment.
            viewHolder.getItemBinding().executePendingBindings();
        }else {
            if(holder instanceof CirclePostItemBaseViewHolder) {
                // The follow tag is looked up on every bind, and each bind sets a new click
                // listener that matches the current state.
                ImageView focusTag = (ImageView) holder.itemView.findViewById(R.id.focusTag);
                ((CirclePostItemBaseViewHolder)holder).getPostBinding().setMaxLines(1000);
                // 1: already followed, 2: not followed yet, otherwise hidden
                switch(post.isHasFocus()) {
                    case 1: {
                        focusTag.setVisibility(View.VISIBLE);
                        focusTag.setImageResource(R.drawable.focused);
                        focusTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A user who is not logged in is sent to the login screen and no
                                // request is made.
                                if(!UserManager.getInstance().isLoggedIn()) {
                                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                                }else {
                                    ApiClientManager.getInstance().getCommunityExtraService()
                                            .unfollowUser(post.getUid()).enqueue(new ResponseCallback<ApiStatus>() {
                                        @Override
                                        protected void onSuccess(Response<ApiStatus> response) {
                                            super.onSuccess(response);
                                            // Only a successful reply changes the state. Moving to
                                            // 2 and rebinding row 0 replaces this listener with
                                            // the follow listener; a failed call leaves the tag as
                                            // it was.
                                            post.setHasFocus(2);
                                            notifyItemChanged(0);
                                        }
                                    });
                                }
                            }
                        });
                        break;
                    }
                    case 2: {
                        focusTag.setVisibility(View.VISIBLE);
                        focusTag.setImageResource(R.drawable.to_focus);
                        focusTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!UserManager.getInstance().isLoggedIn()) {
                                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                                }else {
                                    ApiClientManager.getInstance().getCommunityExtraService().followUser(post.getUid()).enqueue(new ResponseCallback<ApiStatus>() {
                                        @Override
                                        protected void onSuccess(Response<ApiStatus> response) {
                                            super.onSuccess(response);
                                            // Moving to 1 and rebinding row 0 shows the followed
                                            // image and installs the unfollow listener.
                                            post.setHasFocus(1);
                                            notifyItemChanged(0);
                                        }
                                    });
                                }
                            }
                        });
                        break;
                    }
                    default: {
                        focusTag.setVisibility(View.GONE);
                        break;
                    }
                }
            }
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Maps topic ids 1 to 4 to their labels; any other id, including 0 or a negative number,
     * returns an empty string.
     */
    public String getTopicName(int topicId) {
        String topicName = "";

        switch (topicId) {
            case 1: {
                topicName = "彩票圈";
                break;
            }
            case 2: {
                topicName = "热议篮球";
                break;
            }
            case 3: {
                topicName = "大话足球";
                break;
            }
            case 4: {
                topicName = "吹水聊天";
                break;
            }
        }

        return topicName;
    }

    /**
     * An inner class, because it reads the adapter's post to fill the image grid when the holder
     * is created.
     */
    public class NewHeaderViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView imageGird;

        public NewHeaderViewHolder(View itemView) {
            super(itemView);
            imageGird = (RecyclerView) itemView.findViewById(R.id.imageGird);
            imageGird.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            imageGird.setAdapter(new NewHeaderAdapter(post.getImages()));
        }

        public RecyclerView getImageGrid() {
            return imageGird;
        }

        public class NewHeaderAdapter extends RecyclerView.Adapter {
            private List<CircleBasePostItemInfo.Images> images;
            private ArrayList<String> keys = new ArrayList<String>();

            /**
             * A null image list makes the loop throw, and the exception is caught and logged, so
             * keys stays empty; getItemCount also reports 0 for a null list.
             */
            public NewHeaderAdapter(List<CircleBasePostItemInfo.Images> images) {
                this.images = images;

                try {
                    for(CircleBasePostItemInfo.Images i: images) {
                        keys.add(i.getKey());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createImageHolder(parent, viewType);
            }

            public ImageViewHolder createImageHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_view_image_detail, parent, false);
                return new ImageViewHolder(v);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindImage((ImageViewHolder) holder, position);
            }

            public void bindImage(final ImageViewHolder holder, final int position) {
                // Loads each image as a bitmap from its key. Glide caches the transformed result
                // on disk, downsamples it to about the view's size, and shows a solid placeholder
                // colour while loading.
                Glide.with(holder.getImageView().getContext())
                        .load(images.get(position).getKey())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .approximate()
                        .placeholder(R.color.newDivider6)
                        .into(holder.getImageView());
                holder.getImageView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            //使用bundle来传输
                            Bundle bundle = new Bundle();
                            // The whole list goes to the browser with the tapped position, so it
                            // opens on that image. If the list is not Serializable, the cast
                            // throws, the exception is caught and logged, and nothing opens.
                            bundle.putSerializable(ImageBrowserActivity.EXTRA_IMAGE_URLS, (Serializable)images);
                            bundle.putInt(ImageBrowserActivity.EXTRA_INDEX, position);
                            v.getContext().startActivity(new Intent(v.getContext(), ImageBrowserActivity.class)
                                    .putExtras(bundle));
                        }catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return images != null ? images.size() : 0;
            }

            public class ImageViewHolder extends RecyclerView.ViewHolder {
                private ImageView imageView;

                public ImageViewHolder(View itemView) {
                    super(itemView);
                    imageView = (ImageView) itemView;
                }

                public ImageView getImageView() {
                    return imageView;
                }
            }
        }

    }

    /**
     * Shared by comment rows and the count header. Each constructor fills exactly one binding and
     * leaves the other null.
     */
    public static class CommentViewHolder extends  RecyclerView.ViewHolder{
        private CirclePostCommentItemBinding itemBinding;
        private CircleTotalCommentCountLayoutBinding countBinding;

        public CommentViewHolder(CirclePostCommentItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

        public CommentViewHolder(CircleTotalCommentCountLayoutBinding countBinding) {
            super(countBinding.getRoot());
            this.countBinding = countBinding;
        }

        public CirclePostCommentItemBinding getItemBinding() {
            return itemBinding;
        }

        public CircleTotalCommentCountLayoutBinding getCountBinding() {
            return countBinding;
        }
    }

    /**
     * Has no binding of its own; its view comes from the circle_item_no_comments layout.
     */
    public class NoCommentsViewHolder extends RecyclerView.ViewHolder {

        public NoCommentsViewHolder(View itemView) {
            super(itemView);
        }


    }
}

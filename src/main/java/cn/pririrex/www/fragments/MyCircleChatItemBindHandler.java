/*
 * Creates and binds view holders for chat-type circle posts, which MyCirclePlanRecyclerViewAdapter
 * routes here through CHAT_VIEW_TYPE. createViewHolder inflates the image-grid stub and its nested
 * rows of three image slots: one row in list mode and three in detail mode. bindViewHolder fills
 * the post, grid and row bindings, and shows the extra rows only when the post has enough images.
 * A showFrom flag, set through the adapter, adds a source line, and a static binding adapter
 * colours the topic prefix of the post text.
 */
package cn.pririrex.www.fragments;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.AppEntityClickListener;
import cn.pririrex.www.views.CirclePostItemBaseViewHolder;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.CirclePostItemBinding;
import com.app.vipc.databinding.Images9LayoutBinding;
import com.app.vipc.databinding.LayoutImagesBinding;

public class MyCircleChatItemBindHandler {

    /**
     * The adapter returns this type for items whose type is 1; its value differs from the
     * adapter's own view-type constants.
     */
    public static final int CHAT_VIEW_TYPE = 11;

    private boolean showFrom = false;

    /**
     * Returns null when the grid stub is already inflated. The adapter passes a freshly inflated
     * binding on every call, so one of the two branches builds a holder.
     */
    public ViewHolder createViewHolder(CirclePostItemBinding binding, boolean isDetail) {
        ViewHolder viewHolder = null;

        // List mode inflates only the first row, which covers image indexes 0 to 2.
        if (!binding.images9LayoutStub.isInflated() && !isDetail) {
            Images9LayoutBinding chatBinding = DataBindingUtil.bind(binding.images9LayoutStub.getViewStub().inflate());

            LayoutImagesBinding topicsBinding = DataBindingUtil.bind(chatBinding.imagesStub.getViewStub().inflate());
            viewHolder = new ViewHolder(binding.getRoot(), binding, chatBinding, topicsBinding);
        } else if (!binding.images9LayoutStub.isInflated() && isDetail) {
            // Detail mode inflates three rows, giving up to nine image slots (indexes 0 to 8).
            final Images9LayoutBinding chatBinding = DataBindingUtil.bind(binding.images9LayoutStub.getViewStub().inflate());

            LayoutImagesBinding topicBinding = DataBindingUtil.bind(chatBinding.imagesStub.getViewStub().inflate());
            LayoutImagesBinding imageBinding1 = DataBindingUtil.bind(chatBinding.images2Stub.getViewStub().inflate());
            LayoutImagesBinding imageBinding2 = DataBindingUtil.bind(chatBinding.images3Stub.getViewStub().inflate());
            viewHolder = new ViewHolder(binding.getRoot(), binding, chatBinding, topicBinding, imageBinding1, imageBinding2);
        }


        return viewHolder;
    }

    public void bindViewHolder(ViewHolder viewHolder, CircleBasePostItemInfo post, int position, MyCirclePlanRecyclerViewAdapter adapter) {

        viewHolder.getPostBinding().setPostItem(post);
        viewHolder.getPostBinding().executePendingBindings();

        viewHolder.getChatBinding().setPostInfo(post);
        // The grid binding's position variable is fed the post binding's maxLines value rather
        // than the adapter position.
        viewHolder.getChatBinding().setPosition(viewHolder.getPostBinding().getMaxLines());
        viewHolder.getChatBinding().executePendingBindings();

        // Each row binding shows three consecutive images picked by index; the first row always
        // takes 0, 1 and 2.
        viewHolder.getTopicBinding().setItem(post);
        viewHolder.getTopicBinding().setPosition(0);
        viewHolder.getTopicBinding().setSecondPosition(1);
        viewHolder.getTopicBinding().setThirdPosition(2);
        viewHolder.getTopicBinding().executePendingBindings();

        // The extra rows are null for holders built in list mode, so only detail holders reach
        // this block.
        if (viewHolder.getImageBinding1() != null) {
            // Example: 5 images shows this row with indexes 3 to 5, while 3 images hides it. The
            // explicit GONE matters because a recycled holder may still show a row from an earlier
            // post.
            if (post.getImages() != null && post.getImages().size() > 3) {
                viewHolder.getImageBinding1().getRoot().setVisibility(View.VISIBLE);
                viewHolder.getImageBinding1().setItem(post);
                viewHolder.getImageBinding1().setPosition(3);
                viewHolder.getImageBinding1().setSecondPosition(4);
                viewHolder.getImageBinding1().setThirdPosition(5);
                viewHolder.getImageBinding1().executePendingBindings();
            } else {
                viewHolder.getImageBinding1().getRoot().setVisibility(View.GONE);
            }
        }

        if (viewHolder.getImageBinding2() != null) {
            // The third row needs more than six images, e.g. 7 images shows it with indexes 6 to
            // 8.
            if (post.getImages() != null && post.getImages().size() > 6) {
                viewHolder.getImageBinding2().getRoot().setVisibility(View.VISIBLE);
                viewHolder.getImageBinding2().setItem(post);
                viewHolder.getImageBinding2().setPosition(6);
                viewHolder.getImageBinding2().setSecondPosition(7);
                viewHolder.getImageBinding2().setThirdPosition(8);
                viewHolder.getImageBinding2().executePendingBindings();
            } else {
                viewHolder.getImageBinding2().getRoot().setVisibility(View.GONE);
            }
        }

        // The from view is only touched when the flag is on; with the flag off it is left as it
        // was.
        if (showFrom) {
            AQuery aQuery = new AQuery(viewHolder.itemView);
            aQuery.id(R.id.from).visibility(View.VISIBLE).text("来自 " + post.getFrom());
        }

        // Without a page the link row is hidden. Otherwise it shows the page title, and a click is
        // handed to AppEntityClickListener with the page's app and link.
        if (post.getPage() == null) {
            viewHolder.getPostBinding().linkText.setVisibility(View.GONE);
        } else {
            viewHolder.getPostBinding().linkText.setVisibility(View.VISIBLE);
            viewHolder.getPostBinding().linkText.setText(post.getPage().getTitle());
            viewHolder.getPostBinding().linkText.setOnClickListener(new AppEntityClickListener(post.getPage().getApp(), post.getPage().getLink(), viewHolder.itemView.getContext()));
        }

    }

    /**
     * Prepends the topic and a space to the content and greys the topic part. Example: topic "#A#"
     * and content "hi" give "#A# hi" with grey over characters 0 to 3. With no topic the text
     * starts with a space and the span is empty. A null info leaves the view unchanged.
     */
    @BindingAdapter(value = {"bind:content"})
    public static void bindContent(TextView view, CircleBasePostItemInfo info) {
        if (info != null) {
            String topics = info.getTopic() == null ? "" : info.getTopic();
            String content = topics + " " + info.getContent();
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(MyApplication.context.getResources().getColor(R.color.textGrey)), 0, topics.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);
        }
    }


    /**
     * Holds the nested bindings next to the post binding. The four-argument constructor, used in
     * list mode, leaves both extra rows null, and bindViewHolder checks for that.
     */
    public static class ViewHolder extends CirclePostItemBaseViewHolder {

        private Images9LayoutBinding chatBinding;
        private LayoutImagesBinding topicBinding, imageBinding1, imageBinding2;

        public ViewHolder(View view, CirclePostItemBinding dataBinding, Images9LayoutBinding chatBinding, LayoutImagesBinding topicsBinding) {
            super(view, dataBinding);
            this.chatBinding = chatBinding;
            this.topicBinding = topicsBinding;
        }

        public ViewHolder(View view, CirclePostItemBinding dataBinding, Images9LayoutBinding chatBinding, LayoutImagesBinding topicsBinding, LayoutImagesBinding imageBinding1, LayoutImagesBinding imageBinding2) {
            super(view, dataBinding);
            this.chatBinding = chatBinding;
            this.topicBinding = topicsBinding;
            this.imageBinding1 = imageBinding1;
            this.imageBinding2 = imageBinding2;
        }


        @Override
        public CirclePostItemBinding getPostBinding() {
            return postBinding;
        }

        public Images9LayoutBinding getChatBinding() {
            return chatBinding;
        }

        public LayoutImagesBinding getTopicBinding() {
            return topicBinding;
        }

        public LayoutImagesBinding getImageBinding1() {
            return imageBinding1;
        }

        public LayoutImagesBinding getImageBinding2() {
            return imageBinding2;
        }
    }

    /**
     * Only affects binds done after the call; rows already on screen keep their state until they
     * are rebound.
     */
    public void setShowFrom(boolean showFrom) {
        this.showFrom = showFrom;
    }
}

/*
 * Binds circle feed posts into RecyclerView rows of several types. The constructor registers six
 * view-type constants with their layouts, and convert casts each item to T and dispatches on the
 * holder's view type. Text and image rows run author/content, image and like/comment binding in
 * that order. Ad rows get only author/content, and unsupported rows are left as inflated. The
 * bindings attach clicks that open profile, detail, image browser or login screens. likePost runs
 * a scale animation and a like request together, sharing a two-flag array so the row is rebound
 * only after both have finished.
 */
package cn.pririrex.www.functions.circle;

import app.net.ApiClientManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.activities.CirclePostItemDetailActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.PostInfo;
import cn.pririrex.www.functions.AnimationLoader;
import cn.pririrex.www.functions.image_browser.ImageBrowserActivity;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.AppEntityClickListener;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;

import retrofit2.Response;

/**
 * <p>
 * 朋友圈通用帖子格式适配器
 * <p>
 */
public abstract class CircleBaseAdapter<T extends CircleBasePostItemInfo> extends BaseMultiItemQuickAdapter {

    /**
     * 无法支持的
     */
    public static final int ITEM_TYPE_NOT_SUPPORT = 1000;
    /**
     * 纯文本
     */
    public static final int ITEM_TYPE_TEXT = 1;
    /**
     * 一张图
     */
    public static final int ITEM_TYPE_ONE_IMAGE = 2;
    /**
     * 两张图
     */
    public static final int ITEM_TWO_IMAGES_TYPE = 3;
    /**
     * 三张或更多图
     */
    public static final int ITEM_THREE_IMAGES_TYPE = 4;
    /**
     * 广告
     */
    public static final int ITEM_TYPE_AD = 5;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The unchecked cast assumes every list element is a T; any other element type throws
        // ClassCastException here.
        convertByType(holder, (T) item);
    }

    protected void convertByType(BaseViewHolder holder, final T info) {
        // Dispatch uses the holder's view type rather than inspecting the item, so the layout
        // registered in the constructor decides which binding runs.
        switch (holder.getItemViewType()) {
            // Unsupported posts get no binding at all; their layout is shown exactly as inflated.
            case ITEM_TYPE_NOT_SUPPORT:
                break;
            case ITEM_TYPE_TEXT:
            case ITEM_TYPE_ONE_IMAGE:
            case ITEM_TWO_IMAGES_TYPE:
            case ITEM_THREE_IMAGES_TYPE:
                convertNormalItem(holder, info);
                break;
            case ITEM_TYPE_AD:
                // Ads reuse only the author and content binding, with no images or like counts,
                // and an exception is printed rather than propagated out of the adapter.
                try {
                    bindAuthorAndContent(holder, info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The whole row by its view type; subclasses bind their own rows around it.
     */
    protected void convertBaseItem(BaseViewHolder holder, CircleBasePostItemInfo item) {
        // Casts to T and re-enters the same dispatch as convert, so callers holding only the base
        // type get identical binding.
        convertByType(holder, (T) item);
    }

    /**
     * A text or image post; subclasses add their labels after it.
     */
    protected void convertNormalItem(BaseViewHolder holder, CircleBasePostItemInfo item) {
        // All three steps share one try, so an exception in author binding skips image and like
        // binding for that row.
        try {
            bindAuthorAndContent(holder, (T) item);
            bindImages(holder, (T) item);
            bindLikeAndComment(holder, (T) item);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 绑定头像和内容
     *
     * @param holder
     * @param info
     */
    protected void bindAuthorAndContent(final BaseViewHolder holder, final T info) throws Exception {
        // The avatar placeholder is used both while loading and on error, and dontAnimate makes
        // the image appear without a transition.
        Glide.with(holder.itemView.getContext())
                .load(info.getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.new_avatar_place_holder)
                .dontAnimate()
                .error(R.drawable.new_avatar_place_holder)
                .into((CircleImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.nickName, info.getNickname());
        holder.setText(R.id.postTime, info.getPostTime());
        // With a topic, the text becomes topic plus a space plus content, and only the topic
        // characters are greyed; topic "#abc" and content "hi" give "#abc hi" with the span over
        // 0..4.
        if (null != info.getTopic() && info.getTopic().length() > 0) {
            SpannableString ss = new SpannableString(info.getTopic() + " " + info.getContent());
            ss.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.textGrey)), 0, info.getTopic().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.content, ss);
        } else {
            holder.setText(R.id.content, info.getContent());
        }

        // Admin wins over expert; otherwise the label is set to empty so a recycled row does not
        // keep the previous post's title.
        if (info.getUserTitle().isAdmin()) {
            holder.setText(R.id.expert, "管理员");
        } else if (info.getUserTitle().isExpert()) {
            holder.setText(R.id.expert, "特约专家");
        } else {
            holder.setText(R.id.expert, "");
        }

        // Both branches set the tag visibility explicitly, so a reused row never keeps a pin tag
        // from an earlier post.
        if (info.isTop()) {
            holder.setVisible(R.id.tag, true);
        } else {
            holder.setVisible(R.id.tag, false);
        }

        holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), CircleOtherSheetActivity.class);
                // Only a logged-in viewer whose user id equals the post's uid gets the own-sheet
                // screen; everyone else, including logged-out viewers, gets the other-user sheet
                // with the same uid and nickname extras.
                if (UserManager.getInstance().isLoggedIn() && info.getUid().equals(CommonHelper.getUserId())) {
                    intent = new Intent(holder.itemView.getContext(), CircleMySheetActivity.class);
                }
                intent.putExtra("uid", info.getUid());
                intent.putExtra("nickName", info.getNickname());
                holder.itemView.getContext().startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole post goes to the detail screen under the key "info" as a Serializable
                // extra.
                bundle.putSerializable("info", info);
                v.getContext().startActivity(new Intent(v.getContext(), CirclePostItemDetailActivity.class).putExtras(bundle));
            }
        });

        // Visibility is set before the null check, so rows without a page hide a link view a
        // recycled row may have shown.
        holder.setVisible(R.id.link, null != info.getPage()); // 设置帖子跳转链接
        if (null != info.getPage()) {
            holder.setText(R.id.link, info.getPage().getTitle())
                    .setOnClickListener(R.id.link, new AppEntityClickListener(info.getPage().getApp(), info.getPage().getLink(), holder.itemView.getContext()));
        }
    }

    /**
     * 绑定喜欢和评论数
     *
     * @param holder
     * @param info
     */
    protected void bindLikeAndComment(final BaseViewHolder holder, final T info) {
        // Counts are turned into strings by concatenation so the CharSequence setText is used
        // rather than the int one, which would treat the number as a resource id.
        holder.setText(R.id.like, info.getWonderful() + "");
        holder.setText(R.id.commentCount, info.getCommentCount() + "");

        // The row is clickable only while myWonder is 0; the listener rechecks with < 1, so a
        // listener left from an earlier bind cannot send a second like.
        holder.getView(R.id.likeRoot).setClickable(info.getMyWonder() == 0);
        holder.getView(R.id.likeRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getMyWonder() < 1) {
                    likePost(holder, info);
                }
            }
        });

        // The icon follows the same myWonder test, so after likePost sets it to 1 and the row
        // rebinds, the liked drawable shows.
        if (info.getMyWonder() < 1) {
            holder.getView(R.id.likeImage).setBackgroundResource(R.drawable.like);
        } else {
            holder.getView(R.id.likeImage).setBackgroundResource(R.drawable.like_already);
        }
    }

    /**
     * 绑定帖子的图片
     *
     * @param holder
     * @param info
     */
    private void bindImages(final BaseViewHolder holder, final T info) {
        // A null or empty image list returns before any image view is touched.
        if (null == info.getImages() || info.getImages().size() <= 0) {
            return;
        }
        int index = 0;
        for (final CircleBasePostItemInfo.Images images : info.getImages()) {
            // At most three images are loaded, one per fixed slot from getImageViewId; a post with
            // five images fills indices 0, 1 and 2 and then stops.
            if (index > 2)
                break;
            ImageView imageView = holder.getView(getImageViewId(index));
            // Each key gets a fixed query suffix, is decoded as a bitmap and cached in its
            // transformed form, with a divider color as placeholder.
            Glide.with(holder.itemView.getContext()).load(images.getKey() + "?imageView2/0/q/20").asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).approximate().placeholder(R.color.newDivider6).into(imageView);
            // The index is copied into a final local so each listener keeps its own slot number
            // after the loop moves on.
            final int position = index;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The browser receives the full image list, not just the three shown, plus the
                    // tapped slot as its starting index; the cast needs the list to be
                    // Serializable at runtime.
                    bundle.putSerializable(ImageBrowserActivity.EXTRA_IMAGE_URLS, (Serializable) info.getImages());
                    bundle.putInt(ImageBrowserActivity.EXTRA_INDEX, position);
                    v.getContext().startActivity(new Intent(v.getContext(), ImageBrowserActivity.class).putExtras(bundle));
                }
            });
            index++;
        }
        //第三项item图集中，如果还有更多图片，显示出来
        if (holder.getItemViewType() == ITEM_THREE_IMAGES_TYPE && info.getImages().size() > 3) {
            // On a three-image row with more than three images the counter shows the total, e.g.
            // five images give "5图".
            holder.getView(R.id.imageCount).setVisibility(View.VISIBLE);
            holder.setText(R.id.imageCount, info.getImages().size() + "图");
        } else if (info.getImages().size() == 3) {
            holder.getView(R.id.imageCount).setVisibility(View.GONE);
        }
    }

    /**
     * 获取图片id
     *
     * @param index
     * @return
     */
    private int getImageViewId(int index) {
        int id;
        // Maps slots 0 to 2 to the three image views and anything else to 0, which bindImages
        // never asks for because its loop stops after index 2.
        switch (index) {
            case 0:
                id = R.id.imageOne;
                break;
            case 1:
                id = R.id.imageTwo;
                break;
            case 2:
                id = R.id.imageThree;
                break;
            default:
                id = 0;
                break;
        }
        return id;
    }

    /**
     * 显示喜欢的动画
     *
     * @param holder
     * @param info
     */
    public void likePost(final BaseViewHolder holder, final T info) {
        // Logged-out users are sent to the login screen, and nothing is animated or sent.
        if (!UserManager.getInstance().isLoggedIn()) {
            holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), LoginActivity.class));
            return;
        }

        //模拟多线程同步
        final boolean[] flags = new boolean[]{false, false};

        // flags[0] marks server success and flags[1] the animation end; whichever finishes second
        // calls notifyItemChanged, so the new count appears only once the animation has played.
        Animation scaleAnim = AnimationLoader.loadScaleAnimation(holder.itemView.getContext());
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                flags[1] = true;
                if (flags[0]) {
                    // The position is read when the callback fires, so it is the holder's layout
                    // position at that moment.
                    notifyItemChanged(holder.getLayoutPosition());
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        holder.getView(R.id.likeImage).startAnimation(scaleAnim);

        // The body carries wonderful = 1 and the request targets the post by its id.
        PostInfo postInfo = new PostInfo();
        postInfo.setWonderful(1);
        ApiClientManager.getInstance().getCommunityExtraService().setPostWonderful(info.get_id(), postInfo).enqueue(new ResponseCallback<PostInfo>() {
            @Override
            protected void onSuccess(Response<PostInfo> response) {
                super.onSuccess(response);
                // The model is updated before any rebind, so the row then shows the liked icon and
                // a count one higher, e.g. 7 becomes 8. If the request fails, flags[0] stays false
                // and the animation end causes no rebind.
                info.setMyWonder(1);
                info.setWonderful(info.getWonderful() + 1);
                flags[0] = true;
                if (flags[1]) {
                    notifyItemChanged(holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Holds the same list reference given to the base adapter, so getLastPostId sees whatever the
     * adapter's data list contains.
     */
    protected List<T> posts;

    public CircleBaseAdapter(List list) {
        super(list);
        this.posts = list;
        // Each constant convertByType switches on is registered here with its layout; a type added
        // there needs a layout added here too.
        addItemType(ITEM_TYPE_NOT_SUPPORT, R.layout.circle_item_not_support);
        addItemType(ITEM_TYPE_TEXT, R.layout.circle_item_wihout_images);
        addItemType(ITEM_TYPE_ONE_IMAGE, R.layout.cirlce_item_one_image);
        addItemType(ITEM_TWO_IMAGES_TYPE, R.layout.cirlce_item_two_images);
        addItemType(ITEM_THREE_IMAGES_TYPE, R.layout.cirlce_item_three_images);
        addItemType(ITEM_TYPE_AD, R.layout.circle_item_advertisement);
    }

    public String getLastPostId() {
        // Gives the id of the last post in the list, or an empty string when the list is null or
        // empty.
        return null != posts && !posts.isEmpty() ? posts.get(posts.size() - 1).get_id() : "";
    }
}

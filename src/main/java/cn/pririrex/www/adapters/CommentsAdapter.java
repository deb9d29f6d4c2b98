/*
 * Binds the comment page's mixed list: an article web view, section headers, comment rows with
 * nested replies, and a no-comments placeholder. The library calls convert for each row, which
 * casts the item to MultiItemEntity and picks a binder by the view type registered in the
 * constructor. Comment rows post a like request to the comment service and fire a CommentEvent on
 * the default EventBus when tapped. The web view row gets its own holder, which loads the link of
 * the ArticleItem at data index 0. That item must therefore be first in the list.
 */
package cn.pririrex.www.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.entities.ReplyList;
import cn.pririrex.www.events.CommentEvent;
import cn.pririrex.www.functions.AnimationLoader;
import cn.pririrex.www.model.User;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.FloorViewFactory;
import cn.pririrex.www.utils.ResponseCallback;
import de.hdodenhof.circleimageview.CircleImageView;
import cn.pririrex.www.views.FloorView;
import cn.pririrex.www.views.JsInteractiveWebview;

import app.net.ApiClientManager;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import retrofit2.Response;

public class CommentsAdapter extends BaseMultiItemQuickAdapter {
    public static final int ITEM_TYPE_WEBVIEW = 3;
    public static final int ITEM_TYPE_NO_COMMENTS = 4;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        convertEntity(holder, (MultiItemEntity) item);
    }

    /**
     * Each view type maps to one layout: 12 for comment rows, 7 for section headers, plus the
     * no-comments and web view types. Items must report one of these types, because convertEntity
     * casts on the same codes.
     */
    public CommentsAdapter(List data) {
        super(data);
        addItemType(12, R.layout.item_comment_page_listview);
        addItemType(7, R.layout.header_article_comment);
        addItemType(ITEM_TYPE_NO_COMMENTS, R.layout.circle_item_no_comments);
        addItemType(ITEM_TYPE_WEBVIEW, R.layout.item_article_webview);
    }

    /**
     * Type 12 must hold a CommentInfo and type 7 an ArticleItem, or the casts throw. The
     * no-comments row has nothing to bind and falls to the default branch.
     */
    protected void convertEntity(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 12:
                convertComment(helper, (CommentInfo) item);
                break;
            case 7:
                convertHeader(helper, (ArticleItem) item);
                break;
            case ITEM_TYPE_WEBVIEW:
                helper.itemView.requestFocus();
                break;
            default:
        }
    }

    private void convertComment(BaseViewHolder helper, final CommentInfo item) {
        final CommentInfo info = item;
        CircleImageView avatar = (CircleImageView) helper.getView(R.id.avatar);
        com.bumptech.glide.Glide.with(helper.itemView.getContext()).load(item.getAvatar())
                .asBitmap().placeholder(R.drawable.new_avatar_place_holder)
                .into(avatar);
        helper.setText(R.id.tvNickName, info.getNickname());
        helper.setText(R.id.tvTime, formatTime(info.getSubmitTime()));
        helper.setText(R.id.Source, getSourceText(info.getSource()));
        helper.setText(R.id.tvComment, info.getContent());
        final TextView supportCount = (TextView) helper.getView(R.id.tvSupportCount);
        // The row stops reacting to clicks once the comment is liked, so it cannot be liked twice.
        helper.getView(R.id.commentRoot).setClickable(!info.isSupported());
        final ImageView supportImage = (ImageView) helper.getView(R.id.commentImage);
        supportImage.setImageResource(info.isSupported() ? R.drawable.like_already : R.drawable.like);
        supportCount.setText(""+info.getWonderful());
        helper.getView(R.id.commentRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.isSupported()) {
                    // The row is refreshed only after both the animation has finished (flag 1) and
                    // the data has been updated (flag 0). Whichever step finishes last calls
                    // notifyItemChanged, so the scale animation is not cut off by a rebind.
                    final boolean[] isDown = {false, false};
                    Animation anim = AnimationLoader.loadScaleAnimation(helper.itemView.getContext());
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            isDown[1] = true;
                            if (isDown[0]) {
                                notifyItemChanged(helper.getAdapterPosition());
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    supportImage.startAnimation(anim);
                    // The request is sent before the local count and flag change. The UI updates
                    // immediately and does not wait for the server reply.
                    supportComment(info);
                    item.setWonderful(item.getWonderful()+1);
                    item.setSupported(true);
                    isDown[0] = true;
                    if (isDown[1]) {
                        notifyItemChanged(helper.getAdapterPosition());
                    }
                }
            }
        });
        FloorView replyRoot = (FloorView) helper.getView(R.id.ReplyRoot);
        // Holders are recycled, so reply views from the row's previous comment are removed before
        // deciding whether to show new ones.
        replyRoot.removeAllViews();
        if (info.getReplies() != null && info.getReplies().size() != 0) {
            replyRoot.setVisibility(View.VISIBLE);
            replyRoot.setComments(new ReplyList(info.getReplies()));
            replyRoot.setFactory(new FloorViewFactory());
            replyRoot.setBoundDrawable(mContext.getResources().getDrawable(R.drawable.shape_sub_floor));
            // The factory, background and binder are set before init(), which builds the nested
            // floor views from these values.
            replyRoot.bindComment(info, helper.getAdapterPosition());
            replyRoot.setBinder(this);
            replyRoot.init();
        } else {
            replyRoot.setVisibility(View.GONE);
        }

        // Tapping anywhere else on the row posts a CommentEvent carrying the comment's id, text,
        // nickname and the CommentInfo itself. Whatever reply UI subscribes to the default
        // EventBus receives it.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentEvent event = new CommentEvent();
                event.setReplyId(info.get_id());
                event.setContent(info.getContent());
                event.setReplyNickname(info.getNickname());
                event.setReplyComment(info);
                de.greenrobot.event.EventBus.getDefault().post(event);
            }
        });
    }

    private void convertHeader(BaseViewHolder helper, ArticleItem item) {
        // 设置头部名称
        TextView tv = (TextView) helper.getView(R.id.tvHint);
        tv.setText(item.getName());
        //设置 icon
        String category = item.getCategory();
        // Category "1" and "2" select an icon. Any other value, including null, gives 0, and 0
        // shows no left drawable.
        int icon = "1".equals(category) ? R.drawable.hot_comment_palceholder
                : "2".equals(category) ? R.drawable.new_commnet_placeholder
                : 0;
        tv.setCompoundDrawablesWithIntrinsicBounds(icon,
                0, 0, 0);
    }

    /**
     * An empty list makes get(-1) throw; the exception is caught and "" is returned. The same ""
     * comes back when the last item is a header or placeholder rather than a comment.
     */
    public String getLastCommentId() {
        try {
            MultiItemEntity entity = (MultiItemEntity) getData().get(getData().size() - 1);
            if (entity instanceof CommentInfo) {
                CommentInfo commentInfo = (CommentInfo) entity;
                return commentInfo.get_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Maps the client source code to a "来自" label. Null or any unlisted code gives an empty
     * string, so the Source view shows nothing.
     */
    private String getSourceText(String source) {
        if (source == null) return "";
        switch (source) {
            case "web":
                return "来自 " + "网页版";
            case "ios":
                return "来自 " + "iOS客户端";
            case "android":
                return "来自 " + "Android客户端";
            case "weixin":
                return "来自 " + "微信";
            case "mars":
                return "来自 " + "火星";
            default:
                return "";
        }
    }

    /**
     * Keeps characters 5–9, a space, then characters 11–15 of the submit time. A 19-character
     * timestamp becomes an 11-character label. Null, empty, or strings of 16 characters or fewer
     * give "".
     */
    private String formatTime(String commentTime) {
        if (cn.pririrex.www.utils.StringUtils.isNotEmpty(commentTime)
                && commentTime.length() > 16) {
            return commentTime.substring(5, 10) + " " + commentTime.substring(11, 16);
        }
        return "";
    }

    /**
     * The request body sends the comment id and the current user's vid; the id also goes into the
     * call itself. Only a successful response records the analytics event.
     */
    private void supportComment(CommentInfo info) {
        JsonObject json = new JsonObject();
        User user = UserManager.getInstance().getUser();
        json.addProperty("commentId", info.get_id());
        json.addProperty("vid", user.getVId());
        ApiClientManager.getInstance().getCommentService()
                .supportComment(info.get_id(), json).enqueue(new ResponseCallback<JsonObject>() {
            @Override
            protected void onSuccess(Response<JsonObject> response) {
                super.onSuccess(response);
                MobclickAgent.onEvent(mContext, "onCommentSupportClicked");
            }
        });

    }

    /**
     * Only the web view type gets a custom holder. The empty view reloads the page when tapped,
     * and the error listener shows it on page error and hides it once the page loads. All other
     * types use the library's default inflation.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_WEBVIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_webview, parent, false);
            final View emptyView = view.findViewById(R.id.emptyViewRoot);
            final JsInteractiveWebview webview = (JsInteractiveWebview) view.findViewById(R.id.articleWebview);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webview.reload();
                }
            });
            webview.setJsWebviewErrorListener(new JsInteractiveWebview.JsWebviewErrorListener() {
                @Override
                public void onPageLoaded() {
                    emptyView.setVisibility(View.GONE);
                }

                @Override
                public void onPageError() {
                    emptyView.setVisibility(View.VISIBLE);
                }
            });
            return new WebviewHeaderHolder(view);
        } else {
            return super.onCreateDefViewHolder(parent, viewType);
        }
    }

    private class WebviewHeaderHolder extends BaseViewHolder {
        public WebviewHeaderHolder(View view) {
            super(view);
            // 延迟加载文章页面
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((JsInteractiveWebview) view.findViewById(R.id.articleWebview)).loadUrl(
                            ((ArticleItem) getData().get(0)).getLink());
                }
            }, 300);
            view.requestFocus();
        }
    }
}

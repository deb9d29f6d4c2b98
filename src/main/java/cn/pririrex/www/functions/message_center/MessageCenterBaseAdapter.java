/*
 * Binds message-center rows for multi-type lists. convert casts each item to T and passes it
 * through convertInfo to bindContent. bindContent sets the content text and a quoted original
 * article or post line with a click handler, then calls the subclass's bindDetail and bindTime.
 * Subclasses choose the layout for each item type, how the detail and time are shown, and whether
 * the post screen opens in reply mode. buildSpannable is the shared helper for two-color text, and
 * getLastId supplies the paging cursor.
 */
package cn.pririrex.www.functions.message_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.CirclePostItemDetailActivity;
import cn.pririrex.www.entities.messagecenter.MessageItemInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public abstract class MessageCenterBaseAdapter<T extends MessageItemInfo> extends BaseMultiItemQuickAdapter {
    /**
     * Item type keys: reply adapters register 1 and 2, and comment adapters register 3 and 4, each
     * mapped to a layout.
     */
    public static final int TYPE_REPLY_FIRST = 1;
    public static final int TYPE_REPLY_SECOND = 2;
    public static final int TYPE_COMMENT_FIRST = 3;
    public static final int TYPE_COMMENT_SECOND = 4;

    @Override protected void convert(BaseViewHolder helper, Object item) {
        convertInfo(helper, (T)item);
    }

    public MessageCenterBaseAdapter(List data) {
        super(data);
    }

    protected void convertInfo(BaseViewHolder helper, final T info) {
        // A new AQuery is made for each bind, over this row's view.
        final AQuery query = new AQuery(helper.itemView);
        bindContent(query, helper, info);
    }

    protected void bindContent(final AQuery query, BaseViewHolder helper, final T info) {
        helper.setText(R.id.tvContent, info.getContent());
        if (info.getArticle() != null) {
            // The boundary of 4 covers just the tag "#原文#". The following ": " and the title take
            // the second color at size 15.
            query.id(R.id.PostText).text(buildSpannable("#原文#: " + info.getArticle().getTitle(), query.getContext(), 4, R.color.textGrey, R.color.textBlack, 15));
            // If an item has both an article and a chat, the chat block below runs afterwards, and
            // its text and listener replace these.
            query.id(helper.itemView).clicked(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        // Only items with from == 1 open a web page; the others only clear the red
                        // point.
                        if (info.getFrom() == 1) {
                            if (info.getArticle().getUrl().contains("article")) {
                                // The article id is the last path segment of the url
                                String[] urlArray = info.getArticle().getUrl().split("/");
                                // For example, a url ending in "/article/123" gives aid "123".
                                String aid = urlArray[urlArray.length - 1];
                                query.getContext().startActivity(new Intent(query.getContext(), ArticleWebviewActivity.class).putExtra("webview_params", aid));
                            } else {
                                query.getContext().startActivity(new Intent(query.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", info.getArticle().getUrl()));
                            }
                        }
                        // Hides this row's unread marker once the row has been tapped.
                        if (query.id(R.id.redPoint).getImageView().getVisibility() == View.VISIBLE) {
                            query.id(R.id.redPoint).visibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (info.getChat() != null) {
            query.id(R.id.PostText).text(buildSpannable("#原帖#: " + info.getChat().getContent(), query.getContext(), 4, R.color.textGrey, R.color.textBlack, 15));
            query.id(helper.itemView).clicked(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Bundle b = new Bundle();
                    // The chat object is changed in place with the post id and type flags before
                    // it is sent, so later binds see these values.
                    info.getChat().setPostId(info.getPostId());
                    info.getChat().setType(1);
                    info.getChat().setPostType(1);
                    b.putSerializable("info", info.getChat());
                    b.putSerializable("messageInfo", info);
                    b.putBoolean("reply", isReplyMode());
                    v.getContext().startActivity(new Intent(v.getContext(), CirclePostItemDetailActivity.class).putExtras(b));
                }
            });
        }
        bindDetail(info, query, helper.getItemViewType(), R.color.textBlue, R.color.textGrey, 12);
        // Formatting and then parsing drops the time to whole seconds. If parsing fails, date
        // stays null and is still passed to bindTime.
        SimpleDateFormat simpleDateFormatUtil = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormatUtil.parse(simpleDateFormatUtil.format(info.getSubmitTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        bindTime(query, date);
    }

    // Colors the text before the boundary with the first color and the rest with the second
    protected SpannableString buildSpannable(final String content, final Context context, final int boundary, final int colorFirst, final int colorSecond, int textSize) {
        SpannableString spannableString = new SpannableString(content);
        // For example, content "#原帖#: hi" with boundary 4 colors characters 0 to 3 with colorFirst
        // and characters 4 to the end with colorSecond.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorFirst)), 0, boundary, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorSecond)), boundary, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A size of 0 leaves the size unchanged. Any other size is applied in dp, and only to the
        // part after the boundary.
        if (textSize != 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(textSize, true), boundary, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    protected abstract void bindDetail(final T info, final AQuery query, int type, final int colorFirst, final int colorSecond, int textSize);

    public abstract void bindTime(final AQuery query, Date date);

    public abstract boolean isReplyMode();

    // Id of the last loaded item, used as the cursor for loading more
    public String getLastId() {
        // On an empty list the index is -1; the exception is caught and an empty string is
        // returned.
        String from_id = "";
        try {
            from_id = ((T)getData().get(getData().size() - 1)).get_id();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return from_id;
    }
}

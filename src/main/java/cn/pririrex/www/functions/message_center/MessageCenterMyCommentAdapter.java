/*
 * Shows the user's own comments in the message center, with the same layout registered for both
 * comment item types. Rows with at least one reply are labeled as my reply and show the first
 * reply as name, colon, text. Rows without replies are labeled as my comment and hide the reply
 * view. Time is shown in relative form, and the post screen opens outside reply mode.
 */
package cn.pririrex.www.functions.message_center;

import android.view.View;

import cn.pririrex.www.entities.messagecenter.MessageCenterMyCommentItemInfo;
import cn.pririrex.www.utils.CommonUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class MessageCenterMyCommentAdapter extends MessageCenterBaseAdapter<MessageCenterMyCommentItemInfo> {

    public MessageCenterMyCommentAdapter(List<MessageCenterMyCommentItemInfo> data) {
        super(data);
        addItemType(TYPE_COMMENT_FIRST, R.layout.item_message_center_my_comment);
        addItemType(TYPE_COMMENT_SECOND, R.layout.item_message_center_my_comment);
    }

    @Override protected void bindContent(AQuery query, BaseViewHolder helper, MessageCenterMyCommentItemInfo info) {
        super.bindContent(query, helper, info);
    }

    @Override protected void bindDetail(MessageCenterMyCommentItemInfo info, AQuery query, int type, final int colorFirst, final int colorSecond, int textSize) {
        if (info.getReplies().size() > 0) {
            query.id(R.id.tvUserName).textColor(query.getContext().getResources().getColor(R.color.textGrey)).text("我的回复");
            // For example, nickname "ab" gives the prefix "ab : " of length 5. Those 5 characters
            // take colorFirst, and the reply text takes colorSecond.
            String prefix = info.getReplies().get(0).getNickname() + " : ";
            query.id(R.id.reply).visibility(View.VISIBLE).text(buildSpannable(prefix + info.getReplies().get(0).getContent(), query.getContext(), prefix.length(), colorFirst, colorSecond, textSize));
        } else {
            query.id(R.id.tvUserName).textColor(query.getContext().getResources().getColor(R.color.textGrey)).text("我的评论");
            query.id(R.id.reply).visibility(View.GONE);
        }
    }

    @Override public void bindTime(AQuery query, Date date) {
        // The date may be null when parsing failed in bindContent.
        query.id(R.id.tvTime).text(CommonUtils.formatRelativeTime(date));
    }

    @Override public boolean isReplyMode() {
        return false;
    }
}

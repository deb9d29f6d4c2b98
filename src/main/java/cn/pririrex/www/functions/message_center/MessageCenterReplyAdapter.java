/*
 * Shows replies that others made to the current user, with one layout registered for both reply
 * item types. After the shared binding, it marks unread rows with a red point and loads the avatar
 * with Glide. It shows the nickname and a source label chosen by from. It hides tvTime and puts
 * the time in tvTimeTwo. The first reply, if any, is shown with a "me" prefix, and the post screen
 * opens in reply mode.
 */
package cn.pririrex.www.functions.message_center;

import android.view.View;

import cn.pririrex.www.entities.messagecenter.MessageCenterReplyItemInfo;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.utils.CommonUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class MessageCenterReplyAdapter extends MessageCenterBaseAdapter<MessageCenterReplyItemInfo> {

    public MessageCenterReplyAdapter(List<MessageCenterReplyItemInfo> data) {
        super(data);
        addItemType(TYPE_REPLY_FIRST, R.layout.item_message_center_reply);
        addItemType(TYPE_REPLY_SECOND, R.layout.item_message_center_reply);
    }

    @Override protected void bindContent(AQuery query, BaseViewHolder helper, MessageCenterReplyItemInfo info) {
        super.bindContent(query, helper, info);
        // The first entries are the unread replies
        if (helper.getAdapterPosition() < MessageCenterManager.getInstance().getUnreadMessageCount()) {
            query.id(R.id.redPoint).visibility(View.VISIBLE);
        } else {
            query.id(R.id.redPoint).visibility(View.GONE);
        }
        Glide.with(helper.itemView.getContext()).load(info.getAvatar()).asBitmap().placeholder(R.drawable.avatar_place_holder).into(query.id(R.id.ivAvatar).getImageView());
        query.id(R.id.tvUserName).text(info.getNickname());
        query.id(R.id.tvTime).visibility(View.GONE);

        // from == 1 picks the news label; every other value picks the circle label.
        query.id(R.id.from).text(info.getFrom() == 1 ? "来自：资讯" : "来自：圈子");
    }

    @Override protected void bindDetail(MessageCenterReplyItemInfo info, AQuery query, int type, final int colorFirst, final int colorSecond, int textSize) {
        if (info.getReplies().size() > 0) {
            // The prefix "我 : " is 4 characters, so the color boundary is 4.
            String prefix = "我" + " : ";
            query.id(R.id.reply).visibility(View.VISIBLE).text(buildSpannable(prefix + info.getReplies().get(0).getContent(), query.getContext(), prefix.length(), colorFirst, colorSecond, textSize));
        } else {
            // This overwrites the nickname set in bindContent, because bindDetail runs inside
            // super.bindContent before the nickname line.
            query.id(R.id.tvUserName).textColor(query.getContext().getResources().getColor(R.color.textGrey)).text("我的评论");
            query.id(R.id.reply).visibility(View.GONE);
        }
    }

    @Override public void bindTime(AQuery query, Date date) {
        query.id(R.id.tvTimeTwo).visibility(View.VISIBLE).text(CommonUtils.formatRelativeTime(date));
    }

    @Override public boolean isReplyMode() {
        return true;
    }
}

/*
 * Maps each message kind to a layout and binds it. Shared parts go through the base adapter, and
 * this class adds the avatar, the reply and copy gestures, the notice link and the bet rows. Bet
 * kinds 104 and 105 are not registered with addItemType; they get their own holder from
 * onCreateDefViewHolder. The login switch is read at tap time, so a change applies to rows already
 * bound.
 */
package cn.pririrex.www.functions.liveroom.chat;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.LiveMessageItem;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.events.CopyEvent;
import cn.pririrex.www.events.LiveReplyEvent;
import cn.pririrex.www.functions.liveroom.LiveChatBaseAdapter;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Chat rows (LiveMessageItem types): a user's message (100) or the host's (201) with avatar,
 * name, time and the "@name:" of the message it answers, the room notice with its link (102),
 * pictures (202, gif 203), bets (104/105) and unknown kinds (101). A tap on the name answers that
 * user (LiveReplyEvent; in a room that wants login, a guest is sent to login); a long press on the
 * text copies it (CopyEvent).
 */
public class ChatMessageAdapter extends LiveChatBaseAdapter<LiveMessageItem> {

    /**
     * false until setLoginRequired is called, so by default a guest's tap posts the reply event.
     */
    private boolean loginRequired;

    public ChatMessageAdapter(List<LiveMessageItem> data, Context context) {
        super(data, context);
        // 100 and 201 share one layout and one binding.
        addItemType(100, R.layout.item_live_chat);
        addItemType(201, R.layout.item_live_chat);
        addItemType(101, R.layout.item_live_text);
        addItemType(102, R.layout.item_live_link);
        addItemType(202, R.layout.item_live_image);
        addItemType(203, R.layout.item_live_image_gif);
    }

    /**
     * Whether the room wants its users signed in (its login switch).
     */
    public void setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

    @Override
    protected void bindContent(BaseViewHolder helper, final LiveMessageItem item) {
        // The base binding runs first, and the switch adds the parts of each kind.
        super.bindContent(helper, item);
        switch (helper.getItemViewType()) {
            case 100:
            case 201:
                bindHostAndTime(helper, item);
                bindMessageContent(helper, item);
                // The avatar path goes through completeImageUrl, with the placeholder shown while
                // it loads.
                Glide.with(context).load(CommonUtils.completeImageUrl(item.getA()))
                        .placeholder(R.drawable.avatar_place_holder).into((ImageView) helper.getView(R.id.avatar));
                // Listeners are set on every bind, so a recycled row acts on the item it now
                // shows, not the one it held before.
                helper.getView(R.id.host).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (loginRequired && !UserManager.getInstance().isLoggedIn()) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Carries the sender's name n and vid to whoever builds the reply.
                            EventBus.getDefault().post(new LiveReplyEvent(item.getN(), item.getVid()));
                        }
                    }
                });
                helper.getView(R.id.content).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        CopyEvent copyEvent = new CopyEvent();
                        copyEvent.setContent(item.getC().getM());
                        EventBus.getDefault().post(copyEvent);
                        // Returning true consumes the press, so no click follows it.
                        return true;
                    }
                });
                break;
            case 101:
                bindHostAndTime(helper, item);
                // Kind 101 keeps the name and time but replaces the body with an update prompt.
                helper.setText(R.id.content, "[不支持的消息类型，请更新客户端]");
                break;
            case 102:
                helper.setText(R.id.content, item.getC().getM());
                helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLink(item);
                    }
                });
                break;
            case 202:
            case 203:
                bindImage(helper, item);
                break;
            case 104:
            case 105:
                bindHostAndTime(helper, item);
                // Bet rows show the content's title rather than its text m.
                helper.setText(R.id.content, item.getC().getTitle());
                bindBet(helper, item);
                break;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // 104 and 105 inflate item_live_bet into a MyBetViewHolder; every other kind goes to the
        // layouts registered above.
        if (viewType == 104 || viewType == 105) {
            return new MyBetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_bet, parent, false));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }
}

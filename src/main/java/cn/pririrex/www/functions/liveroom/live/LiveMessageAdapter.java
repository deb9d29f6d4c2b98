/*
 * Renders live commentary rows of LiveMessageItem2 by view type. The constructor maps type codes
 * to layouts, and onCreateDefViewHolder gives bet types 104 and 105 a MyBetViewHolder. bindContent
 * and convert route to convertMessage, which binds host, time and content per type; bindImage
 * routes to bindText. All three cast the item to LiveMessageItem2. Except for type 101, every
 * row's content view gets a long press that posts a CopyEvent with the message text.
 */
package cn.pririrex.www.functions.liveroom.live;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.events.CopyEvent;
import cn.pririrex.www.entities.LiveMessageInfo;
import cn.pririrex.www.entities.LiveMessageItem2;
import cn.pririrex.www.functions.liveroom.LiveChatBaseAdapter;
import cn.pririrex.www.views.CenteredImageSpan;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LiveMessageAdapter extends LiveChatBaseAdapter {

    public static final int TYPE_LIVE_IMAGE = 301;
    public static final int TYPE_LIVE_TEXT = 302;
    public static final int TYPE_LIVE_GIF = 303;


    @Override
    protected void bindContent(BaseViewHolder helper, LiveMessageInfo item) {
        convertMessage(helper, (LiveMessageItem2) item);
    }

    @Override
    public void bindImage(BaseViewHolder helper, LiveMessageInfo item) {
        bindText(helper, (LiveMessageItem2) item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Object multiItem) {
        convertMessage(helper, (LiveMessageItem2) multiItem);
    }

    public LiveMessageAdapter(List data, Context context) {
        super(data, context);
        // Types 100, 101 and TYPE_LIVE_TEXT share item_live_text. Types 104 and 105 are not
        // registered here; onCreateDefViewHolder builds them.
        addItemType(100, R.layout.item_live_text);
        addItemType(TYPE_LIVE_IMAGE, R.layout.item_live_image);
        addItemType(TYPE_LIVE_GIF, R.layout.item_live_image_gif);
        addItemType(TYPE_LIVE_TEXT, R.layout.item_live_text);
        addItemType(102, R.layout.item_live_link);
        addItemType(101, R.layout.item_live_text);
    }

    protected void convertMessage(BaseViewHolder helper, final LiveMessageItem2 item) {
        // Base fields are bound first, then the type-specific content below.
        super.bindContent(helper, item);
        switch (helper.getItemViewType()) {
            case 100:
                bindHostAndTime(helper, item);
                bindMessageContent(helper, item);
                break;
            case 101:
                //不支持的消息类型
                bindHostAndTime(helper, item);
                helper.setTextColor(R.id.content, context.getResources().getColor(R.color.textNewRed));
                helper.setText(R.id.content, "[不支持的消息类型，请更新客户端]");
                // This return skips the long-press copy listener attached after the switch.
                return;
            case 102:
                bindHostAndTime(helper, item);
                bindLink(helper, item);
                break;
            case 104:
            case 105:
                bindHostAndTime(helper, item);
                helper.setTextColor(R.id.content, context.getResources().getColor(R.color.textBlack));
                // Bet rows show the title in black, then bindBet fills the bet part.
                helper.setText(R.id.content, item.getC().getTitle());
                bindBet(helper, item);
                break;
            case TYPE_LIVE_TEXT:
                // Unlike the other types, this one gets no bindHostAndTime call.
                bindAtMention(helper, item);
                break;
            case TYPE_LIVE_IMAGE:
            case TYPE_LIVE_GIF:
                bindHostAndTime(helper, item);
                bindText(helper, item);
                break;
            default:
                break;
        }
        if (helper.getView(R.id.content) != null) {
            // The text is read from item.getC().getM() at press time; any exception there is
            // printed and the press is still consumed.
            helper.getView(R.id.content).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    try {
                        CopyEvent copyEvent = new CopyEvent();
                        copyEvent.setContent(item.getC().getM());
                        EventBus.getDefault().post(copyEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });
        }
    }

    private void bindLink(BaseViewHolder helper, final LiveMessageItem2 item) {
        // Two leading spaces: index 0 is replaced by the link icon, and the colour span runs from
        // index 1 to the end. Example: "abc" becomes "  abc", with the icon at 0 and blue on
        // indices 1 to 4.
        SpannableString content = new SpannableString("  "+item.getC().getM());
        Drawable drawable = context.getResources().getDrawable(R.drawable.link_icon);
        int x = 10;
        int y = 0;
        // The bounds shift the icon 10 px to the right inside its span.
        drawable.setBounds(x, y, drawable.getIntrinsicWidth()+x, drawable.getIntrinsicHeight()+y);
        ImageSpan span = new CenteredImageSpan(drawable);
        content.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.BgBlue4)), 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.content, content);
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(item);
            }
        });
    }

    public void bindText(BaseViewHolder helper, final LiveMessageItem2 item) {
        super.bindImage(helper, item);
        helper.setTextColor(R.id.content, context.getResources().getColor(R.color.textBlack));
        // A null t is shown as an empty string.
        helper.setText(R.id.content, item.getC().getT()==null?"":item.getC().getT());
    }

    /**
     * Layout for bet rows, used by onCreateDefViewHolder; subclasses can override it to use
     * another layout.
     */
    protected int getBetLayout() {
        return R.layout.item_live_bet;
    }

    private void bindAtMention(BaseViewHolder helper, final LiveMessageItem2 item) {
        // Example: un "u1" and text "hi" give "@u1:hi", with black on indices 0 to 4 and the
        // clickable blue span from 4 to the end.
        String atStr = "@" + item.getUn() + ":";
        String content = item.getC().getM();
        SpannableString marked = new SpannableString(atStr + content);
        marked.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textBlack)), 0, atStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            /**
             * 改写该方法去除下划线
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.BgBlue4));
                ds.setUnderlineText(false);
            }
        };
        marked.setSpan(clickable, atStr.length(), marked.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.content, marked);
        ((TextView) helper.getView(R.id.content)).setMovementMethod(LinkMovementMethod.getInstance());
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(item);
            }
        });
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Bet types bypass the base inflation and use getBetLayout with MyBetViewHolder.
        if (viewType == 104 || viewType == 105) {
            View view = LayoutInflater.from(parent.getContext()).inflate(getBetLayout(), parent, false);
            holder = new MyBetViewHolder(view);
        } else {
            holder = super.onCreateDefViewHolder(parent, viewType);
        }
        return holder;
    }
}

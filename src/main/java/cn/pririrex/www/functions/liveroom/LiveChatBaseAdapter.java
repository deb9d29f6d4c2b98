/*
 * Binds live chat messages to RecyclerView rows by item type, through a multi-type quick adapter
 * whose data list it also keeps as messages. convert sends each row to bindContent, which fills
 * text rows, not-open notices and appointment rows. bindImage, bindBet and bindMessageContent are
 * further bind helpers that bindContent does not call. openLink routes a message's link to the
 * in-app browser, the AppActionHandler or the system browser. Bet rows use MyBetViewHolder, whose
 * radio buttons post a BetSelectionEvent on the EventBus when checked, and binding position 0
 * reports onTopReached to the registered listener.
 */
package cn.pririrex.www.functions.liveroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.pririrex.www.handler.AppActionHandler;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LiveMessageInfo;
import cn.pririrex.www.events.BetSelectionEvent;
import cn.pririrex.www.functions.image_browser.ImageBrowserActivity;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.views.AppointmentView;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class LiveChatBaseAdapter<T extends LiveMessageInfo> extends BaseMultiItemQuickAdapter<T, com.chad.library.adapter.base.BaseViewHolder> {
    public static final int TYPE_HEADER = 100;
    public static final int TYPE_EMOJI = 101;
    public static final int TYPE_IMAGE = 102;
    public static final int TYPE_TEXT = 103;
    public static final int TYPE_BET_SINGLE = 104;
    public static final int TYPE_BET_DOUBLE = 105;
    public static final int TYPE_NOT_OPEN = 106;
    public static final int TYPE_TO_MARK = 107;
    private LiveMatchInfo matchInfo;
    protected Context context;
    /**
     * Same list reference handed to super(data); clearMessages and onBindViewHolder work on it
     * directly.
     */
    protected List<T> messages;
    protected OnTopReachedListener listener;
    protected AppActionHandler sdkLauncher;

    /**
     * Registers layouts for the text, not-open and to-mark types only; the other TYPE_* constants
     * get no layout in this constructor.
     */
    public LiveChatBaseAdapter(List<T> data, Context context) {
        super(data);
        this.context = context;
        this.messages = data;
        sdkLauncher = new AppActionHandler("", context, null, 0);
        addItemType(TYPE_TEXT, R.layout.item_live_text);
        addItemType(TYPE_NOT_OPEN, R.layout.item_live_not_open);
        addItemType(TYPE_TO_MARK, R.layout.item_live_to_mark);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder baseViewHolder, T item) {
        bindContent(baseViewHolder, item);
    }

    protected void bindContent(com.chad.library.adapter.base.BaseViewHolder basebaseViewHolder, T message) {
        // A null message leaves the recycled row showing whatever it held before.
        if (message == null) {
            return;
        }
        int itemType = basebaseViewHolder.getItemViewType();
        // Item types other than these three are left unbound by this switch.
        switch (itemType) {
            case TYPE_TEXT:
                bindHostAndTime(basebaseViewHolder, message);
                bindTextContent(basebaseViewHolder, message);
                break;
            case TYPE_NOT_OPEN:
                basebaseViewHolder.setText(R.id.hint, message.getC().getM());
                break;
            case TYPE_TO_MARK:
                ((AppointmentView) basebaseViewHolder.getView(R.id.appointmentView))
                                .setMatchInfo(matchInfo);
                break;
        }
    }

    protected void bindHostAndTime(com.chad.library.adapter.base.BaseViewHolder basebaseViewHolder, T message) {
        // Exceptions from reading the name or time are printed and swallowed, so bindTextContent
        // still runs afterwards.
        try {
            basebaseViewHolder.setText(R.id.host, message.getN());
            basebaseViewHolder.setText(R.id.time, message.getD());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindTextContent(com.chad.library.adapter.base.BaseViewHolder basebaseViewHolder, T message) {
        // Text color comes from getH parsed by Color.parseColor, e.g. "#FF0000" for red; the text
        // itself is getM.
        basebaseViewHolder.setTextColor(R.id.content, Color.parseColor(message.getC().getH()));
        basebaseViewHolder.setText(R.id.content, message.getC().getM());
    }

    /**
     * Empties the shared list in place without notifying the view; replaceMessages follows it with
     * addData in the same UI-thread task.
     */
    public void clearMessages() {
        if (messages != null) {
            messages.clear();
        }
    }

    /**
     * Holder for bet rows with up to three radio options, each showing an entry read by index from
     * the message's getSelections list.
     */
    public class MyBetViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
        private RadioGroup betGroup;
        private RadioButton leftButton;
        private RadioButton middleButton;
        private RadioButton rightButton;
        /**
         * Index into getSelections that the right button shows: 1 for single bets with two
         * options, 2 for double bets with three options.
         */
        private int selectedIndex;

        public MyBetViewHolder(View itemView) {
            super(itemView);
            betGroup = (RadioGroup) itemView.findViewById(R.id.betRadioGroup);
            leftButton = (RadioButton) itemView.findViewById(R.id.left);
            middleButton = (RadioButton) itemView.findViewById(R.id.middle);
            rightButton = (RadioButton) itemView.findViewById(R.id.right);

        }

        /**
         * Each listener restyles its own label whenever its check changes, and posts a
         * BetSelectionEvent only when checked, carrying the radio group, event id, title, bet type
         * and chosen selection. Listeners are attached before the initial unselected labels are
         * set. Throws if getSelections is shorter than the indexes used; for example, a double bet
         * with two selections fails at get(2), and bindBet catches that.
         */
        public void bindOptions(int viewType, final T info, final Context context) throws Exception {
            if (viewType == TYPE_BET_SINGLE) {
                // Single bets hide the middle option; the right button shows selection 1.
                middleButton.setVisibility(View.GONE);
                selectedIndex = 1;
            } else if (viewType == TYPE_BET_DOUBLE) {
                // Double bets show selection 1 in the middle and selection 2 on the right.
                middleButton.setVisibility(View.VISIBLE);
                selectedIndex = 2;
                middleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Also fires on uncheck, so the label returns to unselected colors when
                        // the group moves the check to another option.
                        compoundButton.setText(buildOddsText(info.getC().getSelections().get(1).getDesc(), info.getC().getSelections().get(1).getOdd(), b, context));
                        if (b) {
                            BetSelectionEvent event = new BetSelectionEvent();
                            event.setRadioGroup(betGroup);
                            event.setEventId(info.getC().getId());
                            event.setTitle(info.getC().getTitle());
                            event.setBetType(info.getC().getBetType());
                            event.setSelection(info.getC().getSelections().get(1));
                            EventBus.getDefault().post(event);
                        }
                    }
                });
                middleButton.setText(buildOddsText(info.getC().getSelections().get(1).getDesc(), info.getC().getSelections().get(1).getOdd(), false, context));
            }
            leftButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    try {
                        compoundButton.setText(buildOddsText(info.getC().getSelections().get(0).getDesc(), info.getC().getSelections().get(0).getOdd(), b, context));
                        if (b) {
                            BetSelectionEvent event = new BetSelectionEvent();
                            event.setRadioGroup(betGroup);
                            event.setEventId(info.getC().getId());
                            event.setTitle(info.getC().getTitle());
                            event.setBetType(info.getC().getBetType());
                            event.setSelection(info.getC().getSelections().get(0));
                            EventBus.getDefault().post(event);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            rightButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    try {
                        // selectedIndex is read when the event fires, so it reflects the latest
                        // bindOptions call on this holder.
                        compoundButton.setText(buildOddsText(info.getC().getSelections().get(selectedIndex).getDesc(), info.getC().getSelections().get(selectedIndex).getOdd(), b, context));
                        if (b) {
                            BetSelectionEvent event = new BetSelectionEvent();
                            event.setRadioGroup(betGroup);
                            event.setEventId(info.getC().getId());
                            event.setTitle(info.getC().getTitle());
                            event.setBetType(info.getC().getBetType());
                            event.setSelection(info.getC().getSelections().get(selectedIndex));
                            EventBus.getDefault().post(event);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            leftButton.setText(buildOddsText(info.getC().getSelections().get(0).getDesc(), info.getC().getSelections().get(0).getOdd(), false, context));
            rightButton.setText(buildOddsText(info.getC().getSelections().get(selectedIndex).getDesc(), info.getC().getSelections().get(selectedIndex).getOdd(), false, context));
        }

        /**
         * Builds "desc odds" with one color span over the description plus the space, and another
         * over the odds. For desc "Home" and odds "1.85" the string is "Home 1.85", with spans
         * [0,5) and [5,9). Selected labels use White and yellow6; unselected labels use textBlack
         * and textGrey6.
         */
        private SpannableString buildOddsText(String desc, String odds, boolean selected, Context context) {
            String str = desc + " " + odds;
            SpannableString spannableString = new SpannableString(str);
            if (selected) {
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.White)), 0, desc.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow6)), desc.length() + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textBlack)), 0, desc.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textGrey6)), desc.length() + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }

        public RadioGroup getBetGroup() {
            return betGroup;
        }
    }

    @Override
    public void onBindViewHolder(com.chad.library.adapter.base.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int itemCount = messages.size();
        // Binding the first row of a non-empty list means the newest message is on screen;
        // LiveChatBaseFragment, as listener, clears its unread hint then.
        if (position == 0 && itemCount > 0) {
            if (listener != null) {
                listener.onTopReached();
            }
        }
    }

    public void setListener(OnTopReachedListener listener) {
        this.listener = listener;
    }

    public interface OnTopReachedListener {
        public void onTopReached();
    }

    /**
     * With no sdk entry, an own-site getL opens BrowserWebviewActivity with the URL as
     * "webview_params". With a "browser" sdk entry, an own-site item0 goes through sdkLauncher
     * with item0 and item1. Any other sdk type always goes through sdkLauncher. Any exception is
     * printed and the tap does nothing more.
     */
    protected void openLink(T message) {
        try {
            // Links on the app's own site open in the in-app browser, others externally
            if (message.getC().getSdk() == null) {
                if (isOwnSiteUrl(message.getC().getL())) {
                    context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", message.getC().getL()));
                } else {
                    openExternalUrl(message.getC().getL());
                }
            } else {
                if ("browser".equals(message.getC().getSdk().getType())) {
                    if (isOwnSiteUrl(message.getC().getSdk().getArguments().getItem0())) {
                        sdkLauncher.openLiveOrBrowser(message.getC().getSdk().getType(), message.getC().getSdk().getArguments().getItem0(), message.getC().getSdk().getArguments().getItem1());
                    } else {
                        openExternalUrl(message.getC().getSdk().getArguments().getItem0());
                    }
                } else {
                    sdkLauncher.openLiveOrBrowser(message.getC().getSdk().getType(), message.getC().getSdk().getArguments().getItem0(), message.getC().getSdk().getArguments().getItem1());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isOwnSiteUrl(String url) {
        boolean isOwnSite = false;
        try {
            String host = Uri.parse(url).getHost();
            if (host != null) {
                host = host.toLowerCase(Locale.ROOT);
                if (host.equals("appsite.example") || host.endsWith(".appsite.example")) {
                    isOwnSite = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOwnSite;
    }

    public void openExternalUrl(String url) {
        try {
            // Empty URLs are ignored, and failures while opening the browser are printed and
            // swallowed.
            if (!StringUtils.isEmpty(url)) {
                CommonUtils.openUrlInBrowser(url, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The thumbnail is loaded from getI with a fixed query appended, and the decoded result is
     * cached on disk. Tapping opens ImageBrowserActivity with a one-item list holding the plain
     * key and its getF format.
     */
    public void bindImage(com.chad.library.adapter.base.BaseViewHolder holder, T messageInfo) {
        Glide.with(holder.itemView.getContext())
                .load(messageInfo.getC().getI() + "?imageView2/0/q/20")
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .approximate()
                .placeholder(R.color.newDivider6)
                .into((ImageView) holder.getView(R.id.image));
        // Built on each bind and captured by the click listener, so a tap opens the image of the
        // message last bound to this row.
        final List<CircleBasePostItemInfo.Images> imageList = new ArrayList<CircleBasePostItemInfo.Images>();
        CircleBasePostItemInfo.Images image = new CircleBasePostItemInfo.Images();
        image.setKey(messageInfo.getC().getI());
        image.setFormat(messageInfo.getC().getF());
        imageList.add(image);
        holder.getView(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(ImageBrowserActivity.EXTRA_IMAGE_URLS, (Serializable) imageList);
                view.getContext().startActivity(new Intent(view.getContext(), ImageBrowserActivity.class).putExtras(bundle));
            }
        });
    }

    public void bindBet(com.chad.library.adapter.base.BaseViewHolder holder, T messageInfo) {
        // Bet rows must be bound with a MyBetViewHolder; any other holder type throws
        // ClassCastException at this cast, which sits outside the try.
        MyBetViewHolder myBetViewHolder = (MyBetViewHolder) holder;
        try {
            // Clearing first drops a check left over from a recycled row. The old listeners see an
            // uncheck, which only restyles and posts nothing, before bindOptions replaces them.
            myBetViewHolder.getBetGroup().clearCheck();
            myBetViewHolder.bindOptions(holder.getItemViewType(), messageInfo, context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void bindMessageContent(com.chad.library.adapter.base.BaseViewHolder holder, T messageInfo) {
        holder.setTextColor(R.id.content, context.getResources().getColor(R.color.textBlack));
        String originalMessage = messageInfo.getC().getM();
        // With a getUn name the text becomes "@name:message"; for example, getUn "Tom" and getM
        // "hi" give "@Tom:hi". Otherwise the message shows alone. The color is reset to black
        // first because rows are recycled.
        holder.setText(R.id.content, messageInfo.getUn() != null ? "@" + messageInfo.getUn() + ":" + messageInfo.getC().getM() : originalMessage);
    }

    /**
     * Stored for TYPE_TO_MARK rows; rows already bound are not rebound here, so callers notify
     * afterwards, as LiveChatBaseFragment.setMatchInfo does.
     */
    public void setMatchInfo(LiveMatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }
}

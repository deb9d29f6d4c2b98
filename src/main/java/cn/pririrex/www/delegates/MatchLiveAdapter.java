/*
 * Abstract binder for live match rows over any MatchLiveBaseInfo subtype. bindViewHolder first
 * fills the header (time line, team logos loaded with Glide, names and ranks). It then uses the
 * match state code to choose between showing the score with a period label and showing a grey
 * status word in place of the score. Last, it sets the card counters and the row click. Subclasses
 * supply the labels, suffixes, period texts, card counts, placeholders and match page URL. The
 * base getters read fields of the items and can be overridden.
 */
package cn.pririrex.www.delegates;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.StringUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

/**
 * description:赛事直播列表
 */
public abstract class MatchLiveAdapter<T extends MatchLiveBaseInfo> extends com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * The list is kept by reference, and each getter reads the item at the given position from it.
     */
    protected List<T> items;

    public MatchLiveAdapter(UltimateDifferentViewTypeAdapter adapter, List<T> items) {
        super(adapter);
        this.items = items;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new RecyclerViewBaseAdapter.ViewHolder(v);
    }


    /**
     * A subclass may return another layout, but that layout needs every view id this class binds,
     * such as bf, state, the team views and the card counters.
     */
    public int getLayoutId() {
        return R.layout.layout_match_live;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder,
                  int position) {
        //赛事头
        final AQuery q = bindHeader(holder, position);
        //赛事状态
        switch (getMatchState(position)) {
            // States 1 to 4 and 50 show the score in bold with a period label on the live state
            // background. For example, state 2 with a score of 1 and 0 shows "1 : 0" in red bold
            // and getPeriod2Text followed by the state suffix. For state 50 the half-time word
            // gets no suffix.
            case 1:
                setScoreText(q, position, true);
                setStateMessage(q, position, getPeriod1Text(position));
                break;
            case 2:
                setScoreText(q, position, true);
                setStateMessage(q, position, getPeriod2Text(position));
                break;
            case 3:
                setScoreText(q, position, true);
                setStateMessage(q, position, getPeriod3Text(position));
                break;
            case 4:
                setScoreText(q, position, true);
                setStateMessage(q, position, getPeriod4Text(position));
                break;
            case 50:
                setScoreText(q, position, true);
                setStateMessage(q, position, "中场");
                break;
            // State 0 and the negative codes other than -1 put a status word in the score view in
            // grey. Pairs such as -13 and -3 show the same word.
            case 0:
                setStateText(q, position, "未开始");
                break;
            case -13:
            case -3:
                setStateText(q, position, "中断");
                break;
            case -10:
            case -4:
                setStateText(q, position, "取消");
                break;
            case -14:
            case -5:
                setStateText(q, position, "推迟");
                break;
            case -12:
                setStateText(q, position, "腰斩");
                break;
            case -11:
            case -2:
                setStateText(q, position, "待定");
                break;
            // State -1 shows the score in normal weight, with getStateDesc on the plain state
            // background instead of a period label.
            case -1:
                setScoreText(q, position, false);
                q.id(R.id.state).text(getStateDesc(position));
                q.id(R.id.state).background(R.drawable.shape_match_live_state_bg);
                break;
            // Any code not listed, such as 5 or 60, is treated as extra time: the score is shown
            // in bold and the text comes from getOvertimeText.
            default:
                setScoreText(q, position, true);
                setStateMessage(q, position, getOvertimeText(position));
                break;
        }

        // The cards and the click are bound after the state on every path, so each branch only
        // sets the score and state views.
        bindCards(q, position);
        bindClick(position, q);
    }

    public abstract String getStateDesc(int position);

    /**
     * The listener is replaced on each bind, so a recycled row opens the page for the position it
     * was last bound to.
     */
    protected void bindClick(final int position, final AQuery q) {
        q.id(R.id.match_live_root).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match page URL from getMatchPageUrl is passed under "webview_params".
                q.getContext().startActivity(new Intent(q.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", getMatchPageUrl(position)));
            }
        });
    }

    public abstract String getMatchPageUrl(int position);

    //赛事头
    @NonNull
    protected AQuery bindHeader(UltimateRecyclerviewViewHolder holder, int position) {
        // The returned AQuery is rooted at the row, so bindViewHolder uses it for the rest of the
        // views.
        AQuery q = new AQuery(holder.itemView);
        q.id(R.id.comp_time).text(getTimeText(position));
        // Logo strings pass through CommonUtils.completeImageUrl before Glide loads them. The
        // subclass placeholders show until each image arrives.
        String guestUrl = CommonUtils.completeImageUrl(getGuestLogo(position));
        String homeUrl = CommonUtils.completeImageUrl(getHomeLogo(position));
        Glide.with(q.getContext())
                .load(guestUrl)
                .placeholder(getGuestPlaceholder())
                .into(q.id(R.id.vc_icon).getImageView());
        Glide.with(q.getContext())
                .load(homeUrl)
                .placeholder(getHomePlaceholder())
                .into(q.id(R.id.hc_icon).getImageView());
        q.id(R.id.vc_name).text(getGuestName(position));
        q.id(R.id.hc_name).text(getHomeName(position));
        q.id(R.id.home_order).text(getHomeRank(position));
        q.id(R.id.away_order).text(getGuestRank(position));
        return q;
    }

    /**
     * The typeface is reset to normal because a recycled row may still have the bold score style.
     * Both the status word and the state label are turned grey.
     */
    public void setStateText(AQuery q, int position, String s) {
        q.id(R.id.bf).getTextView().setTypeface(Typeface.DEFAULT);
        q.id(R.id.bf).text(s);
        q.id(R.id.state).background(R.drawable.shape_match_live_state_bg);
        q.id(R.id.state).text(getStateLabel(position));
        q.id(R.id.bf).textColor(q.getContext().getResources().getColor(R.color.textGrey));
        q.id(R.id.state).textColor(q.getContext().getResources().getColor(R.color.textGrey));
    }

    public abstract String getStateLabel(int position);

    public abstract int getHomePlaceholder();

    public abstract int getGuestPlaceholder();

    /**
     * The score reads home first, for example 2 and 1 give "2 : 1", always in red. The weight is
     * set both ways so a recycled view never keeps the wrong style.
     */
    public void setScoreText(AQuery q, int position, boolean isBold) {
        q.id(R.id.bf).text(getHomeScore(position) + " : " + getGuestScore(position));
        q.id(R.id.bf).textColor(q.getContext().getResources().getColor(R.color.textNewRed));
        if (isBold) {
            q.id(R.id.bf).getTextView().setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            q.id(R.id.bf).getTextView().setTypeface(Typeface.DEFAULT);
        }
    }

    public void setState2Text(AQuery q, String s) {
        q.id(R.id.state2).text(s);
    }

    /**
     * A suffix of a single space counts as no suffix. The suffix is added to every message except
     * the half-time word, so a message "P1" with suffix "+" becomes "P1+". msg must not be null,
     * because equals is called on it.
     */
    public void setStateMessage(AQuery q, int position, String msg) {
        q.id(R.id.state).background(R.drawable.shape_match_live_state);
        String suffix = getStateSuffix(position);
        if (" ".equals(suffix)) {
            suffix = "";
        }
        if (!msg.equals("中场")) {
            msg += suffix;
        }
        q.id(R.id.state).text(msg);
        q.id(R.id.state).textColor(q.getContext().getResources().getColor(android.R.color.white));
    }

    public abstract String getStateSuffix(int position);

    /**
     * Each counter is shown only when its count is above zero and is set to GONE otherwise, so it
     * takes no space. Its text is set in both cases.
     */
    public void bindCards(AQuery q, int position) {
        //主队红牌
        int visibility = getHomeRedCards(position) > 0 ? View.VISIBLE : View.GONE;
        q.id(R.id.homeRedCard).visibility(visibility);
        q.id(R.id.homeRedCard).text(getHomeRedCards(position) + "");
        //主队黄牌
        visibility = getHomeYellowCards(position) > 0 ? View.VISIBLE : View.GONE;
        q.id(R.id.homeYellowCard).visibility(visibility);
        q.id(R.id.homeYellowCard).text(getHomeYellowCards(position) + "");
        //客队红牌
        visibility = getAwayRedCards(position) > 0 ? View.VISIBLE : View.GONE;
        q.id(R.id.awayRedCard).visibility(visibility);
        q.id(R.id.awayRedCard).text(getAwayRedCards(position) + "");
        //客队黄牌
        visibility = getAwayYellowCards(position) > 0 ? View.VISIBLE : View.GONE;
        q.id(R.id.awayYellowCard).visibility(visibility);
        q.id(R.id.awayYellowCard).text(getAwayYellowCards(position) + "");
    }

    public abstract int getHomeYellowCards(int position);

    public abstract int getHomeRedCards(int position);

    public abstract int getAwayYellowCards(int position);

    public abstract int getAwayRedCards(int position);

    public abstract String getPeriod1Text(int position);

    public abstract String getPeriod2Text(int position);

    public abstract String getPeriod3Text(int position);

    public abstract String getPeriod4Text(int position);

    public abstract String getOvertimeText(int position);


    /**
     * Joins the display time, the league and the formatted match time, with two spaces between
     * each.
     */
    public String getTimeText(int position) {
        MatchLiveBaseInfo item = items.get(position);
        String time = StringUtils.formatTime(item.getMatchTime());
        return item.getDisplayTime() + "  " + item.getLeague() + "  " + time;
    }

    public String getGuestLogo(int position) {
        return items.get(position).getGuestLogo();
    }

    public String getHomeLogo(int position) {
        return items.get(position).getHomeLogo();
    }

    public String getHomeName(int position) {
        return items.get(position).getHome();
    }

    public String getGuestName(int position) {
        return items.get(position).getGuest();
    }

    public String getHomeRank(int position) {
        return items.get(position).getHomeRank();
    }

    public String getGuestRank(int position) {
        return items.get(position).getGuestRank();
    }

    /**
     * This code drives the switch in bindViewHolder. Subclasses can override it to map their own
     * state values.
     */
    public int getMatchState(int position) {
        return items.get(position).getMatchState();
    }

    public int getHomeScore(int position) {
        return items.get(position).getHomeScore();
    }

    public int getGuestScore(int position) {
        return items.get(position).getGuestScore();
    }

    public String getIssue(int position) {
        return items.get(position).getIssue();
    }
}

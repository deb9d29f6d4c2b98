/*
 * Binds soccer recommendation rows on top of MatchLiveAdapter. bindViewHolder gets an AQuery from
 * bindHeader and maps the match state code to either a handicap label plus live mark or a plain
 * status text, then calls bindClick. bindRecommend, used by subclasses, fills a home/guest
 * percentage bar and a single-match tag from a SoccerRecommendInfo. The card-count getters return
 * 0 and the period getters return empty text. getStateDesc and getStateLabel both return the
 * handicap.
 */
package cn.pririrex.www.delegates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.entities.AppConfig;
import cn.pririrex.www.entities.matchlive.SoccerRecommendInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class MatchRecommendBinder extends MatchLiveAdapter<MatchLiveBaseInfo> {
    /**
     * items is taken as a raw List. getStateDesc and bindRecommend cast each element to
     * SoccerRecommendInfo, so every element must be one.
     */
    public MatchRecommendBinder(UltimateDifferentViewTypeAdapter adapter, List items) {
        super(adapter, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_match_recommend;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        AQuery aq = bindHeader(holder, position);
        // Codes 1 to 4, 50 and any code not listed take the default branch, which shows the live
        // mark. -1 hides it and sets a fixed label. 0 and the listed negative codes go through
        // setStatusText with a fixed label; for example, -5 and -14 share one label.
        int state = getMatchState(position);
        switch (state) {
            case -1:
                bindStateLabel(position, aq);
                setState2Text(aq, "完场");
                aq.id(R.id.live).visibility(View.GONE);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 50:
            default:
                // The live mark and second state text are set explicitly in each branch because
                // rows are recycled and may still hold another state's values.
                bindStateLabel(position, aq);
                aq.id(R.id.live).visibility(View.VISIBLE);
                setState2Text(aq, "");
                break;
            case 0:
                setStatusText(aq, position, "");
                break;
            case -3:
            case -13:
                setStatusText(aq, position, "中断");
                break;
            case -14:
            case -5:
                setStatusText(aq, position, "推迟");
                break;
            case -2:
            case -11:
                setStatusText(aq, position, "待定");
                break;
            case -4:
            case -10:
                setStatusText(aq, position, "取消");
                break;
            case -12:
                setStatusText(aq, position, "腰斩");
                break;
        }
        bindClick(position, aq);
    }

    /**
     * Calls setScoreText with false, then writes the handicap from getStateDesc into the state
     * label and gives it the state background.
     */
    private void bindStateLabel(int position, AQuery aq) {
        setScoreText(aq, position, false);
        aq.id(R.id.state).text(getStateDesc(position));
        aq.id(R.id.state).background(R.drawable.shape_match_live_state_bg);
    }

    /**
     * Public so subclasses can reuse it. Passes an empty score string, hides the live mark and
     * clears the state label of a recycled row, and then sets the status text.
     */
    public void setStatusText(AQuery aq, int position, String text) {
        aq.id(R.id.bf).text("");
        aq.id(R.id.live).visibility(View.GONE);
        aq.id(R.id.state).text("");
        ((RelativeLayout.LayoutParams) aq.id(R.id.state).getTextView().getLayoutParams()).addRule(RelativeLayout.BELOW,
                -1);
        setState2Text(aq, text);
    }

    /**
     * The item at position must be a SoccerRecommendInfo. Its two percentages and title go to the
     * bar, and its single value decides the tag.
     */
    public void bindRecommend(AQuery aq, int position) {
        SoccerRecommendInfo info = (SoccerRecommendInfo) items.get(position);
        bindPercentBar(aq, info.getHomePercent(), info.getGuestPercent(), info.getTitle());
        bindSingleTag(aq, info);
    }

    public void bindSingleTag(AQuery aq, SoccerRecommendInfo info) {
        // Any positive single value shows the tag; zero or negative hides it.
        if (info.getSingle() > 0) {
            aq.id(R.id.singleTag).visibility(View.VISIBLE);
        } else {
            aq.id(R.id.singleTag).visibility(View.GONE);
        }
    }

    /**
     * Each percent label gets a % suffix, so 62 becomes "62%". The title, bar and both labels are
     * made visible on every call.
     */
    protected void bindPercentBar(AQuery aq, int homePercent, int guestPercent, String title) {
        View vHomePercent = aq.id(R.id.homePercent).getView();
        View vGuestPercent = aq.id(R.id.guestPercent).getView();
        LinearLayout.LayoutParams homeParams = (LinearLayout.LayoutParams) aq.id(R.id
                .homePercent).getView().getLayoutParams();
        homeParams.weight = guestPercent;
        vHomePercent.setLayoutParams(homeParams);

        LinearLayout.LayoutParams guestParams = (LinearLayout.LayoutParams) aq.id(R.id
                .guestPercent).getView().getLayoutParams();
        guestParams.weight = homePercent;
        vGuestPercent.setLayoutParams(guestParams);

        aq.id(R.id.matchRecommend).text(title);
        aq.id(R.id.textHomePercent).text(homePercent + "%");
        aq.id(R.id.textGuestPercent).text(guestPercent + "%");
        aq.id(R.id.matchRecommend).visibility(View.VISIBLE);
        aq.id(R.id.percent).visibility(View.VISIBLE);
        aq.id(R.id.textHomePercent).visibility(View.VISIBLE);
        aq.id(R.id.textGuestPercent).visibility(View.VISIBLE);
    }

    @Override
    public String getStateDesc(int position) {
        SoccerRecommendInfo info = (SoccerRecommendInfo) items.get(position);
        // Positive handicaps get an explicit plus sign: 1 gives "+1", -1 gives "-1" and 0 gives
        // "0".
        return info.getLetGoal() > 0 ? "+" + info.getLetGoal() : info.getLetGoal() + "";
    }

    @Override
    public int getHomeYellowCards(int position) {
        return 0;
    }

    @Override
    public int getHomeRedCards(int position) {
        return 0;
    }

    @Override
    public int getAwayYellowCards(int position) {
        return 0;
    }

    @Override
    public int getAwayRedCards(int position) {
        return 0;
    }

    @Override
    public String getStateLabel(int position) {
        return getStateDesc(position);
    }

    @Override
    public String getStateSuffix(int position) {
        return "";
    }

    @Override
    public String getMatchPageUrl(int position) {
        int state = items.get(position).getMatchState();
        // States above 0, or exactly -1, add the live anchor: state 2 with issue 123 gives
        // AppConfig.WEB + "/jczq/single/123#live". State 0 gives no anchor.
        String liveAnchor = state > 0 || state == -1 ? "#live" : "";
        return AppConfig.WEB + "/jczq/single/" + items.get(position).getIssue() + liveAnchor;
    }

    @Override
    public String getPeriod1Text(int position) {
        return "";
    }

    @Override
    public String getPeriod2Text(int position) {
        return "";
    }

    @Override
    public String getPeriod3Text(int position) {
        return "";
    }

    @Override
    public String getPeriod4Text(int position) {
        return "";
    }

    @Override
    public String getOvertimeText(int position) {
        return "";
    }

    @Override
    public int getHomePlaceholder() {
        return R.drawable.soccer_home_club_placeholder;
    }

    @Override
    public int getGuestPlaceholder() {
        return R.drawable.soccer_away_club_placeholder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

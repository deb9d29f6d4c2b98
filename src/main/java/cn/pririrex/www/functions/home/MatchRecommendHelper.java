/*
 * Fills one recycler row for a soccer or basketball recommendation. Each row shows the league,
 * team names, ranks, score and handicap, plus the split of user guesses as two percentages and a
 * progress bar. It also shows the forecast text and sets a click that opens LiveRoomActivity with
 * the match id and a sport key. Both sports use the same view ids, but the basketball binder puts
 * the guest on the left and flips the colors, so the bar always measures the left-hand team's
 * share through calcPercent.
 */
package cn.pririrex.www.functions.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AppConfig;
import cn.pririrex.www.entities.matchlive.BasketballRecommendInfo;
import cn.pririrex.www.entities.matchlive.SoccerRecommendInfo;
import cn.pririrex.www.functions.liveroom.LiveRoomActivity;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

public class MatchRecommendHelper {
    /**
     * The two-argument forms pass an empty event id. The click handler checks that id with
     * StringUtils.isNotEmpty before logging an analytics event.
     */
    public static void bindSoccer(BaseViewHolder holder, final SoccerRecommendInfo info){
        bindSoccer(holder,info,"");
    }
    public static void bindBasketball(BaseViewHolder holder, final BasketballRecommendInfo info){
        bindBasketball(holder,info,"");
    }
    /**
     * The soccer layout has the home team on the left in red and the guest on the right in blue.
     * The click listener captures EVENT_ID and uses it only after the activity launch returns
     * without an exception.
     */
    public static void bindSoccer(BaseViewHolder holder, final SoccerRecommendInfo info,final String EVENT_ID){
        final Context context = holder.itemView.getContext();
        final int guessScoreHomePercent = info.getHomePercent();
        final int guessScoreGuestPercent = info.getGuestPercent();
        TextView rq = holder.getView(R.id.rqTv);
        TextView hc_percent = holder.getView(R.id.hc_percent);
        TextView vc_percent = holder.getView(R.id.vc_percent);
        ProgressBar progressBar = holder.getView(R.id.progressBar);

        holder.setText(R.id.leagueTv, info.getLeagueStr());
        holder.setText(R.id.hc_name, info.getHome());
        holder.setText(R.id.vc_name, info.getGuest());
        holder.setText(R.id.scoreTv, info.getScoreStr(true));
        // A match state above zero colors the score red and shows the tag icon. Zero or below
        // keeps a black score and hides the tag, because setGone shows the view only when its flag
        // is true.
        holder.setTextColor(R.id.scoreTv,context.getResources().getColor(info.getMatchState()>0?R.color.textNewRed:R.color.textBlackNew));
        holder.setGone(R.id.tagIv,info.getMatchState()>0);
        holder.setText(R.id.hc_rank, info.getHomeRankStr(true));
        holder.setText(R.id.vc_rank, info.getGuestRankStr(true));
        // A positive handicap gets an explicit plus sign and a negative one keeps its own minus.
        // Zero hides the label entirely.
        rq.setText((info.getLetGoal()>0?"+":"") + info.getLetGoal());
        rq.setVisibility((info.getLetGoal() == 0) ? View.GONE : View.VISIBLE);

        hc_percent.setText(info.getHomePercent() + "%");
        vc_percent.setText(info.getGuestPercent() + "%");
        hc_percent.setTextColor(context.getResources().getColor(R.color.textNewRed));
        vc_percent.setTextColor(context.getResources().getColor(R.color.text_color_4288fd));

        // The bar's root is painted blue and its progress drawable red. The red part is therefore
        // the home share and the blue remainder is the guest share.
        holder.setBackgroundColor(R.id.progressBarRoot,context.getResources().getColor(R.color.text_color_4288fd));
        progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.vote_progress_bar_red));
        // The progress is the home share of the two percentages; for example, 60 and 20 give
        // 6000/80 = 75.
        progressBar.setProgress(calcPercent(guessScoreHomePercent, guessScoreGuestPercent));
        // The percent panel shows only when at least one side has a positive percentage. With both
        // at zero the bar would sit at calcPercent's default of 50.
        holder.setGone(R.id.percentPnl,info.getHomePercent()>0 || info.getGuestPercent()>0);
        // Without a strategy the row shows a grey waiting placeholder instead of the expert
        // forecast in blue.
        holder.setText(R.id.forecastTv,StringUtils.isNotEmpty(info.getStrategy())?info.getStrategy():"专家正在分析…");
        holder.setTextColor(R.id.forecastTv,context.getResources().getColor(StringUtils.isNotEmpty(info.getStrategy())?R.color.text_color_4288fd:R.color.textGrey));

        holder.getView(R.id.itemPnl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The intent carries the match id and the sport key "football" as extras and
                    // is started from the clicked view's context.
                    Intent intent = new Intent(MyApplication.appContext, LiveRoomActivity.class);
                    intent.putExtra("matchId", info.getMatchId());
                    intent.putExtra("type", "football");
                    v.getContext().startActivity(intent);
                    // The event is logged only after startActivity returns. Any exception from the
                    // launch skips the event and is only printed.
                    if (StringUtils.isNotEmpty(EVENT_ID)) {
                        MobclickAgent.onEvent(context, EVENT_ID);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Same flow as the soccer binder, but the guest is on the left, the colors are flipped and the
     * sport key is "basketball".
     */
    public static void bindBasketball(BaseViewHolder holder, final BasketballRecommendInfo info,final String EVENT_ID){
        final Context context = holder.itemView.getContext();
        int guessScoreGuestPercent = info.getGuestPercent();
        int guessScoreHomePercent = info.getHomePercent();
        TextView rq = holder.getView(R.id.rqTv);
        TextView hc_percent = holder.getView(R.id.hc_percent);
        TextView vc_percent = holder.getView(R.id.vc_percent);
        ProgressBar progressBar = holder.getView(R.id.progressBar);

        holder.setText(R.id.leagueTv, info.getLeagueStr());
        // Guest and home are swapped here, so the left name and the left percent belong to the
        // guest. The rank lines follow the same order: getHomeRankStr(false) gives the guest rank.
        holder.setText(R.id.hc_name, info.getGuest());
        holder.setText(R.id.vc_name, info.getHome());
        holder.setText(R.id.scoreTv, info.getScoreStr(false));
        holder.setTextColor(R.id.scoreTv,context.getResources().getColor(info.getMatchState()>0?R.color.textNewRed:R.color.textBlackNew));
        holder.setGone(R.id.tagIv,info.getMatchState()>0);
        holder.setText(R.id.hc_rank, info.getHomeRankStr(false));
        holder.setText(R.id.vc_rank, info.getGuestRankStr(false));
        // getRf follows the same rule as the soccer handicap: a plus sign when positive, its own
        // minus when negative, and hidden at zero.
        rq.setText((info.getRf()>0?"+":"") + info.getRf());
        rq.setVisibility((info.getRf() == 0) ? View.GONE : View.VISIBLE);

        hc_percent.setText(info.getGuestPercent() + "%");
        vc_percent.setText(info.getHomePercent() + "%");
        hc_percent.setTextColor(context.getResources().getColor(R.color.text_color_4288fd));
        vc_percent.setTextColor(context.getResources().getColor(R.color.textNewRed));

        // The colors are the reverse of soccer: a red root with a blue progress drawable, because
        // the left-hand team here is the guest, shown in blue.
        holder.setBackgroundColor(R.id.progressBarRoot,context.getResources().getColor(R.color.NewRedTheme));
        progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.vote_progress_bar_blue));
        // The guest comes first, so the bar fills with the guest share; guest 30 and home 70 give
        // 3000/100 = 30.
        progressBar.setProgress(calcPercent(guessScoreGuestPercent, guessScoreHomePercent));
        holder.setGone(R.id.percentPnl,info.getHomePercent()>0 || info.getGuestPercent()>0);
        holder.setText(R.id.forecastTv,StringUtils.isNotEmpty(info.getStrategy())?info.getStrategy():"专家正在分析…");
        holder.setTextColor(R.id.forecastTv,context.getResources().getColor(StringUtils.isNotEmpty(info.getStrategy())?R.color.text_color_4288fd:R.color.textGrey));
        holder.getView(R.id.itemPnl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(context, LiveRoomActivity.class);
                    intent.putExtra("matchId", info.getMatchId());
                    intent.putExtra("type", "basketball");
                    v.getContext().startActivity(intent);
                    if (StringUtils.isNotEmpty(EVENT_ID)) {
                        MobclickAgent.onEvent(context, EVENT_ID);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Builds a page address from AppConfig.WEB, the fixed "/jczq/single/" path and the id. It
     * appends "#live" unless the state is zero or below and not -1, so states 0 and -2 get no
     * fragment while -1 and 1 get "#live".
     */
    private static String buildLiveUrl(int match_state, String id, boolean ifBasketball) {
        return new StringBuilder()
                .append(AppConfig.WEB)
                .append("/jczq")
                .append("/single/")
                .append(id)
                .append(match_state <= 0 && match_state != -1 ? "" : "#live")
                .toString();
    }
    /**
     * Returns the first argument's share of the sum as a whole-number percent, truncated by
     * integer division (1 and 2 give 33). When neither value is positive it returns 50, which puts
     * the bar in the middle.
     */
    private static int calcPercent(int homPercent,int guessPercent){
        return (homPercent<=0 && guessPercent<=0)?50:homPercent*100/(homPercent+guessPercent);
    }

}

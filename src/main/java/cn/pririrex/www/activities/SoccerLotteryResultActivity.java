package cn.pririrex.www.activities;

import android.content.Context;

import cn.pririrex.www.entities.FootballResult;
import cn.pririrex.www.entities.LotteryMatch;

import com.app.vipc.R;
import com.google.gson.Gson;

import java.util.Date;

/**
 * Football (竞彩足球) variant of the lottery result screen: per match 胜平负, 让球胜平负, score,
 * total goals and half/full time with their sp. Scores are home:away.
 */
public class SoccerLotteryResultActivity extends AthleticLotteryResultActivity {

    @Override
    public void onDateSelected(Date date) {
        loadResults(createAdapter(), date);
        super.onDateSelected(date);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        setToolbarTitle(getString(R.string.FootballLottery));
    }

    @Override
    protected String getLeagueId() {
        return "jczq";
    }

    @Override
    protected LotteryMatch[] parseResults(String json) {
        return new Gson().fromJson(json, FootballResult[].class);
    }

    @Override
    protected ResultListAdapter createAdapter() {
        return new FootballResultFormatter(this);
    }

    @Override
    protected int getCutoffHour() {
        return 12;
    }

    public class FootballResultFormatter extends ResultListAdapter {

        public FootballResultFormatter(Context context) {
            super(context);
        }

        /** 胜, 平 or 负 of the home side, "--" without a score. */
        @Override
        public String formatScore(int[] score) {
            if (score == null || score.length == 0) {
                return "--";
            }
            return getString(score[0] > score[1] ? R.string.win : score[0] == score[1] ? R.string.draw : R.string.lose);
        }

        @Override
        protected String getResult1(LotteryMatch result) {
            return formatScore(result.getFull());
        }

        /** The home score plus the handicap against the away score, e.g. 1:1 with -1 gives 负(-1). */
        @Override
        protected String getResult2(LotteryMatch result) {
            int[] score = result.getFull();
            if (score == null || score.length == 0) {
                return "--";
            }
            int concede = Integer.parseInt(result.getConcede().replace("+", ""));
            return formatScore(new int[]{score[0] + concede, score[1]}) + "(" + formatSigned(concede) + ")";
        }

        @Override
        protected String getResult3(LotteryMatch result) {
            return getFullScore(result);
        }

        @Override
        protected String getResult4(LotteryMatch result) {
            int[] score = result.getFull();
            return score == null || score.length == 0 ? "--" : "" + (score[0] + score[1]);
        }

        /** Half time then full time, e.g. 平胜. */
        @Override
        protected String getResult5(LotteryMatch result) {
            int[] half = ((FootballResult) result).getHalf();
            if (half == null || half.length == 0 || result.getFull() == null) {
                return "--";
            }
            return formatScore(half) + formatScore(result.getFull());
        }

        @Override
        protected String getSp1(LotteryMatch result) {
            return formatSp(((FootballResult) result).getSpf());
        }

        @Override
        protected String getSp2(LotteryMatch result) {
            return formatSp(((FootballResult) result).getRqspf());
        }

        @Override
        protected String getSp3(LotteryMatch result) {
            return formatSp(((FootballResult) result).getBf());
        }

        @Override
        protected String getSp4(LotteryMatch result) {
            return formatSp(((FootballResult) result).getZjq());
        }

        @Override
        protected String getSp5(LotteryMatch result) {
            return formatSp(((FootballResult) result).getBqc());
        }

        private String formatSp(double sp) {
            return sp <= -1 ? "-" : sp + "";
        }

        @Override
        protected String getHalfScore(LotteryMatch result) {
            int[] half = ((FootballResult) result).getHalf();
            return half == null || half.length == 0 ? "" : half[0] + ":" + half[1];
        }

        @Override
        protected String getFullScore(LotteryMatch result) {
            if (result.isCancel()) {
                return "取消";
            }
            int[] score = result.getFull();
            return score == null || score.length == 0 ? "" : score[0] + ":" + score[1];
        }

        @Override
        protected String getMatchupText(LotteryMatch item) {
            return item.getHome() + " vs " + item.getAway();
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.list_item_football_lottery_result;
        }
    }
}

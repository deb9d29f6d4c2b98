/*
 * The round's result card. It reads a RankChartInfo from the arguments and shows the winner count
 * with each one's bonus, or a no-winner line, followed by the winners' names.
 */
package cn.pririrex.www.functions.live_competition.dialogs;

import android.text.TextUtils;
import android.view.View;

import cn.pririrex.www.entities.dati.RankChartInfo;
import cn.pririrex.www.functions.live_competition.LiveCompetitionActivity;

import com.app.vipc.R;

/**
 * The winners of the round, shown after its last question: how many, each one's bonus, their names.
 */
public class RankingDialogFragment extends BaseCardViewFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_dati_ranking;
    }

    @Override
    protected void bindView(View view) {
        // The argument is stored under questionBundleKey too, but must be a RankChartInfo here.
        RankChartInfo rank = (RankChartInfo) getArguments().getSerializable(LiveCompetitionActivity.questionBundleKey);
        // With no winners only the count line is set; the bonus text keeps whatever the layout
        // shows.
        if (rank.getCount() > 0) {
            aQuery.id(R.id.countText).text("本场共 " + rank.getCount() + " 人答对全部题目");
            aQuery.id(R.id.bonusText).text("每人获得奖金 " + rank.getBonus() + " 元");
        } else {
            aQuery.id(R.id.countText).text("本场无人答对全部题目");
        }
        if (rank.getList() != null) {
            // Names are joined with "、"; with no list the names text is left as the layout sets
            // it.
            aQuery.id(R.id.namesText).text(TextUtils.join("、", rank.getList()));
        }
    }
}

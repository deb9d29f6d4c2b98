package cn.pririrex.www.activities;

import com.app.vipc.R;

/**
 * Single-match (北京单场, dc) results: the football rows of the days around the issue the lobby
 * row carries (extra "issue", shown in the title).
 */
public class SoccerDCLotteryResultActivity extends SoccerLotteryResultActivity {

    @Override
    protected void setupViews() {
        super.setupViews();
        setToolbarTitle(getString(R.string.DcLottery) + " " + getIntent().getStringExtra("issue") + getString(R.string.cycle));
    }

    @Override
    protected String getLeagueId() {
        return "dc";
    }
}

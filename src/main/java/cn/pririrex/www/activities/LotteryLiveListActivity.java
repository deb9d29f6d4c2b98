package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.fragments.LiveLobbyChildTabFragment;

import com.app.vipc.R;

/**
 * 开奖直播: the draws of the digit lotteries (体彩, 福彩) in the live lobby's list, tab "lottery".
 * A row opens the draw's live room.
 */
public class LotteryLiveListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_live_list);
        setupToolbar("开奖直播", null, 0, true, R.id.root);
        LiveLobbyChildTabFragment fragment = new LiveLobbyChildTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", "lottery");
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }
}

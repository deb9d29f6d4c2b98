/*
 * Activity that shows the results lobby: it sets the action bar title and up button, then shows
 * the lobby fragment declared in its layout.
 */
package cn.pririrex.www.functions.home.lotteryresult;

import android.os.Bundle;

import cn.pririrex.www.activities.BaseActivity;

import com.app.vipc.R;

public class ResultLobbyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_lobby2);
        getSupportActionBar().setTitle("开奖大厅");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The fragment is created by the layout, so it is looked up by id rather than built here.
        ResultNewLobbyFragement resultNewLobbyFragment = (ResultNewLobbyFragement) getSupportFragmentManager()
                .findFragmentById(R.id.resultNewLobbyFragement);
        getSupportFragmentManager().beginTransaction().show(resultNewLobbyFragment)
                .commit(); // 显示开奖大厅
    }
}

/*
 * Builds one check box per league from the map passed in and lets the user select all, invert, or
 * pick boxes one by one. On confirm it posts the same map back over EventBus with the jingcai
 * flag, then closes. Each box writes its state straight into its league entity, so the map the
 * event carries already holds the choice. Leaving without confirming posts nothing.
 */
package cn.pririrex.www.functions.liveroom;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.events.FilterChangeEvent;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * League filter of the match lists (live lobby tabs, lottery tab, live lists). Extras: matchList
 * (league key to MatchFilterEntity), isSoccer, actionFrom (the list that asked) and
 * showjingcaiFilter (the "jingcai only" box, live lobby only). 确定 sends the choice back in a
 * FilterChangeEvent, jingcai flag "1" when the box is checked.
 */
public class MatchFilterActivity extends BaseActivity {

    private HashMap<String, MatchFilterEntity> matchList;
    private LinearLayout leagueList;
    private CheckBox jingcaiCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_filter);
        // Required: a missing extra makes the TreeMap copy below fail.
        matchList = (HashMap<String, MatchFilterEntity>) getIntent().getSerializableExtra("matchList");
        setupToolbar(getIntent().getBooleanExtra("isSoccer", false) ? "足球赛事筛选" : "赛事筛选", null, 0, true, R.id.root);
        jingcaiCheck = (CheckBox) findViewById(R.id.jingcaiCheck);
        jingcaiCheck.setVisibility(getIntent().getBooleanExtra("showjingcaiFilter", false) ? View.VISIBLE : View.GONE);
        leagueList = (LinearLayout) findViewById(R.id.leagueList);
        // Sorted by key so the leagues keep one order between visits.
        for (final MatchFilterEntity league : new TreeMap<>(matchList).values()) {
            CheckBox box = new CheckBox(this);
            box.setText(league.getName());
            box.setChecked(league.isSelected());
            box.setOnCheckedChangeListener((view, checked) -> league.setSelected(checked));
            leagueList.addView(box);
        }
        findViewById(R.id.selectAll).setOnClickListener(v -> checkAll(false));
        findViewById(R.id.invertSelection).setOnClickListener(v -> checkAll(true));
        findViewById(R.id.confirmFilter).setOnClickListener(v -> {
            EventBus.getDefault().post(new FilterChangeEvent(getIntent().getStringExtra("actionFrom"), matchList,
                    jingcaiCheck.isChecked() ? "1" : "0"));
            finish();
        });
    }

    /**
     * Checks every league, or with invert flips each one.
     */
    private void checkAll(boolean invert) {
        // Every child of leagueList is cast to CheckBox, so the list must hold only the boxes
        // added in onCreate. setChecked fires each box's listener, so the entities follow; for
        // example, checked, unchecked, checked becomes unchecked, checked, unchecked on invert.
        for (int i = 0; i < leagueList.getChildCount(); i++) {
            CheckBox box = (CheckBox) leagueList.getChildAt(i);
            box.setChecked(invert ? !box.isChecked() : true);
        }
    }
}

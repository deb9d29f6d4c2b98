/*
 * Shows a football league's fixtures one round at a time and lets the user switch rounds. A
 * refresh requests the schedule with an empty round, then reads the current round and the round
 * count from the reply and rebuilds rounds as "1" to that count. The adapter's round click and the
 * selector dialog both lead to loadRound, which checks the number against rounds and replaces the
 * list with that round's items. Once the selector dialog has been built, handleData hands the
 * rebuilt round list to its adapter.
 */
package cn.pririrex.www.functions.database;

import app.net.ApiClientManager;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.entities.database.RoundSchedule;
import cn.pririrex.www.fragments.SwipeRefreshFragment;
import cn.pririrex.www.callbacks.OnItemClickListener;
import cn.pririrex.www.utils.MessageDialog;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FootballLeagueScheduleFragment extends SwipeRefreshFragment {

    private String leagueId;
    private String season;
    /**
     * Round whose items are shown; set from each refresh reply and by each successful loadRound.
     */
    private String curRound;
    /**
     * Round labels "1" to "N" as strings; its size is the upper bound loadRound accepts.
     */
    private List<String> rounds;
    private MessageDialog selectorDialog;
    private LeagueScheduleRouondSelectorAdapter roundSelectorAdapter;

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return newScheduleAdapter();
    }

    public static FootballLeagueScheduleFragment newInstance(String leagueId, String season) {
        FootballLeagueScheduleFragment fragment = new FootballLeagueScheduleFragment();
        Bundle args = new Bundle();
        args.putString("leagueId", leagueId);
        args.putString("season", season);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to empty strings, which createRequest and loadRound send as
        // they are.
        leagueId = getArguments().getString("leagueId", "");
        season = getArguments().getString("season", "");

        curRound = "";
        rounds = new ArrayList<>();
    }

    @Override
    protected void startLoading(Bundle savedInstanceState) {
        super.startLoading(savedInstanceState);
        ((LeagueScheduleFragmentAdapter) adapter).setOnRoundClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String round, int position) {
                // An empty round opens the round selector
                if (StringUtils.isEmpty(round)) {
                    showRoundSelector(getActivity());
                } else {
                    // A label that is not a whole number makes Integer.valueOf throw
                    // NumberFormatException; loadRound repeats the range check before any request
                    // is made.
                    int r = Integer.valueOf(round);
                    if (r >= 0 || r <= rounds.size()) {
                        loadRound(round);
                    }
                }
            }
        });
    }

    public LeagueScheduleFragmentAdapter newScheduleAdapter() {
        return new LeagueScheduleFragmentAdapter(null);
    }

    @Override
    public Call<RoundSchedule> createRequest() {
        // An empty round is sent here; the round actually shown comes back in the reply as
        // getCurRound, which handleData stores.
        return ApiClientManager.getInstance().getSportService().getFootballLeagueSchedule(leagueId, season, "");
    }

    @Override
    public Call<RoundSchedule> createLoadMoreRequest() {
        return null;
    }

    @Override
    public void handleData(Response response, boolean isRefreshing) {
        RoundSchedule roundSchedules = (RoundSchedule) response.body();
        if (isRefreshing) {
            // Only a refresh resets curRound and rounds; otherwise items are added for the round
            // already stored. For example, a reply with getRounds "38" yields the labels "1" to
            // "38".
            curRound = roundSchedules.getCurRound();
            rounds.clear();
            for (int i = 1; i <= Integer.valueOf(roundSchedules.getRounds()); i++) {
                rounds.add(String.valueOf(i));
            }
            // The selector adapter exists only after showRoundSelector has run, so later refreshes
            // push the rebuilt list to it here.
            if (roundSelectorAdapter != null) {
                roundSelectorAdapter.setRounds(rounds);
            }
        }
        ((LeagueScheduleFragmentAdapter) adapter).addData(roundSchedules.getItemList(curRound));
    }

    private void loadRound(final String round){
        // Accepts 1 to rounds.size(): with 38 rounds, "0" and "39" send no request.
        if (Integer.valueOf(round) > 0 && Integer.valueOf(round) <= rounds.size()) {
            ApiClientManager.getInstance().getSportService().getFootballLeagueSchedule(leagueId, season, round).enqueue(new ResponseCallback<RoundSchedule>() {
                @Override
                protected void onSuccess(Response<RoundSchedule> response) {
                    RoundSchedule roundSchedules = response.body();
                    // curRound is set before getItemList so the items are read under the chosen
                    // round; replaceData, not addData, swaps out the previous round's rows.
                    curRound = round;
                    ((LeagueScheduleFragmentAdapter) adapter).replaceData(roundSchedules.getItemList(curRound));
                }
            });
        }
    }

    @Override
    public boolean hasMoreData(Response response) {
        return false;
    }

    @Override
    protected boolean isLoadMoreGone() {
        return true;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the dialog so a later showRoundSelector builds a new one; roundSelectorAdapter is
        // left as it is.
        selectorDialog = null;
    }

    public void showRoundSelector(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The dialog, its list and its selector adapter are built once and then reused; later
        // calls only show the dialog again.
        if (selectorDialog == null){
            selectorDialog = new MessageDialog(context, R.layout.dialog_league_schedule_selector, android.R.style.Theme_Translucent_NoTitleBar);
            selectorDialog.setCancelable(false);
            RecyclerView recyclerView = (RecyclerView) selectorDialog.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(layoutManager);
            roundSelectorAdapter = new LeagueScheduleRouondSelectorAdapter(rounds);
            roundSelectorAdapter.setOnRoundSelectedListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String round, int position) {
                    // The dialog is closed before the round request is sent; loadRound ignores
                    // labels outside the known range.
                    selectorDialog.dismiss();
                    loadRound(round);
                }
            });
            recyclerView.setAdapter(roundSelectorAdapter);
            // The dialog becomes cancelable only after the list, adapter and listener are
            // attached.
            selectorDialog.setCancelable(true);
        }
        selectorDialog.show();

    }
}

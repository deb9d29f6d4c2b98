/*
 * Loads the bet list through getBetsCall into a list shared with the adapter: on start, on pull to
 * refresh and after each placed bet. Option picks arrive as BetSelectionEvent over EventBus. Each
 * pick is checked against BetSettings and the login state, then the user's sign info is fetched
 * and the stake dialog shown. The dialog's spend callback closes the loop by reloading. Subclasses
 * change only the request.
 */
package cn.pririrex.www.functions.liveroom.bet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.net.ApiClientManager;
import cn.pririrex.www.actions.LiveBetDialog;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.LiveBetInfo;
import cn.pririrex.www.entities.UserSignInfo;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.events.BetSelectionEvent;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The 竞猜 tab of a match room (arguments matchId and type): the match's bets with their options;
 * picking an option opens LiveBetDialog for the stake in 彩豆 (signed-in users, while the room has
 * not closed betting). A placed bet reloads the list.
 */
public class LiveBetFragment extends BaseFragment implements LiveBetDialog.BetListener {

    protected LiveBetAdapter adapter;
    /**
     * The same list object is given to the adapter, so loadBets fills it in place and then
     * notifies.
     */
    private List<LiveBetInfo.ListEntity> bets = new ArrayList<>();
    /**
     * Created on the first pick and reused, keeping this fragment as its listener.
     */
    private LiveBetDialog betDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life, not just while its view exists, and unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_recycler_view_base_paddingtop);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        adapter = new LiveBetAdapter(bets);
        recyclerView.setAdapter(adapter);
        loadBets();
    }

    @Override
    public void onRefresh() {
        loadBets();
    }

    /**
     * Hook for subclasses: the draw-room tab replaces only this call. Type and matchId come from
     * the fragment arguments.
     */
    protected Call<LiveBetInfo> getBetsCall(String type, String matchId) {
        return ApiClientManager.getInstance().getGrounderService().getBetDetail(type, matchId);
    }

    private void loadBets() {
        getBetsCall(getArguments().getString("type"), getArguments().getString("matchId"))
                .enqueue(new ResponseCallback<LiveBetInfo>() {
                    @Override
                    protected void onSuccess(Response<LiveBetInfo> response) {
                        // The refresh spinner is stopped on every outcome; on error or failure the
                        // previous list stays.
                        swipeRefreshLayout.setRefreshing(false);
                        // Even a body without a list passes through clearData and the notify.
                        adapter.clearData();
                        if (response.body() != null && response.body().getList() != null) {
                            bets.addAll(response.body().getList());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(Response<LiveBetInfo> response) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<LiveBetInfo> call, Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * An option was picked: the stake dialog opens with the user's balance; a closed match or a
     * guest gets the option unchecked again (a guest is sent to login).
     */
    public void onEventMainThread(final BetSelectionEvent event) {
        // The match state is read at pick time, so a pick made after the room closes betting is
        // refused even though the option is still shown.
        if (BetSettings.getInstance().isMatchClosed()) {
            ToastUtils.show(getAppContext(), "竞猜已截止");
            uncheck(event);
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            uncheck(event);
            startActivity(new Intent(getHostActivity(), LoginActivity.class));
            return;
        }
        // The balance is fetched for every pick; if it cannot be read, the dialog still opens with
        // null sign info.
        ApiClientManager.getInstance().getGrounderService().getSignInfo().enqueue(new ResponseCallback<UserSignInfo>() {
            @Override
            protected void onSuccess(Response<UserSignInfo> response) {
                showBetDialog(event, response.body());
            }

            @Override
            protected void onError(Response<UserSignInfo> response) {
                showBetDialog(event, null);
            }

            @Override
            public void onFailure(Call<UserSignInfo> call, Throwable t) {
                showBetDialog(event, null);
            }
        });
    }

    /**
     * Posted: the event comes while the option is being checked, which would check it again.
     */
    private void uncheck(final BetSelectionEvent event) {
        event.getRadioGroup().post(new Runnable() {
            @Override
            public void run() {
                event.getRadioGroup().clearCheck();
            }
        });
    }

    private void showBetDialog(BetSelectionEvent event, UserSignInfo userSignInfo) {
        // The answer may come after the fragment has left its activity; then no dialog is built.
        if (!isAdded()) {
            return;
        }
        if (betDialog == null) {
            betDialog = new LiveBetDialog(new WeakReference<>(getHostActivity()), getContentView());
            betDialog.setListener(this);
        }
        // Set on each show because the room can update BetSettings after the dialog was created.
        betDialog.setHomeTeam(BetSettings.getInstance().getHomeTeam());
        betDialog.setAwayTeam(BetSettings.getInstance().getGuestTeam());
        // A failure while showing is logged and swallowed so the pick cannot crash the room.
        try {
            betDialog.show(event, userSignInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCaidouSpent(long caidou) {
        loadBets();
    }
}

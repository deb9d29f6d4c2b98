/*
 * Runs the "发现" screen as a 3-column grid on the SwipeRefreshFragment base. A refresh fetches the
 * discovery list, sets its matches at once, then fetches the daren list. The grid is filled only
 * after that second request ends: with the discovery items alone, or followed by the daren items
 * for the adapter's selected tab. The toolbar shows a gold balance updated through EventBus and an
 * avatar linked to the message center. When a logged-in user has not signed in today, a sign-in
 * window may be shown. Listeners registered in loadContent are removed in onDestroy.
 */
package cn.pririrex.www.functions.discovery;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.callbacks.ToolbarLeftIconClickListener;
import cn.pririrex.www.entities.BaseDataModel4Daren;
import cn.pririrex.www.entities.UserSignInfo;
import cn.pririrex.www.entities.discovery.DarenItemList;
import cn.pririrex.www.entities.discovery.DiscoveryItemList;
import cn.pririrex.www.events.AvatarRefreshEvent;
import cn.pririrex.www.events.GoldChangeEvent;
import cn.pririrex.www.model.User;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.fragments.SwipeRefreshFragment;
import cn.pririrex.www.functions.UserInfoRefresher;
import cn.pririrex.www.functions.left_side_menu.ToolbarLeftAvatarView;
import cn.pririrex.www.functions.liveroom.bet.BetSignWindowView;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DiscoveryFragment extends SwipeRefreshFragment implements BetSignWindowView.OnSignedListener, UserManager.LoginListener {
    public static final String TAG = "DiscoveryFragment";
    private TextView toolbarRightTitle;
    private ToolbarLeftAvatarView toolbarAvatarView;

    private BetSignWindowView betSignWindow;

    /**
     * Blocks repeat sign-info requests. It is set true before the request, reset to false on
     * failure or error so a later call can retry, and on success takes the server's already-signed
     * value.
     */
    private boolean alreadySigned = false;

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return buildAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected void loadContent(Bundle savedInstanceState) {
        super.loadContent(savedInstanceState);
        setupToolbar("发现", null, 0);
        toolbarRightTitle = (TextView) findViewById(R.id.toolbar_right_title);
        toolbarRightTitle.setVisibility(View.VISIBLE);
        toolbarAvatarView = (ToolbarLeftAvatarView) findViewById(R.id.toolbarAvatar);
        toolbarAvatarView.bindMessageCenter(MessageCenterManager.Map.TOOLBAR_AVATAR_FOUR);

        betSignWindow = new BetSignWindowView(getActivity());
        betSignWindow.setOnSignedListener(this);

        UserManager.getInstance().addLoginListener(this);
        EventBus.getDefault().register(this);

        // Checks the sign-in state once on load and allows the sign window to open.
        checkSignIn(true);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        ((DiscoveryFragmentAdapter) adapter).setSpanSizeLookup(new BaseQuickAdapter
                .SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                int itemType = ((MultiItemEntity) ((DiscoveryFragmentAdapter) adapter).getItem(position)).getItemType();
                int spanSize = 0;
                switch (itemType) {
                    case DarenItemList.ITEMENTITY_TYPE_DAREN_TAB:
                    case DarenItemList.ITEMENTITY_TYPE_DAREN_FORECAST:
                    case 1:
                    case 2:
                    case 7:
                    case 8:
                    case 10:
                    case 11:
                        spanSize = 3;
                        break;
                    case DarenItemList.ITEMENTITY_TYPE_DAREN_USER:
                        spanSize = 1;
                        break;
                }
                return spanSize;
            }
        });
    }

    public DiscoveryFragmentAdapter buildAdapter() {
        return new DiscoveryFragmentAdapter(null);
    }

    @Override
    public Call<DiscoveryItemList> createRequest() {
        return ApiClientManager.getInstance().getGrounderExtraService().getDiscovery();
    }

    @Override
    public Call<DiscoveryItemList> createLoadMoreRequest() {
        return null;
    }

    @Override
    public void handleData(Response response, boolean isRefresh) {
        if (isRefresh) {
            final DiscoveryItemList data = (DiscoveryItemList) response.body();
            ((DiscoveryFragmentAdapter)adapter).setMatches(data.getMatches());
            // 大咖数据
            ApiClientManager.getInstance().getDarenService().getDarenList().enqueue(new ResponseCallback<BaseDataModel4Daren<DarenItemList>>() {
                @Override
                public void onFailure(Call<BaseDataModel4Daren<DarenItemList>> call, Throwable t) {
                    // If the daren request fails, the discovery items alone replace the list, so a
                    // refresh still shows content.
                    super.onFailure(call, t);
                    ((DiscoveryFragmentAdapter)adapter).replaceData(data.getItemList());
                }

                @Override
                protected void onError(Response<BaseDataModel4Daren<DarenItemList>> response) {
                    super.onError(response);
                    ((DiscoveryFragmentAdapter)adapter).replaceData(data.getItemList());
                }

                @Override
                protected void onSuccess(Response<BaseDataModel4Daren<DarenItemList>> response) {
                    super.onSuccess(response);
                    ((DiscoveryFragmentAdapter)adapter).setPartRefresher(response.body().getModel());


                    // A raw list is used so the discovery items and the daren entities can sit in
                    // one list, discovery items first.
                    List list = new ArrayList<>();
                    list.addAll(data.getItemList());

                    // Only the daren items for the tab the adapter has selected are added. A null
                    // or empty list adds nothing.
                    List<MultiItemEntity> trunList = response.body().getModel().getItemList(((DiscoveryFragmentAdapter)adapter).getSelectedTab());
                    if (trunList != null && trunList.size() > 0) {
                        list.addAll(trunList);
                    }

                    ((DiscoveryFragmentAdapter)adapter).replaceData(list);
                }
            });
        } else {
            ((DiscoveryFragmentAdapter) adapter).addData(((DiscoveryItemList) response.body()).getItemList());
        }
    }

    /**
     * Paging is off: this returns false, the load-more request is null and isLoadMoreGone hides
     * the load-more view.
     */
    @Override
    public boolean hasMoreData(Response response) {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getActivity(), 3);
    }

    @Override
    protected boolean isKeepDataOnRefresh() {
        return true;
    }

    @Override
    protected boolean isLoadMoreGone() {
        return true;
    }

    @Override
    public void onLoginChanged(User user) {
        // Only a logout changes the toolbar here, by clearing the gold text. After a login the
        // balance comes through GoldChangeEvent.
        if (!UserManager.getInstance().isLoggedIn()) {
            if (toolbarRightTitle != null) {
                toolbarRightTitle.setText("");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations from loadContent. toolbarAvatarView is nulled only after it is
        // unbound, so it must not be used after this point.
        UserManager.getInstance().removeLoginListener(this);
        EventBus.getDefault().unregister(this);
        toolbarAvatarView.unbindMessageCenter(MessageCenterManager.Map.TOOLBAR_AVATAR_FOUR);
        toolbarAvatarView = null;
    }

    public void onEventMainThread(GoldChangeEvent event) {
        // The gold value is cut to a whole number before display, so 12.7 shows as "12".
        setGoldText("" + Float.valueOf(event.getGold()).intValue());
    }

    private void setGoldText(String gold) {
        SpannableString ss = new SpannableString(gold + " 金豆");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_color_ffea3f));
        // Only the number is colored: for "12 金豆" the span covers indices 0 to 2, and the " 金豆"
        // suffix keeps the default color.
        ss.setSpan(colorSpan, 0, gold.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        toolbarRightTitle.setText(ss);
    }


    public void checkSignIn(final boolean showWindow) {
        // Nothing is requested when logged out or while a check has marked the day signed. Setting
        // the flag before enqueueing stops a second call while the first is still running.
        if (!UserManager.getInstance().isLoggedIn() || alreadySigned) {
            return;
        }
        alreadySigned = true;
        ApiClientManager.getInstance().getGrounderService().getSignInfo().enqueue(new ResponseCallback<UserSignInfo>() {
            @Override
            protected void onSuccess(Response<UserSignInfo> response) {
                super.onSuccess(response);
                UserSignInfo userSignInfo = response.body();
                alreadySigned = userSignInfo.isAlreadySign();
                // The window opens only when the server says the user has not signed and the
                // caller asked for it. It is given the current streak day first.
                if (!userSignInfo.isAlreadySign() && showWindow) {

                    betSignWindow.setCurrentDay(userSignInfo.getSignCombo());
                    betSignWindow.loadSignInfo();
                }

                // The user info refresh is skipped once the fragment is no longer attached.
                if (isAdded()) {
                    UserInfoRefresher.refresh();
                }
            }

            @Override
            public void onFailure(Call<UserSignInfo> call, Throwable t) {
                super.onFailure(call, t);
                alreadySigned = false;
            }

            @Override
            protected void onError(Response<UserSignInfo> response) {
                super.onError(response);
                alreadySigned = false;
            }
        });
    }

    /**
     * Usable only between loadContent, which finds toolbarAvatarView, and onDestroy, which nulls
     * it.
     */
    public void setToolbarLeftIconClickListener(ToolbarLeftIconClickListener listener) {
        toolbarAvatarView.setToolbarLeftIconClickListener(listener);
    }

    @Override
    public void onSigned() {
        // After a sign-in from the window, the user info is refreshed so changed values reach the
        // screen.
        UserInfoRefresher.refresh();
    }

    public void onEventMainThread(AvatarRefreshEvent event) {
        // An avatar refresh event ends the avatar's first-click hint.
        toolbarAvatarView.stopFirstClickHint(getContext());

    }
}

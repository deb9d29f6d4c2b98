/*
 * Hosts the hot-posts tab: a swipe-refresh list fed by CircleHotAdapter, whose first row is a
 * header built from each refresh response. loadContent sets up the toolbar, registers with
 * EventBus and the message centre, binds the avatar view and loads a floating ad, and onDestroy
 * releases those registrations. The adapter calls showTop and hideTop as rows bind. The top
 * control scrolls back and hides itself when clicked. The message centre's onChanged callback
 * swaps the first menu icon.
 */
package cn.pririrex.www.functions.circle.hot;

import app.net.ApiClientManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import cn.pririrex.www.activities.CircleSheetMyFocusActivity;
import cn.pririrex.www.callbacks.ScrollVisibilityListener;
import cn.pririrex.www.callbacks.ToolbarLeftIconClickListener;
import cn.pririrex.www.entities.circle.CircleHotInfo;
import cn.pririrex.www.entities.circle.CircleResponse;
import cn.pririrex.www.events.AvatarRefreshEvent;
import cn.pririrex.www.fragments.SwipeRefreshFragment;
import cn.pririrex.www.functions.advertisement.AdBannerHelper;
import cn.pririrex.www.functions.left_side_menu.ToolbarLeftAvatarView;
import cn.pririrex.www.manager.MessageCenterManager;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class CircleHotFragment extends SwipeRefreshFragment implements ScrollVisibilityListener,
        MessageCenterManager.ChangeListener {


    public static final String TAG = "CircleHotFragment";
    private Toolbar toolbar;
    private ToolbarLeftAvatarView avatarView;

    @Override
    protected void loadContent(Bundle savedInstanceState) {
        super.loadContent(savedInstanceState);
        EventBus.getDefault().register(this);
        // The circle_my menu's action_right1 opens CircleSheetMyFocusActivity. Other items return
        // false, so they are left to other handlers.
        toolbar = setupToolbar("晒单",
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        boolean result = false;
                        switch (item.getItemId()) {
                            case R.id.action_right1:
                                // 我的关注
                                startActivity(new Intent(getActivity(), CircleSheetMyFocusActivity.class));
                                result = true;
                                break;
                        }
                        return result;
                    }
                }, R.menu.circle_my);
        // Registered under the CIRCLE_MAIN_FRAGMENT slot, and onDestroy removes it by the same
        // slot.
        MessageCenterManager.getInstance().addListener(
                MessageCenterManager.Map.CIRCLE_MAIN_FRAGMENT, CircleHotFragment.this);
        // The control scrolls to the first row and hides itself, so it stays hidden until the
        // adapter binds row 10 again.
        query.id(R.id.top).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.scrollToPosition(0);
                view.setVisibility(View.GONE);
            }
        });
        avatarView = (ToolbarLeftAvatarView) findViewById(R.id.toolbarAvatar);
        avatarView.bindMessageCenter(MessageCenterManager.Map.TOOLBAR_AVATAR_FIVE);
        // "home-sd-float" selects the ad placement loaded into this layout.
        AdBannerHelper.loadAdvert(query, "home-sd-float");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each registration made in loadContent is undone here: the bus, the message-centre slot
        // and the avatar binding.
        EventBus.getDefault().unregister(this);
        MessageCenterManager.getInstance().removeListener(
                MessageCenterManager.Map.CIRCLE_MAIN_FRAGMENT);
        avatarView.unbindMessageCenter(MessageCenterManager.Map.TOOLBAR_AVATAR_FIVE);
        // After this line, setToolbarLeftIconClickListener throws. It is only usable between loadContent
        // and onDestroy.
        avatarView = null;
    }

    public void onEventMainThread(AvatarRefreshEvent event) {
        // Clears the avatar's first-click hint when an AvatarRefreshEvent arrives on the main
        // thread.
        avatarView.stopFirstClickHint(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_hot;
    }

    @Override
    public void onChanged() {
        // Menu item 0 shows the dotted icon while getNewInterestCount() is positive and the plain
        // icon otherwise.
        boolean hasNew = MessageCenterManager.getInstance().getNewInterestCount() > 0;
        if (hasNew) {
            toolbar.getMenu().getItem(0).setIcon(R.drawable.circle_focus_menu_point);
        } else {
            toolbar.getMenu().getItem(0).setIcon(R.drawable.circle_focus_menu);
        }
    }

    @Override
    public void showTop() {
        query.id(R.id.top).visibility(View.VISIBLE);
    }

    @Override
    public void hideTop() {
        query.id(R.id.top).visibility(View.GONE);
    }

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return newHotAdapter();
    }

    public CircleHotAdapter newHotAdapter() {
        CircleHotAdapter hotAdapter = new CircleHotAdapter(new ArrayList());
        hotAdapter.setScrollListener(this);
        return hotAdapter;
    }


    @Override
    public Call<CircleResponse<CircleHotInfo>> createRequest() {
        // The first page needs no cursor; load-more passes the adapter's last post id instead.
        return ApiClientManager.getInstance().getCommunityExtraService().getHotPosts();
    }

    @Override
    public Call<CircleResponse<CircleHotInfo>> createLoadMoreRequest() {
        return ApiClientManager.getInstance().getCommunityExtraService().getMoreHotPosts(((CircleHotAdapter) adapter).getLastPostId());
    }

    @Override
    public void handleData(Response response, boolean fromRefresh) {
        if (fromRefresh) {
            CircleHotInfo header = new CircleHotInfo();
            // A topic is copied into the header only when it is present and non-empty; otherwise
            // setHasRoofTopic is never called and keeps whatever a new CircleHotInfo starts with.
            if (((CircleResponse) response.body()).getTopic() != null && ((CircleResponse) response.body()).getTopic().length() > 0) {
                header.setHasRoofTopic(true);
                header.setRoofTopic(((CircleResponse) response.body()).getTopic());
            }
            header.set_id("header");
            // These chat types feed the icon strip that CircleHotAdapter builds from the first
            // list item.
            header.setChatTypes(((CircleResponse) response.body()).getChatTypes());
            ((CircleHotAdapter) adapter).addData(header);
        }
        ((CircleHotAdapter) adapter).addData(((CircleResponse) response.body()).getList());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public boolean hasMoreData(Response response) {
        // Returns true only while residue, the count of posts still on the server, is positive.
        return ((CircleResponse) response.body()).getResidue() > 0;
    }

    public void setToolbarLeftIconClickListener(ToolbarLeftIconClickListener clickListener) {
        avatarView.setToolbarLeftIconClickListener(clickListener);
    }
}

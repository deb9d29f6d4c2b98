/*
 * Drives a navigation drawer: it wires click handlers on the drawer's views, reflects login state,
 * unread-message and new-fan markers, follow/fan/post counts and a daily-task prompt, and hides a
 * group of entries while check mode is on or betting is banned. The constructor renders the
 * current state, then registers this object with the login, message-center, check and event-bus
 * sources, so their callbacks re-render the affected views whenever those sources change. release
 * undoes the listener and event-bus registrations. All clicks go through one switch that starts
 * activities, sending logged-out users to login for entries that need an account.
 */
package cn.pririrex.www.functions.left_side_menu;

import app.net.ApiClientManager;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import cn.pririrex.www.activities.AboutActivity;
import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.CircleNewMyFansActivity;
import cn.pririrex.www.activities.CircleNewMyFocusActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.events.GoldChangeEvent;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.AdvertPlaceholder2;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.CircleMessageManagerInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.functions.UserInfoRefresher;
import cn.pririrex.www.functions.check.CheckManager;
import cn.pririrex.www.functions.message_center.MessageCenterActivity;
import cn.pririrex.www.functions.userassignment.AssigmentListActivity;
import cn.pririrex.www.model.User;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.ResponseCallback;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LeftSideMenu implements View.OnClickListener, CheckManager.CheckListener, UserManager.LoginListener, MessageCenterManager.ChangeListener, MessageCenterManager.NewsUpdateListener {
    /**
     * Preference key for a flag that reads as true until a logged-in user opens the assignment
     * list; the flag decides whether guessingPromptTv is shown.
     */
    private static final String DAILY_ASSIGNMENT_KEY = "dailyAssignment";
    private DrawerLayout drawerLayout;
    private AQuery query;

    /**
     * Every id looked up below must exist inside the drawer's view hierarchy, because the AQuery
     * instance is rooted at the drawer.
     */
    public LeftSideMenu(final DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer only refreshes user info when there is an account to refresh.
                if (UserManager.getInstance().isLoggedIn()) {
                    UserInfoRefresher.refresh();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // The query must be created before the update calls below, which all read views through
        // it.
        query = new AQuery(drawerLayout);

        query.id(R.id.aboutTv).clicked(this);
        query.id(R.id.feedbackTv).clicked(this);
        query.id(R.id.loginTv).clicked(this);
        query.id(R.id.messageRoot).clicked(this);
        query.id(R.id.personalHeadPnl).clicked(this);
        query.id(R.id.guessingTv).clicked(this);
        query.id(R.id.darenTv).clicked(this);
        query.id(R.id.settingRoot).clicked(this);
        query.id(R.id.infoTv5).clicked(this);
        query.id(R.id.publishTv).clicked(this);
        query.id(R.id.focusTv).clicked(this);
        query.id(R.id.fansTv).clicked(this);
        query.id(R.id.focusRoot).clicked(this);
        query.id(R.id.fansRoot).clicked(this);
        query.id(R.id.beansExchangeTv).clicked(this);
        query.id(R.id.beansAssignmentPnl).clicked(this);
        query.id(R.id.redPacketPnl).clicked(this);

        // The initial state is rendered before any listener is registered, so the first display
        // does not wait for a callback.
        updateLoginState();
        updateGuessingPrompt();
        // Besides setting visibility, this also starts the advert request when check mode is off.
        applyMenuVisibility(CheckManager.getInstance().isUnderCheck(drawerLayout.getContext()));
        ((ScrollView) query.id(R.id.scrollView).getView()).smoothScrollTo(0, 0);

        UserManager.getInstance().addLoginListener(this);
        MessageCenterManager.getInstance().addListener(MessageCenterManager.Map.LEFT_MENU, this);
        MessageCenterManager.getInstance().setNewsListener(this);
        CheckManager.getInstance().addListener(this);
        // EventBus of this package needs at least one onEvent method on the subscriber, which
        // onEventMainThread provides.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds an empty adapter and attaches it with a three-column grid right away; the items
     * appear only when the asynchronous "sidebar-center" request succeeds. Each call creates a new
     * adapter and a new request, replacing the adapter on the recycler view.
     */
    private void loadAdverts() {
        final AdvertAdapter adapter = new AdvertAdapter(null);

        ApiClientManager.getInstance().getSettingService().getAdverts("sidebar-center")
            .enqueue(new ResponseCallback<AdvertInfo>() {
                @Override
                protected void onSuccess(Response<AdvertInfo> response) {
                    super.onSuccess(response);
                    // a title item goes in front of the adverts
                    List list = new ArrayList<>();
                    List<AdvertInfo.Content> mdata = response.body().getList();
                    // The leading item is added only when at least one advert came back; a null or
                    // empty list leaves the list empty and hides the recycler view. With 4 adverts
                    // the list holds 5 items and the view is shown.
                    if (mdata != null && mdata.size() > 0) {
                        list.add(new AdvertPlaceholder2());
                        list.addAll(mdata);
                    }
                    adapter.addData(list);
                    boolean b = list.size() > 0;
                    query.id(R.id.advertRecyclerView).visibility(b ? View.VISIBLE : View.GONE);
                }
            });

        // Span sizes are out of the grid's 3 columns: a type 0 item takes one column, so those
        // items sit three to a row, and a type 8 item takes the full row.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager manager, int position) {
                int itemType = ((MultiItemEntity) adapter.getItem(position)).getItemType();
                switch (itemType) {
                    case 0:
                        return 1;
                    case 8:
                        return 3;
                }
                return 0;
            }
        });
        RecyclerView view = (RecyclerView) query.id(R.id.advertRecyclerView).getView();
        view.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        view.setAdapter(adapter);
    }

    private void handleSlide(float slideOffset, float lastOffset) {

    }

    /**
     * The account is read only on the logged-in branch; the logged-out branch just swaps which
     * panel is visible.
     */
    private void updateLoginState() {
        if (UserManager.getInstance().isLoggedIn()) {
            UserAccount account = UserManager.getInstance().getUserAccount();
            query.id(R.id.loginPnl).visibility(View.VISIBLE);
            query.id(R.id.logoutPnl).visibility(View.GONE);
            // The avatar loads asynchronously, showing the placeholder drawable until the bitmap
            // arrives.
            Glide.with(query.getContext())
                .load(account.getAvatar())
                .asBitmap()
                .placeholder(R.drawable.new_avatar_place_holder)
                .approximate()
                .into(query.id(R.id.personal_head_portrait).getImageView());
            query.id(R.id.personal_user_name).text(account.getNickname());
        } else {
            query.id(R.id.loginPnl).visibility(View.GONE);
            query.id(R.id.logoutPnl).visibility(View.VISIBLE);
        }

    }

    /**
     * Re-renders the panels first, then starts message-center refreshing on login; on logout it
     * stops refreshing and resets the manager.
     */
    @Override
    public void onLoginChanged(User user) {
        updateLoginState();
        if (UserManager.getInstance().isLoggedIn()) {
            UserInfoRefresher.refresh();
            MessageCenterManager.getInstance().startRefresh();
        } else {
            MessageCenterManager.getInstance().stopRefresh();
            MessageCenterManager.getInstance().reset();
        }
    }

    /**
     * The red point shows for any positive new-fan count. A message count of 3 shows the text "3",
     * while zero or less hides the badge and clears its text.
     */
    @Override
    public void onChanged() {
        int newFansCount = MessageCenterManager.getInstance().getNewFansCount();
        int messageCount = MessageCenterManager.getInstance().getMessageCount();
        if (newFansCount > 0) {
            query.id(R.id.fansRedPoint).visibility(View.VISIBLE);
        } else {
            query.id(R.id.fansRedPoint).visibility(View.GONE);
        }

        if (messageCount > 0) {
            query.id(R.id.messageUnreadCount)
                .visibility(View.VISIBLE)
                .text("" + messageCount);
        } else {
            query.id(R.id.messageUnreadCount)
                .visibility(View.GONE)
                .text("");
        }
    }

    @Override
    public void onClick(View v) {
        // Each case matches an id registered for clicks in the constructor; ids not listed here do
        // nothing.
        switch (v.getId()) {
            case R.id.loginTv:
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                break;
            case R.id.messageRoot:
                // The message center needs an account, so logged-out users are sent to login
                // instead.
                if (UserManager.getInstance().isLoggedIn()) {
                    Intent mesIntent = new Intent(v.getContext(), MessageCenterActivity.class);
                    v.getContext().startActivity(mesIntent);
                } else {
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                }
                break;
            case R.id.aboutTv:
                v.getContext().startActivity(new Intent(v.getContext(), AboutActivity.class));
                break;
            case R.id.focusTv:
            case R.id.focusRoot:
                v.getContext().startActivity(new Intent(v.getContext(), CircleNewMyFocusActivity.class));
                break;
            case R.id.fansTv:
            case R.id.fansRoot:
                v.getContext().startActivity(new Intent(v.getContext(), CircleNewMyFansActivity.class));
                break;
            case R.id.feedbackTv:
                // Web pages open in the browser activity, with the page address passed in the
                // "webview_params" extra; the other web entries below use the same key.
                v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class)
                    .putExtra("webview_params", ApiConstants.FEED_BACK));
                break;
            case R.id.personalHeadPnl:
                if (UserManager.getInstance().isLoggedIn()) {
                    v.getContext().startActivity(new Intent(v.getContext(), AccountManageActivity.class));
                } else {
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                }
                break;
            case R.id.guessingTv:
                // An analytics event is recorded before the game page opens.
                MobclickAgent.onEvent(v.getContext(),"onPersonalMyGameClicked");
                v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", ApiConstants.VIPCBETGAME));
                break;
            case R.id.darenTv:
                Intent darenIntent = new Intent(v.getContext(), BrowserWebviewActivity.class);
                darenIntent.putExtra("webview_params","https://experts.example/ent.html?tid=2");
                v.getContext().startActivity(darenIntent);
                break;
            case R.id.settingRoot:
                v.getContext().startActivity(new Intent(v.getContext(), SettingActivity.class));
                break;
            case R.id.publishTv:
            case R.id.infoTv5:
                // Both the post count and its row open the user's own post sheet, passing the
                // account's id and nickname; logged-out users go to login.
                if (UserManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(v.getContext(), CircleMySheetActivity.class);
                    UserAccount user = UserManager.getInstance().getUserAccount();
                    intent.putExtra("uid", user.get_id());
                    intent.putExtra("nickName", user.getNickname());
                    v.getContext().startActivity(intent);
                } else {
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                }
                break;
            case R.id.beansExchangeTv:
                v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class)
                        .putExtra("webview_params", ApiConstants.MAIN_JCMALL));
                break;
            case R.id.beansAssignmentPnl:
                // On the first visit the daily flag is cleared, and updateGuessingPrompt then
                // hides the prompt at once instead of waiting for another refresh.
                if (UserManager.getInstance().isLoggedIn()) {
                    v.getContext().startActivity(new Intent(v.getContext(), AssigmentListActivity.class));
                    boolean flag = PrefsUtils.getBoolean(v.getContext(), DAILY_ASSIGNMENT_KEY, true);
                    if (flag) {
                        PrefsUtils.putBoolean(v.getContext(), DAILY_ASSIGNMENT_KEY, false);
                    }
                    updateGuessingPrompt();
                } else {
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                }
                break;
            case R.id.redPacketPnl:
                v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class)
                    .putExtra("webview_params", ApiConstants.RED_PACKET));
                break;
        }
    }

    /**
     * Call this when the drawer is discarded, so the managers and the event bus stop calling back
     * into this object.
     */
    public void release() {
        UserManager.getInstance().removeLoginListener((Object) this);
        MessageCenterManager.getInstance().removeListener(MessageCenterManager.Map.LEFT_MENU);
        EventBus.getDefault().unregister(this);
        CheckManager.getInstance().removeListener(this);
    }

    /**
     * This handler has an empty body, so it refreshes none of the drawer's views.
     */
    public void onEventMainThread(final GoldChangeEvent event) {
    }

    /**
     * The default of true means the prompt shows until the flag has been cleared on a first
     * assignment-list visit.
     */
    public void updateGuessingPrompt() {
        boolean flag = PrefsUtils.getBoolean(query.getContext(), DAILY_ASSIGNMENT_KEY, true);
        if (flag) {
            query.id(R.id.guessingPromptTv).visibility(View.VISIBLE);
        } else {
            query.id(R.id.guessingPromptTv).visibility(View.GONE);
        }
    }

    /**
     * Called by the check manager whenever check mode flips; the menu is re-laid out with the new
     * state.
     */
    @Override
    public void onCheckChanged(boolean isUnderCheck) {
        applyMenuVisibility(isUnderCheck);
    }

    /**
     * Check mode hides the entries. Otherwise they are shown unless betting is banned, but adverts
     * are requested whenever check mode is off, even when the entries end up hidden.
     */
    private void applyMenuVisibility(boolean isUnderCheck) {
        // The starting value is overwritten on both branches below.
        int visibility = View.GONE;
        if (isUnderCheck) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
            loadAdverts();
            if (CommonUtils.isBettingBanned(query.getContext())) {
                visibility = View.GONE;
            }
        }
        // The same visibility value applies to every entry and divider in this group, so they
        // always appear or disappear together.
        query.id(R.id.darenTv).visibility(visibility);
        query.id(R.id.divider2).visibility(visibility);

        query.id(R.id.guessingTv).visibility(visibility);
        query.id(R.id.beansExchangeTv).visibility(visibility);
        query.id(R.id.divider3).visibility(visibility);
        query.id(R.id.beansAssignmentPnl).visibility(visibility);
        query.id(R.id.redPacketPnl).visibility(visibility);
        query.id(R.id.redPacketLine).visibility(visibility);
    }

    /**
     * Shows the setting red point 2000 ms later, posted to the drawer's message queue; nothing in
     * this class hides it again.
     */
    public void showSettingRedPoint(){
        drawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                query.id(R.id.settingRedPoint).visibility(View.VISIBLE);
            }
        }, 2000);
    }

    /**
     * Called with the latest counts, which are copied straight into the text views.
     */
    @Override
    public void onNewsUpdated(CircleMessageManagerInfo.NewEntity newEntity) {
        updateCounts(newEntity);
    }

    /**
     * Counts are shown as plain numbers, for example an interest count of 12 becomes the text "12"
     * on focusTv.
     */
    private void updateCounts(CircleMessageManagerInfo.NewEntity newEntity) {
        query.id(R.id.focusTv).text(newEntity.getInterestCount() + "");
        query.id(R.id.fansTv).text("" + newEntity.getFansCount());
        query.id(R.id.publishTv).text("" + newEntity.getPostCount());
    }
}

/*
 * Shows the posts of one circle category, passed in as a ChatTypesBean extra, in a swipe-refresh
 * list whose first row is a header item built from that category. The base SwipeRefreshActivity
 * drives loading through createRefreshCall, createLoadMoreCall, onDataLoaded and hasNextPage, and
 * both requests carry the current sortKey. The toolbar title opens a sort popup that changes
 * sortKey and then starts a refresh. While the popup is open the window is dimmed, and
 * PopupDismissListener calls restoreWindowAlpha to undo that. A scroll listener fades the toolbar
 * background in from fully transparent, and resetScroll returns that fade to zero whenever a
 * refresh lands.
 */
package cn.pririrex.www.functions.circle.categories;

import app.net.ApiClientManager;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.activities.SendCircleChatActivity;
import cn.pririrex.www.entities.circle.ChatTypesBean;
import cn.pririrex.www.entities.circle.CircleResponse;
import cn.pririrex.www.entities.circle.CircleTypesInfo;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.events.CircleSentEvent;
import cn.pririrex.www.events.DeletePostEvent;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshActivity;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class CircleTypesActivity extends SwipeRefreshActivity {

    /**
     * Callers must put a Serializable ChatTypesBean under this key; onCreate reads it through
     * getExtras(), so an intent without extras fails there.
     */
    public static final String EXTRA_DATA_KEY = "dataKey";

    /**
     * These three values are sent to the server as the sort parameter; defaultSortKey, the
     * post-time order, is also the value sortKey starts with and the one the event handlers check
     * before refreshing.
     */
    private final String defaultSortKey = "_id";
    private final String commentTimeSortKey = "commentTime";
    private final String hotLevelSortKey = "hotLevel";

    private ChatTypesBean chatType;
    private TextView sortTitleView;
    private View toolbarRootView;

    /**
     * Current sort order, read by both request builders; it starts equal to defaultSortKey, which
     * is why onCreate first sets the title to the post-time label.
     */
    private String sortKey = "_id";


    @Override
    protected int getLayoutId() {
        return R.layout.actvity_circle_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustForStatusBar(R.id.root);
        // chatType must be read before getBackgroundColorRes runs further down, because that
        // method switches on its type.
        chatType = (ChatTypesBean) getIntent().getExtras().getSerializable(EXTRA_DATA_KEY);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        sortTitleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        sortTitleView.setText("按发帖时间");
        sortTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortPopup();
            }
        });
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDefaultDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back_btn);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarRootView = findViewById(R.id.toolbarRoot);
        toolbarRootView.setBackgroundColor(getResources().getColor(getBackgroundColorRes()));
        // The background starts fully transparent, and only scrolling raises its alpha.
        toolbarRootView.getBackground().setAlpha(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 工具栏背景随滚动距离渐显，最大不透明度为255
                scrollOffset += dy;
                // For example, two scrolls of dy 100 give an offset of 200 and an alpha of 200.
                // Another 100 gives an offset of 300, so alpha is capped at 255. Scrolling back by
                // 100 gives 200 again, because an alpha of 255 still passes the first test.
                if (toolbarAlpha <= 255 && scrollOffset <= 255) {
                    toolbarAlpha = scrollOffset;
                } else if (toolbarAlpha < 255 && scrollOffset > 255) {
                    toolbarAlpha = 255;
                } else if (toolbarAlpha > 255 && scrollOffset < 255) {
                    toolbarAlpha = scrollOffset;
                }
                toolbarRootView.getBackground().setAlpha(toolbarAlpha);
            }
        });
        // Registered here and unregistered in onDestroy; EventBus delivers the onEventMainThread
        // handlers below on the main thread.
        EventBus.getDefault().register(this);
    }


    @Override
    public Call<CircleResponse<CircleTypesInfo>> createRefreshCall() {
        // The category id and sortKey select the first page, so a sort change takes effect only
        // through a new refresh call.
        return ApiClientManager.getInstance().getCommunityExtraService().getChatTypePosts(chatType.getId(), sortKey);
    }

    @Override
    public Call<CircleResponse<CircleTypesInfo>> createLoadMoreCall() {
        // Pages continue from the adapter's last post id, and passing the same sortKey keeps later
        // pages in the order of the first.
        return ApiClientManager.getInstance().getCommunityExtraService().getMoreChatTypePosts(chatType.getId(),
                ((CircleTypesAdapter) adapter).getLastPostId(), sortKey);
    }

    @Override
    public void onDataLoaded(Response response, boolean refresh) {
        toolbarRootView.setVisibility(View.VISIBLE);
        if (refresh) {
            // scrollOffset is a running sum of dy, so after the jump to the top it would keep the
            // old distance unless it is zeroed together with the alpha.
            resetScroll();
            // The header row has _id "header" and carries the category's name, image and type plus
            // the response total, which CircleTypesAdapter's header binding displays. It is added
            // before the page's posts so that it comes first.
            CircleTypesInfo header = new CircleTypesInfo();
            header.set_id("header");
            header.setTotal(((CircleResponse) response.body()).getTotal());
            header.setChatType(chatType.getId());
            header.setName(chatType.getName());
            header.setCircleTypeString(chatType.getType());
            header.setImageIcon(chatType.getImage());
            ((CircleTypesAdapter) adapter).addData(header);
        }
        ((CircleTypesAdapter) adapter).addData(((CircleResponse) response.body()).getList());
    }

    @Override
    public boolean hasNextPage(Response response) {
        // residue is the count of posts still on the server, so this returns true only while it is
        // positive.
        return ((CircleResponse) response.body()).getResidue() > 0;
    }

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getApplicationContext());
    }

    public void showSortPopup() {
        View view = View.inflate(getApplicationContext(), R.layout.view_circle_type_choice_popupwindow, null);
        // The fourth argument makes the popup focusable, so it takes key and touch input while it
        // is shown.
        final PopupWindow popwin = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popwin.setTouchable(true);
        popwin.setOutsideTouchable(true);
        // Opaque black reduced to alpha 125 of 255, roughly 49 percent, shades the popup's
        // background.
        ColorDrawable cd = new ColorDrawable(0xFF000000);
        cd.setAlpha(125);
        popwin.setBackgroundDrawable(cd);
        popwin.setAnimationStyle(R.style.popwin_anim_style);
        // 窗口变成半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // This dim is undone only by restoreWindowAlpha, which PopupDismissListener calls on every
        // dismiss, including outside touches and tvFour.
        lp.alpha = 0.7f;
        lp.windowAnimations = R.style.alphaAnimation;
        getWindow().setAttributes(lp);
        // 背景变为统一，当onDismiss时
        popwin.setOnDismissListener(PopupDismissListener.create(this));
        TextView tvOne = (TextView) view.findViewById(R.id.tvOne);
        TextView tvTwo = (TextView) view.findViewById(R.id.tvTwo);
        TextView tvThree = (TextView) view.findViewById(R.id.tvThree);
        TextView tvFour = (TextView) view.findViewById(R.id.tvFour);
        tvFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                popwin.dismiss();
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only tvOne, tvTwo and tvThree use this listener, so each click sets both sortKey
                // and title, and the empty default title is never applied.
                String title = "";
                popwin.dismiss();
                // The spinner is turned on by hand because this refresh starts from code rather
                // than a swipe. sortKey is assigned before refreshData so that the new requests
                // use it.
                refreshLayout.setRefreshing(true);
                switch (v.getId()) {
                    case R.id.tvOne:
                        sortKey = defaultSortKey;
                        title = "按发帖时间";
                        break;
                    case R.id.tvTwo:
                        sortKey = commentTimeSortKey;
                        title = "按回复时间";
                        break;
                    case R.id.tvThree:
                        sortKey = hotLevelSortKey;
                        title = "按热门";
                        break;
                    default:
                        break;
                }
                sortTitleView.setText(title);
                refreshData();
            }
        };
        tvOne.setOnClickListener(listener);
        tvTwo.setOnClickListener(listener);
        tvThree.setOnClickListener(listener);
        // Anchored to the bottom of the root view and lifted by the navigation bar height, so the
        // popup sits above that bar.
        popwin.showAtLocation((View) findViewById(R.id.root), Gravity.BOTTOM, 0, CommonUtils.getNavigationBarHeight(this));
    }


    /**
     * Restores full window opacity after the 0.7 dim set in showSortPopup.
     */
    final void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        lp.windowAnimations = R.style.alphaAnimation;
        getWindow().setAttributes(lp);
    }


    private int scrollOffset = 0;
    private int toolbarAlpha = 0;

    /**
     * onDataLoaded calls this on every refresh.
     */
    private void resetScroll() {
        recyclerView.scrollToPosition(0);
        toolbarRootView.getBackground().setAlpha(0);
        scrollOffset = 0;
        toolbarAlpha = 0;
    }

    public CircleTypesAdapter newAdapter() {
        return new CircleTypesAdapter(new ArrayList());
    }

    /**
     * Maps the category type to the toolbar colour. "basketball" and "football" get their own
     * colours, while "default" and any other value keep the gossip colour. A null type throws,
     * because switching on a null String does.
     */
    protected int getBackgroundColorRes() {
        int bgColor = R.color.circleGossipBg;
        switch (chatType.getType()) {
            case "basketball":
                bgColor = R.color.circleBasketballBg;
                break;
            case "football":
                bgColor = R.color.circleFootballBg;
                break;
            case "default":
            default:
                break;
        }
        return bgColor;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_circle, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.send:
                // Posting needs a login, so a logged-out user is sent to LoginActivity. Otherwise
                // the chat type id is passed along as "sendCircleType".
                if (!UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, SendCircleChatActivity.class).putExtra("sendCircleType", chatType.getId()));
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new post or a deletion reloads the list only under the post-time sort; under the other
     * sorts the list stays as it is until the user refreshes.
     */
    public void onEventMainThread(CircleSentEvent event) {
        if (sortKey.equals(defaultSortKey)) {
            refreshData();
        }
    }

    public void onEventMainThread(DeletePostEvent event) {
        if (sortKey.equals(defaultSortKey)) {
            refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering balances the registration in onCreate, so the bus no longer keeps this
        // activity as a subscriber.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Hosts a live chat list whose newest message sits at index 0, sharing one message list with its
 * adapter and applying most updates inside runOnUiThread tasks. Pull-to-refresh and load-more are
 * forwarded to a ChatRequestListener with getCategory, plus the id of the last, oldest row for
 * load-more. Results come back through replaceMessages or appendMessages, which also stop the
 * spinners. Messages that arrive while the list is scrolled away count up in a hint, which clears
 * when row 0 is bound or the hint is tapped. Adding a closed notice or a match notice turns
 * refreshing and load-more off.
 */
package cn.pririrex.www.functions.liveroom;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.LiveMessageInfo;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.MySHSwipeRefreshLayout;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class LiveChatBaseFragment<T extends LiveMessageInfo, K extends LiveChatBaseAdapter<T>> extends BaseFragment implements LiveChatBaseAdapter.OnTopReachedListener, MySHSwipeRefreshLayout.OnRefreshListener {
    protected RecyclerView recyclerView;
    /**
     * Created before createAdapter and passed to it; getLastMessageId reads the last element of
     * this list.
     */
    protected List<T> messages;
    protected K adapter;
    /**
     * Counts messages added while the list was not at the top; shown in newMessageHint and reset
     * to 0 when the list returns to the top.
     */
    protected int unreadCount = 0;
    protected MySHSwipeRefreshLayout refreshLayout;
    protected ChatRequestListener listener;
    protected TextView newMessageHint;

    protected String leftLogo;
    protected String rightLogo;
    private AlertDialog copyDialog;
    private String copiedText;

    protected abstract int getCategory();

    protected abstract String getClosedNotice();

    protected abstract T createEmptyMessage();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.view_chat_live);
        // The list must exist before createAdapter is called, since the adapter receives it.
        messages = new ArrayList<>();
        adapter = createAdapter(messages);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        newMessageHint = (TextView) findViewById(R.id.newMessageHint);
        newMessageHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                // Position 0 holds the newest message, so tapping the hint scrolls there.
                recyclerView.smoothScrollToPosition(0);
            }
        });
        adapter.setListener(this);
        refreshLayout = (MySHSwipeRefreshLayout) findViewById(R.id.mySHSwipeRefreshLayout);
        refreshLayout.setListener(this);

        // Built here because showCopyDialog calls show on it directly, so showCopyDialog only
        // works after initView.
        createCopyDialog();

        // Registered here and unregistered in onDestroyView, pairing each view creation with one
        // unregistration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    protected abstract K createAdapter(List<T> messages);

    /**
     * The text is kept in a field because the dialog's item handler reads copiedText, not an
     * argument.
     */
    protected void showCopyDialog(String content) {
        copiedText = content;
        copyDialog.show();
    }

    @Override
    public void onRefresh() {
        try {
            if (listener != null) {
                listener.onRefreshRequested(getCategory());
            }
        } catch (Exception e) {
            // No replaceMessages or appendMessages will arrive after a failure, so the spinners
            // are stopped here.
            e.printStackTrace();
            stopRefreshing();
        }
    }

    @Override
    public void onLoadMore() {
        try {
            if (listener != null) {
                // getLastMessageId is -1 when the list is empty.
                listener.onLoadMoreRequested(getCategory(), getLastMessageId());
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopRefreshing();
        }
    }

    protected void addMessage(final T message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Newest first: each live message is inserted at index 0.
                adapter.addData(0, message);
                if (CommonUtils.isAtTop(recyclerView)) {
                    recyclerView.smoothScrollToPosition(0);
                    resetUnreadHint();
                } else {
                    unreadCount++;
                    newMessageHint.setVisibility(View.VISIBLE);
                    // The counter keeps climbing and only the label caps; for example, the 100th
                    // unread message shows "...".
                    if (unreadCount > 99) {
                        newMessageHint.setText("...");
                    } else {
                        newMessageHint.setText(unreadCount + "");
                    }
                }
            }
        });
    }

    private void resetUnreadHint() {
        unreadCount = 0;
        newMessageHint.setVisibility(View.GONE);
    }

    @Override
    public void onTopReached() {
        resetUnreadHint();
    }

    public void replaceMessages(final List<T> newMessages) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopRefreshing();
                    if (adapter != null) {
                        // Cleared and refilled together on the UI thread, which the list reads.
                        adapter.clearMessages();
                        adapter.addData(newMessages);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void appendMessages(final List<T> newMessages) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    stopRefreshing();
                    // Counted before adding, so the scroll lands on the first appended row: with
                    // 20 rows and 10 new ones, it scrolls to position 20.
                    int itemCount = adapter.getItemCount();
                    adapter.addData(newMessages);
                    recyclerView.smoothScrollToPosition(itemCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void removeMessageById(final int id) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (adapter != null) {
                        // Only the first row whose getI equals id is removed; any later duplicates
                        // stay.
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            if (adapter.getData().get(i).getI() == id) {
                                adapter.remove(i);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void hideLoading() {
        stopRefreshing();
    }

    /**
     * Ends both the pull-down refresh and the load-more states.
     */
    protected void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    private void createCopyDialog() {
        List<String> menuList = new ArrayList<>();
        menuList.add("复制");
        // The menu has a single entry, so index 0 is the copy action.
        copyDialog = new AlertDialog.Builder(getActivity())
                .setItems(menuList.toArray(new CharSequence[menuList.size()]), (dialog, which) -> onCopyMenuClick(dialog, which)).create();
    }

    private void onCopyMenuClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // copiedText is whatever the latest showCopyDialog call stored.
                ClipData clip = ClipData.newPlainText(null, copiedText);
                clipboard.setPrimaryClip(clip);
                ToastUtils.show(getAppContext(), "复制成功");
                break;
        }
    }

    public void setListener(ChatRequestListener listener) {
        this.listener = listener;
    }

    public interface ChatRequestListener {
        public void onRefreshRequested(int category);

        public void onLoadMoreRequested(int category, int messageId);

        public void onVotePosted(JSONObject vote);
    }

    /**
     * Returns getI of the last element, which is the oldest loaded message because new ones go to
     * index 0 and older pages are appended. Returns -1 when the list is empty or reading fails.
     */
    public int getLastMessageId() {
        int lastMessageId = -1;
        try {
            lastMessageId = messages.size() > 0 ? messages.get(messages.size() - 1).getI() : -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastMessageId;
    }

    /**
     * Unlike stopRefreshing, this ends only the pull-down refresh, and only while it is running.
     */
    public void stopRefreshIfActive() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    public void sendLocalMessage() {
        // The local notice carries only the getClosedNotice text and is appended at the end, unlike
        // addMessage, which inserts at index 0.
        disableRefresh();
        T message = createEmptyMessage();
        LiveMessageInfo.ContentEntity contentEntity = new LiveMessageInfo.ContentEntity();
        contentEntity.setM(getClosedNotice());
        message.setC(contentEntity);
        adapter.addData(message);
    }

    public void setMatchInfo(LiveMatchInfo matchInfo) {
        adapter.setMatchInfo(matchInfo);
        // Rebinding every row lets TYPE_TO_MARK rows already on screen pick up the new match info.
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends a message with empty content and type -2 to the end of the list, after storing
     * matchInfo on the adapter; refresh and load-more are turned off first.
     */
    public void addMatchNotice(LiveMatchInfo matchInfo) {
        disableRefresh();
        T message = createEmptyMessage();
        LiveMessageInfo.ContentEntity contentEntity = new LiveMessageInfo.ContentEntity();
        message.setC(contentEntity);
        message.setT(-2);
        adapter.setMatchInfo(matchInfo);
        adapter.addData(message);
    }

    /**
     * Turns off both pull-to-refresh and load-more on the layout.
     */
    private void disableRefresh() {
        refreshLayout.setRefreshEnable(false);
        refreshLayout.setLoadmoreEnable(false);
    }

    public String getLeftLogo() {
        return leftLogo;
    }

    public void setLeftLogo(String leftLogo) {
        this.leftLogo = leftLogo;
    }

    public String getRightLogo() {
        return rightLogo;
    }

    public void setRightLogo(String rightLogo) {
        this.rightLogo = rightLogo;
    }

    public void showSendSuccess() {
        ToastUtils.show(getAppContext(), "发送成功，评论将在聊天室展示");
    }
}

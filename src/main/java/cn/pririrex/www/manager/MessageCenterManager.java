package cn.pririrex.www.manager;

import app.net.ApiClientManager;

import android.os.Handler;
import android.support.v4.util.ArrayMap;

import cn.pririrex.www.entities.CircleMessageManagerInfo;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.ResponseCallback;

import retrofit2.Response;

public class MessageCenterManager {

    public enum Map {
        CIRCLE_MAIN_FRAGMENT,
        LEFT_MENU,
        TOOLBAR_AVATAR_ONE,
        TOOLBAR_AVATAR_TWO,
        TOOLBAR_AVATAR_THREE,
        TOOLBAR_AVATAR_FOUR,
        TOOLBAR_AVATAR_FIVE
    }

    /**
     * 红点切换事件监听器
     */
    public interface ChangeListener {
        public void onChanged();
    }

    /**
     * 消息中心新消息更新的监听器
     */
    public interface NewsUpdateListener {
        void onNewsUpdated(CircleMessageManagerInfo.NewEntity newEntity);
    }

    private static MessageCenterManager instance = null;
    private CircleMessageManagerInfo messageInfo = new CircleMessageManagerInfo();//消息
    private ArrayMap<Enum, ChangeListener> listeners = new ArrayMap();//注册监听的集合
    private Handler refreshHandler;//定时刷新的Handler
    private Runnable refreshTask;//定时刷新任务
    private boolean forceUnread = false;   //强制显示未读
    private NewsUpdateListener newsListener;

    private MessageCenterManager() {
    }

    public static synchronized MessageCenterManager getInstance() {
        //单例
        if (instance == null) {
            instance = new MessageCenterManager();
        }
        return instance;
    }

    public int getNewFansCount() {
        return messageInfo.getNews().getNewFansCount();
    }

    public int getNewInterestCount() {
        return messageInfo.getNews().getNewInterestCount();
    }

    public int getMessageCount() {
        return messageInfo.getMessageCount();
    }

    /**
     * 添加监听
     */
    public void addListener(Map screen, ChangeListener listener) {
        listeners.put(screen, listener);
        if (hasNewMessages()) {             //是否有消息
            listener.onChanged();           //监听器，通知内容
        }
    }

    /**
     * 移除监听
     */
    public void removeListener(Map screen) {
        listeners.remove(screen);
    }

    /**
     * 是否有消息
     * 消息中心红点是否有消息
     */
    public boolean hasNewMessages() {
        return this.messageInfo.getNews().getNewFansCount() > 0 || this.messageInfo.getNews().getNewInterestCount() > 0 ||
                this.messageInfo.getMessageCount() > 0;
    }

    /**
     * 发送通知
     */
    private void notifyListeners() {
        try {
            //循环监听集合，执行处理
            for (Object o : listeners.keySet()) {
                listeners.get(o).onChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启定时刷新
     */
    public void startRefresh() {
        if (refreshTask == null || refreshHandler == null) {
            refreshHandler = new Handler();
            refreshTask = new Runnable() {
                @Override
                public void run() {
                    fetchMessageInfo(); // fetch message info from server
                    refreshHandler.postDelayed(this, 300 * 1000);
                }
            };
        } else {
            stopRefresh();
        }

        // post now
        refreshHandler.post(refreshTask);
    }

    /**
     * 停止定时刷新
     */
    public void stopRefresh() {
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshTask);
        }
    }

    /**
     * 获取最近消息
     */
    private void fetchMessageInfo() {
        if (UserManager.getInstance().isLoggedIn()) {
            ApiClientManager.getInstance().getUserExtraService().getMessageInfo()
                    .enqueue(new ResponseCallback<CircleMessageManagerInfo>() {

                        @Override
                        protected void onSuccess(Response<CircleMessageManagerInfo> response) {
                            super.onSuccess(response);
                            if (response.body() != null) {
                                messageInfo = response.body();
                            }

                            if (hasNewMessages()) {
                                notifyListeners();
                            }

                            try {
                                if (newsListener != null) {
                                    newsListener.onNewsUpdated(messageInfo.getNews());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 是否有未读（或强制显示未读）
     */
    public boolean hasUnread() {
        return forceUnread || messageInfo.getNews().getNewFansCount() > 0 || messageInfo.getMessageCount() > 0;
    }

    /**
     *获取未读消息的数量
     */
    public int getUnreadMessageCount() {
        return messageInfo.getMessageCount();
    }

    /**
     * 清空新粉丝
     */
    public void clearNewFans() {
        messageInfo.getNews().setNewFansCount(0);
        notifyListeners();
    }

    /**
     * 清空消息
     */
    public void clearMessageCount() {
        messageInfo.setMessageCount(0);
        notifyListeners();
    }

    /**
     * 清空新关注数
     */
    public void clearNewInterest() {
        messageInfo.getNews().setNewInterestCount(0);
        notifyListeners();
    }

    /**
     * 重置数据，清空缓存的消息
     */
    public void reset() {
        messageInfo = new CircleMessageManagerInfo();
        notifyListeners();
    }

    /**
     * 判断是否为空
     */
    public boolean isEmpty() {
        return messageInfo.getNews().getNewFansCount() == 0 && messageInfo.getNews().getNewInterestCount() == 0
                && messageInfo.getMessageCount() == 0;
    }

    /**
     * 如果新粉丝和消息中心数目都为0
     */
    public boolean hasNoFansOrMessages() {
        return messageInfo.getNews().getNewFansCount() == 0 && messageInfo.getMessageCount() == 0;
    }

    public CircleMessageManagerInfo.NewEntity getNews() {
        return messageInfo.getNews();
    }

    public void setNewsListener(NewsUpdateListener listener) {
        this.newsListener = listener;
    }

    public void setForceUnread(boolean forceUnread) {
        this.forceUnread = forceUnread;
    }
}

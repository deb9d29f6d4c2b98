/*
 * Keeps two cursors, the id of the newest chat message and of the newest live item shown, and
 * polls the room with them on a main-thread Handler, so every answer and every view call runs on
 * the main thread. connect starts the self-rescheduling poll, and release stops it and makes any
 * answer still in flight be dropped. setFilterType and sendMessage trigger extra polls between
 * ticks. History pages use a separate page counter and never touch the cursors.
 */
package cn.pririrex.www.functions.liveroom;

import android.os.Handler;
import android.os.Looper;

import app.net.ApiClientManager;
import cn.pririrex.www.entities.AppConfig;
import cn.pririrex.www.entities.BaseAdvertEntity;
import cn.pririrex.www.entities.FirstVisitLiveDataInfo;
import cn.pririrex.www.entities.LiveMessageGroup;
import cn.pririrex.www.entities.LiveMessageItem;
import cn.pririrex.www.entities.LiveMessageItem2;
import cn.pririrex.www.entities.LiveMessageItemList;
import cn.pririrex.www.entities.LiveMessageList;
import cn.pririrex.www.entities.LiveMessagePage;
import cn.pririrex.www.manager.RecordListView;
import cn.pririrex.www.utils.ResponseCallback;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * The transport of a room's chat (and, withLive, of its live commentary), over plain HTTP on the
 * live host. Live: connect polls room/{id}/messages every POLL_INTERVAL ms for the messages after
 * the newest it has and for the room's state; messages and votes are posted. Ended rooms: history
 * pages (room/{id}/chat|live/page/{n}). Answers reach the room through RecordListView on the main
 * thread: showAll / showItems the first lists, updateItem / addItem each new message,
 * showListAt a list read again for a filter, replaceList / appendItems older pages,
 * showRoomEntity the room's state, setChatClosed(true) a closed chat, setLoginRequired the
 * login switch, onMessageSent a message sent, showMessage a refusal.
 */
public class LiveChatHelper {

    static final int POLL_INTERVAL = 5000;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final RecordListView view;
    private final String roomId;
    private final boolean withLive;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * Only setFilterType reads this: in history mode a new filter is stored for later loadMore
     * queries but no poll is sent.
     */
    private boolean historyMode;
    /**
     * Set by release and never cleared; checked when answers arrive, not when requests are sent.
     */
    private boolean released;
    /**
     * Sent as filter= in the live poll and in chat loadMore; 1 (all) until setFilterType changes
     * it.
     */
    private int filterType = 1;
    /**
     * -1 means no chat list is shown yet, so the next non-empty answer replaces the list instead
     * of adding to it.
     */
    private int lastChatId = -1;
    private int lastLiveId = -1;
    /**
     * Starts at 0, so loadHistory(false) before any other call also asks for page 1.
     */
    private int page;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // Polls first and then schedules the next tick, so connect gives an immediate read and
            // then one every five seconds.
            poll(false);
            handler.postDelayed(this, POLL_INTERVAL);
        }
    };

    public LiveChatHelper(RecordListView view, String roomId, boolean withLive) {
        this.view = view;
        this.roomId = roomId;
        this.withLive = withLive;
    }

    public void connect() {
        // Removing a pending tick first keeps a second connect from running two poll loops side by
        // side.
        handler.removeCallbacks(poll);
        handler.post(poll);
    }

    public void setHistoryMode(boolean historyMode) {
        this.historyMode = historyMode;
    }

    public void release() {
        // Requests already enqueued still complete, but their answers are discarded once this flag
        // is set.
        released = true;
        handler.removeCallbacks(poll);
    }

    /**
     * The chat shows all (1), selected (2) or host (3) messages; a live room reads its list again.
     */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
        if (!historyMode) {
            poll(true);
        }
    }

    private String url(String path) {
        return AppConfig.LIVE_API + "/api/room/" + roomId + "/" + path;
    }

    /**
     * Reads what came after the newest messages shown; the first read (or one for a new filter)
     * gives the latest page of each list.
     */
    private void poll(final boolean refilter) {
        // The first tick sends after=-1&afterLive=-1. A refilter always sends after=-1 so the
        // latest page for the new filter comes back, while the live cursor stays as it was.
        String query = "messages?filter=" + filterType + "&after=" + (refilter ? -1 : lastChatId) + "&afterLive=" + lastLiveId;
        get(url(query), FirstVisitLiveDataInfo.class, new Answer<FirstVisitLiveDataInfo>() {
            @Override
            public void on(FirstVisitLiveDataInfo data) {
                List<LiveMessageItem> chat = data.getChat();
                // On a normal tick an empty answer leaves the chat cursor unchanged. A refilter
                // answer is handed to showListAt even when empty.
                if (chat != null && (refilter || chat.size() > 0)) {
                    if (refilter) {
                        view.showListAt(chat, filterType);
                    } else if (lastChatId < 0) {
                        view.showAll(chat);
                    } else {
                        // oldest first, so each new one lands on top of the list
                        for (int i = chat.size() - 1; i >= 0; i--) {
                            view.updateItem(chat.get(i), filterType);
                        }
                    }
                    // Index 0 is taken as the newest message. After an empty refilter the cursor
                    // returns to -1, so the next message replaces the list through showAll.
                    lastChatId = chat.size() > 0 ? chat.get(0).getI() : -1;
                }
                List<LiveMessageItem2> live = data.getLive();
                // Live items are taken only on normal ticks and only when withLive is set; the
                // live part of a refilter answer is ignored.
                if (withLive && live != null && live.size() > 0 && !refilter) {
                    if (lastLiveId < 0) {
                        view.showItems(live);
                    } else {
                        for (int i = live.size() - 1; i >= 0; i--) {
                            view.addItem(live.get(i));
                        }
                    }
                    lastLiveId = live.get(0).getI();
                }
                FirstVisitLiveDataInfo.RoomEntity room = data.getRoom();
                if (room != null) {
                    view.showRoomEntity(room);
                    if (room.getSwitches() != null) {
                        view.setLoginRequired(room.getSwitches().isLoginSwitch());
                        // The chat switch is inverted: switch off means the chat is closed.
                        // Without switches, the login and closed states stay as last set.
                        view.setChatClosed(!room.getSwitches().isChatSwitch());
                    }
                }
            }
        });
    }

    /**
     * Ended rooms: the first page again (fromStart) or the next one, of the chat and of the live
     * commentary.
     */
    public void loadHistory(final boolean fromStart) {
        // The counter moves on when the request is made, and the chat and live requests of one
        // call share the same page number: fromStart gives 1, then later calls give 2, 3.
        page = fromStart ? 1 : page + 1;
        ApiClientManager.getInstance().getLiveApiService().getRoomChatPage(roomId, page).enqueue(new ResponseCallback<LiveMessageItemList>() {
            @Override
            protected void onSuccess(Response<LiveMessageItemList> response) {
                // Also returns when the helper was released while the request ran.
                if (released || response.body() == null || response.body().getItems() == null) {
                    return;
                }
                if (fromStart) {
                    view.showAll(response.body().getItems());
                } else {
                    view.replaceList(response.body().getItems());
                }
            }
        });
        if (withLive) {
            ApiClientManager.getInstance().getLiveApiService().getRoomLivePage(roomId, page).enqueue(new ResponseCallback<LiveMessageGroup>() {
                @Override
                protected void onSuccess(Response<LiveMessageGroup> response) {
                    if (released || response.body() == null || response.body().getItems() == null) {
                        return;
                    }
                    if (fromStart) {
                        view.showItems(response.body().getItems());
                    } else {
                        view.appendItems(response.body().getItems());
                    }
                }
            });
        }
    }

    /**
     * Live rooms: the messages older than cursor (the last one shown), chat (category 2) or live
     * commentary (category 1).
     */
    public void loadMore(int cursor, int category) {
        // Any category other than 1 reads chat, which follows the current filter; live commentary
        // takes no filter.
        if (category == 1) {
            get(url("live/before/" + cursor), LiveMessagePage.class, new Answer<LiveMessagePage>() {
                @Override
                public void on(LiveMessagePage data) {
                    view.appendItems(data.getList());
                }
            });
        } else {
            get(url("chat/before/" + cursor + "?filter=" + filterType), LiveMessageList.class, new Answer<LiveMessageList>() {
                @Override
                public void on(LiveMessageList data) {
                    view.replaceList(data.getList());
                }
            });
        }
    }

    /**
     * A chat message: {uid?, utk?, vid, rid, t, c:{m}, reply?}.
     */
    public void sendMessage(JSONObject message) {
        post(url("messages"), message, new Answer<BaseAdvertEntity>() {
            @Override
            public void on(BaseAdvertEntity result) {
                // ok 1 means success: the new message is fetched at once with an extra poll
                // instead of waiting up to five seconds for the next tick. Otherwise the server's
                // text m is shown.
                if (result.getOk() == 1) {
                    view.onMessageSent();
                    poll(false);
                } else {
                    view.showMessage("", result.getM());
                }
            }
        });
    }

    /**
     * A vote for a side: {rid, h:"1"} or {rid, g:"1"}.
     */
    public void postVote(JSONObject vote) {
        post(url("vote"), vote, new Answer<BaseAdvertEntity>() {
            @Override
            public void on(BaseAdvertEntity result) {
            }
        });
    }

    /**
     * Callback run on the main thread with the parsed body, only while the helper is not released
     * and the body parsed to non-null.
     */
    private interface Answer<T> {
        void on(T data);
    }

    private <T> void get(String url, Class<T> type, Answer<T> answer) {
        call(new Request.Builder().url(url).build(), type, answer);
    }

    private void post(String url, JSONObject body, Answer<BaseAdvertEntity> answer) {
        // Every post is parsed as BaseAdvertEntity, whose ok and m fields sendMessage reads.
        call(new Request.Builder().url(url).post(RequestBody.create(JSON, body.toString())).build(), BaseAdvertEntity.class, answer);
    }

    /**
     * Runs the request off the main thread and hands a parsed 200 answer to the main thread;
     * failures are dropped (the next poll tries again).
     */
    private <T> void call(Request request, final Class<T> type, final Answer<T> answer) {
        ApiClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // A non-2xx status closes the response to free the connection and drops the
                // answer.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                // Parsing happens on OkHttp's worker thread, and string() reads the whole body;
                // only the parsed object crosses to the main thread.
                final T data = gson.fromJson(response.body().string(), type);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked on the main thread, so a release between the request and the
                        // delivery still prevents any view call.
                        if (!released && data != null) {
                            answer.on(data);
                        }
                    }
                });
            }
        });
    }
}

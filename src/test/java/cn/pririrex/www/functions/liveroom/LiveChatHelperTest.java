/*
 * Drives LiveChatHelper through Room, a RecordListView that logs call names in calls and keeps the
 * lists handed to it, so every check polls those fields with waitFor. setUp seeds two rooms, r1
 * with chat open and r2 with it closed. It also puts two chat messages of r1, one of them flagged
 * f, and one commentary line. Tests build a helper for a room id, call connect, sendMessage,
 * setFilterType or the history methods, and tearDown releases whichever helper is left.
 */
package cn.pririrex.www.functions.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.pririrex.www.entities.FirstVisitLiveDataInfo;
import cn.pririrex.www.entities.LiveMessageItem;
import cn.pririrex.www.entities.LiveMessageItem2;
import cn.pririrex.www.entities.wallet.AdvertEntity;
import cn.pririrex.www.manager.RecordListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/**
 * The chat of a live room against the stand-in: the latest messages and the room's state on
 * connect, a message sent and polled back (the whitespace inside kept), the host-only filter, and
 * an ended room's history pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatHelperTest {
    private StandInServer server;
    private LiveChatHelper helper;
    /**
     * JUnit makes a new test instance for every test, so each test starts with an empty Room.
     */
    private final Room room = new Room();

    /** The room's side: what the helper handed it. */
    static class Room implements RecordListView {
        final List<String> calls = new ArrayList<>();
        /**
         * showAll, showListAt and showItems replace shown and live, while updateItem and
         * appendItems add to added and live.
         */
        List<LiveMessageItem> shown = new ArrayList<>();
        final List<LiveMessageItem> added = new ArrayList<>();
        List<LiveMessageItem2> live = new ArrayList<>();
        FirstVisitLiveDataInfo.RoomEntity entity;
        int filter;

        /**
         * Callbacks no test checks do nothing.
         */
        public void onCount(int count) { }
        public void showAll(List<LiveMessageItem> list) { shown = list; calls.add("showAll"); }
        public void showListAt(List<LiveMessageItem> list, int filter) { shown = list; this.filter = filter; calls.add("showListAt"); }
        public void appendItems(List<LiveMessageItem2> list) { live.addAll(list); }
        public void onRangeChanged(int start, int count) { }
        public void updateItem(LiveMessageItem item, int filter) { added.add(item); }
        public void showRoomEntity(FirstVisitLiveDataInfo.RoomEntity roomEntity) { entity = roomEntity; }
        public void showItem(AdvertEntity item) { }
        public void addItem(LiveMessageItem2 item) { }
        public void showMessage(String title, String message) { calls.add("message " + message); }
        public void onMessageSent() { calls.add("sent"); }
        public void showItems(List<LiveMessageItem2> items) { live = items; }
        public void showError() { }
        /**
         * Records only the size, as "older n", which is what the loadMore check matches.
         */
        public void replaceList(List<LiveMessageItem> list) { calls.add("older " + list.size()); }
        /**
         * Only a closing is recorded, so setChatClosed(false) leaves no trace.
         */
        public void setChatClosed(boolean closed) { if (closed) calls.add("closed"); }
        public void setLoginRequired(boolean required) { }
    }

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // r1's chatCount 2 must rise to 3 after one sent message, and vote h 3 must reach the
        // entity shown to the room.
        server.put("rooms", "[{\"id\":\"r1\",\"chatCount\":2,\"vote\":{\"h\":3,\"g\":1},\"switches\":{\"chatSwitch\":true}},"
                + "{\"id\":\"r2\",\"chatCount\":0,\"switches\":{\"chatSwitch\":false}}]");
        // f true marks 欢迎 as the message the filter used with type 3 keeps.
        server.put("liveChats", "[{\"rid\":\"r1\",\"i\":2,\"t\":0,\"n\":\"主播\",\"f\":true,\"c\":{\"m\":\"欢迎\"}},"
                + "{\"rid\":\"r1\",\"i\":1,\"t\":0,\"n\":\"甲\",\"c\":{\"m\":\"加油\"}}]");
        server.put("liveCommentary", "[{\"rid\":\"r1\",\"i\":1,\"t\":0,\"c\":{\"m\":\"开球\"}}]");
    }

    @After
    public void tearDown() {
        if (helper != null) {
            helper.release();
        }
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 100 ms looper time and 20 ms sleep, then asserts, so a timeout
        // fails here rather than at a later index lookup.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void connectSendAndFilter() throws Exception {
        helper = new LiveChatHelper(room, "r1", true);
        helper.connect();
        waitFor(() -> room.calls.contains("showAll"));
        assertEquals("欢迎", room.shown.get(0).getC().getM());
        assertEquals(2, room.shown.size());
        // The commentary line arrives through appendItems or showItems into live.
        assertEquals("开球", room.live.get(0).getC().getM());
        assertEquals(3, room.entity.getVote().getH());

        JSONObject message = new JSONObject().put("vid", "v1").put("rid", "r1").put("t", 0)
                .put("c", new JSONObject().put("m", "a b"));
        // The helper keeps the inner space of "a b"; the message must come back through updateItem
        // and onMessageSent.
        helper.sendMessage(message);
        waitFor(() -> room.added.size() == 1);
        assertTrue(room.calls.contains("sent"));
        assertEquals("a b", room.added.get(0).getC().getM());
        // The server's chatCount went from 2 to 3, so the message was stored.
        assertEquals(3, server.records("rooms").get(0).get("chatCount").getAsInt());

        // With type 3, of 欢迎, 加油 and the sent "a b", only 欢迎 has f true, so one row is left.
        helper.setFilterType(3);
        waitFor(() -> room.calls.contains("showListAt"));
        assertEquals(3, room.filter);
        assertEquals(1, room.shown.size());
        assertTrue(room.shown.get(0).getF());
    }

    @Test
    public void aFilterWithoutMessagesEmptiesTheList() throws Exception {
        helper = new LiveChatHelper(room, "r1", true);
        helper.connect();
        waitFor(() -> room.calls.contains("showAll"));
        // Type 2 matches none of r1's messages here, and the helper must still call showListAt
        // with an empty list rather than keep the old one.
        helper.setFilterType(2);
        waitFor(() -> room.calls.contains("showListAt"));
        assertEquals(2, room.filter);
        assertEquals(0, room.shown.size());
    }

    @Test
    public void closedChatAndHistory() throws Exception {
        helper = new LiveChatHelper(room, "r2", false);
        // r2's chatSwitch is false, so this send must be refused through showMessage even before
        // connect.
        helper.sendMessage(new JSONObject().put("rid", "r2").put("c", new JSONObject().put("m", "hi")));
        waitFor(() -> room.calls.contains("message 聊天室已关闭"));
        helper.connect();
        // connect on r2 then reports the closed switch through setChatClosed(true).
        waitFor(() -> room.calls.contains("closed"));
        // Released here because helper is reassigned next and tearDown releases only the last one.
        helper.release();

        helper = new LiveChatHelper(room, "r1", false);
        helper.setHistoryMode(true);
        // Without connect, loadHistory(true) must show r1's stored messages through showAll.
        helper.loadHistory(true);
        waitFor(() -> room.calls.contains("showAll"));
        assertEquals("欢迎", room.shown.get(0).getC().getM());
        // Expects replaceList with one message; r1 holds two, and only 甲's has i below 2.
        helper.loadMore(2, 2);
        waitFor(() -> room.calls.contains("older 1"));
    }
}

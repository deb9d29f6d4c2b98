/*
 * Chat room variant without a vote bar: hasVoteViews returns false, so the vote views never
 * inflate.
 */
package cn.pririrex.www.functions.liveroom.chat;

/**
 * 彩票直播间
 */
public class ChatRoomLotteryRoom extends ChatRoomFragment {

    @Override
    protected boolean hasVoteViews() {
        return false;
    }
}

/*
 * Live commentary tab of the room. It gives the base fragment a LiveMessageAdapter built over
 * LiveMessageItem2 rows, an empty LiveMessageItem2 as the blank message, a category value and the
 * notice shown when the room is closed. A CopyEvent from a long press opens the copy dialog only
 * in the visible tab.
 */
package cn.pririrex.www.functions.liveroom.live;

import cn.pririrex.www.events.CopyEvent;
import cn.pririrex.www.entities.LiveMessageInfo;
import cn.pririrex.www.entities.LiveMessageItem2;
import cn.pririrex.www.functions.liveroom.LiveChatBaseAdapter;
import cn.pririrex.www.functions.liveroom.LiveChatBaseFragment;

import java.util.List;

public class LiveRoomFragment extends LiveChatBaseFragment {

    @Override
    protected LiveChatBaseAdapter createAdapter(List data) {
        return createMessageAdapter(data);
    }

    @Override
    protected LiveMessageInfo createEmptyMessage() {
        return newMessage();
    }


    protected LiveMessageAdapter createMessageAdapter(List<LiveMessageItem2> data) {
        return new LiveMessageAdapter(data, getActivity());
    }

    @Override
    protected int getCategory() {
        return 1;
    }

    @Override
    protected String getClosedNotice() {
        return "本场比赛未安排直播";
    }


    public void addMessage(LiveMessageItem2 liveMessageItem) {
        // The cast selects the base overload; without it this call would resolve to itself and
        // recurse.
        addMessage((LiveMessageInfo) liveMessageItem);
    }

    protected LiveMessageItem2 newMessage() {
        return new LiveMessageItem2();
    }

    /**
     * Receives CopyEvent posted from an adapter's long press; the tab on screen answers it.
     */
    public void onEventMainThread(CopyEvent event) {
        if (getUserVisibleHint())
            showCopyDialog(event.getContent());
    }


}

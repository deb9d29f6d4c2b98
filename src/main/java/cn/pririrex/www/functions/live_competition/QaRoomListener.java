/*
 * Receives the live quiz room's events as parsed objects, one method per event. QaSocketClient
 * calls it from its socket handlers and ack callbacks, and reports failed acks through onError
 * with the server's message.
 */
package cn.pririrex.www.functions.live_competition;

import cn.pririrex.www.entities.dati.CardUpdate;
import cn.pririrex.www.entities.dati.LiveChatMessage;
import cn.pririrex.www.entities.dati.LiveRoomInfo;
import cn.pririrex.www.entities.dati.LoginConflict;
import cn.pririrex.www.entities.dati.QuestionModel;
import cn.pririrex.www.entities.dati.RankChartInfo;
import cn.pririrex.www.entities.dati.RoomStateInfo;
import cn.pririrex.www.entities.dati.WikiInfo;

public interface QaRoomListener {

    void onQuestion(QuestionModel question);
    void onRankChart(RankChartInfo rankChart);
    void onExplain(WikiInfo wiki);
    void onRoomEnter(LiveRoomInfo liveRoom);
    void onLoginResult(CardUpdate cards);
    void onChatMessage(LiveChatMessage message);
    void onRoomFinish(LoginConflict loginConflict);
    void onRoomState(RoomStateInfo roomState);
    void onError(String err);
    /**
     * Receives only the id taken from the removal event's RemoveMessageInfo, not the whole record.
     */
    void onChatRemoved(int messageId);
    void onQuestionResult(QuestionModel question);
}

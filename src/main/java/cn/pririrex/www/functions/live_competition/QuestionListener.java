package cn.pririrex.www.functions.live_competition;

import cn.pririrex.www.entities.dati.QuestionModel;

/**
 * onRoomReady carries no data. Questions arrive through onQuestionUpdate.
 */
public interface QuestionListener {

    void onRoomReady();
    void onQuestionUpdate(QuestionModel question);
}

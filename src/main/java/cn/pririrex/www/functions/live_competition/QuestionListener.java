package cn.pririrex.www.functions.live_competition;

import cn.pririrex.www.entities.dati.QuestionModel;

/**
 * A wrong answer while still in the game: onRevived when a revive card kept the player in,
 * onAnsweredWrong with the question otherwise.
 */
public interface QuestionListener {

    void onRevived();
    void onAnsweredWrong(QuestionModel question);
}

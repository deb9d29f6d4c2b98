package cn.pririrex.www.functions.live_competition;

public interface ScoreListener {

    /**
     * The user's answer: the question's number, then the index of the chosen option.
     */
    void onAnswer(int questionNumber, int optionIndex);
}

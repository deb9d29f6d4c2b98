package cn.pririrex.www.functions.live_competition;

public interface ScoreListener {

    /**
     * Both scores arrive in one call, home score first, then away.
     */
    void onScoreChanged(int homeScore, int awayScore);
}

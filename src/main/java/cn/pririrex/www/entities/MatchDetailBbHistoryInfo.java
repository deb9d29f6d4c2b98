/*
 * Nests the coming-match entry two levels deep, as
 * MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity, and the outer classes hold no fields.
 * Each FutureMatchEntity is read through getters: league, match time, home and guest names, and
 * separate.
 */
package cn.pririrex.www.entities;

/**
 * Reply of basketball/{issue}/history/app (no caller reads it yet).
 */
public class MatchDetailBbHistoryInfo {

    /**
     * Has no fields of its own; it only serves as the namespace of FutureMatchEntity.
     */
    public static class FutureEntity {

        /**
         * One of a team's coming matches; separate is the days left until it.
         */
        public static class FutureMatchEntity {
            private String league;
            private String matchTime;
            private String home;
            private String guest;
            private int separate;

            public String getLeague() {
                return league;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public String getHome() {
                return home;
            }

            public String getGuest() {
                return guest;
            }

            public int getSeparate() {
                return separate;
            }
        }
    }
}

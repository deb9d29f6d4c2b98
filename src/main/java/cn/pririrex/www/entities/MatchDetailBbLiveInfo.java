/*
 * Holds a basketball live match's state and per-team statistics, and derives display values from
 * the stat lists. Each team's StatEntity list is read by fixed index: the percentage getters pass
 * the index pairs (1,0), (3,2) and (5,4) to percent, and the isGuest...More methods compare guest
 * against home at indices 6 through 11. Each derived getter wraps its reads in a try block, so a
 * null stat, a null or short list, or a null element yields 0 or false instead of an exception.
 * PlayerEntity and ScoreEntity hold per-player rows and per-team score lists that this class only
 * stores and returns.
 */
package cn.pririrex.www.entities;

import android.util.Log;

import java.util.List;

public class MatchDetailBbLiveInfo {
    private String home;
    private String guest;
    private int matchState;
    /**
     * The derived getters below fix what each index of the home and guest lists means, so
     * reordering the source data changes every derived value.
     */
    private StatEntity stat;
    private PlayerEntity player;
    private ScoreEntity score;
    private String remainTime;
    /**
     * Kept separately from the ScoreEntity lists; nothing in this class derives one from the
     * other.
     */
    private int homeScore;
    private int guestScore;

    /**
     * Returns home index 1 as a rounded percentage of home index 0, e.g. a list starting [80, 36]
     * gives 36 / 80 * 100 = 45. It returns 0 if stat or the list is null, if the list has fewer
     * than two elements, or if either element is null.
     */
    public int getHomeShotPercent() {
        int scorePercent = 0;
        try {
            scorePercent = percent(getStat().getHome().get(1), getStat().getHome().get(0));
        } catch (Exception ignored) {
        }
        return scorePercent;
    }

    /**
     * Guest counterpart of getHomeShotPercent, with the same index pair and the same fallback to
     * 0.
     */
    public int getGuestShotPercent() {
        int scorePercent = 0;
        try {
            scorePercent = percent(getStat().getGuest().get(1), getStat().getGuest().get(0));
        } catch (Exception ignored) {
        }

        return scorePercent;
    }

    /**
     * Uses home indices 3 over 2, e.g. 7 over 20 gives 35; the list needs at least four elements,
     * otherwise the result is 0.
     */
    public int getHome3PointPercent() {
        int scorePercent = 0;
        try {
            scorePercent = percent(getStat().getHome().get(3), getStat().getHome().get(2));
        } catch (Exception ignored) {
        }
        return scorePercent;
    }

    /**
     * Guest version of the 3-over-2 ratio, returning 0 when the data is missing.
     */
    public int getGuest3PointPercent() {
        int scorePercent = 0;
        try {
            scorePercent = percent(getStat().getGuest().get(3), getStat().getGuest().get(2));
        } catch (Exception ignored) {
        }
        return scorePercent;
    }

    /**
     * Uses home indices 5 over 4, so the list needs at least six elements.
     */
    public int getHomeFreeThrowPercent() {
        int scorePercent = 0;
        try {
            scorePercent = percent(getStat().getHome().get(5), getStat().getHome().get(4));
        } catch (Exception ignored) {
        }
        return scorePercent;
    }

    /**
     * Guest version of the 5-over-4 ratio.
     */
    public int getGuestFreeThrowPercent() {
        int scorePercent = 0;
        try {
            scorePercent = percent(getStat().getGuest().get(5), getStat().getGuest().get(4));
        } catch (Exception ignored) {
        }
        return scorePercent;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getGuest() {
        return guest;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public StatEntity getStat() {
        return stat;
    }

    public void setStat(StatEntity stat) {
        this.stat = stat;
    }

    public PlayerEntity getPlayer() {
        return player;
    }

    public void setPlayer(PlayerEntity player) {
        this.player = player;
    }

    public int getMatchState() {
        return matchState;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public ScoreEntity getScore() {
        return score;
    }


    public void setScore(ScoreEntity score) {
        this.score = score;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
    }

    /**
     * Divides in double so integer operands are not truncated, then scales by 100 and rounds with
     * Math.rint, which rounds halves to the even neighbour: 1 over 8 gives 12.5 and returns 12,
     * while 3 over 8 gives 37.5 and returns 38. A zero child does not throw: 0 over 0 is NaN and
     * casts to 0, and a positive main over 0 is infinity and casts to Integer.MAX_VALUE.
     */
    public int percent(int main, int child) {
        int scorePercent = 0;
        double result = ((double) main / (double) child) * 100;
        try {
            scorePercent = (int) Math.rint(result);
        } catch (Exception e) {
            Log.e("caculateError", "bbAnalyseInfo");
        }
        return scorePercent;
    }

    /**
     * 判断篮球直播，客队是否篮板数较高
     */
    public boolean isGuestReboundMore() {
        boolean isMore = false;
        try {
            // Strict comparison at index 6. A tie returns false, and a missing stat, list or
            // element also leaves false, so false does not mean the home side is ahead.
            isMore = getStat().getGuest().get(6) > getStat().getHome().get(6);
        } catch (Exception ignored) {

        }

        return isMore;
    }

    /**
     * 判断篮球直播，客队是否助攻数较高
     */
    public boolean isGuestAsistantMore() {
        boolean isMore = false;
        try {
            // Index 7 of both lists, with the same tie and missing-data rule.
            isMore = getStat().getGuest().get(7) > getStat().getHome().get(7);
        } catch (Exception ignored) {

        }
        return isMore;
    }

    /**
     * 判断篮球直播，客队是否抢断数较高
     */
    public boolean isGuestStealMore() {
        boolean isMore = false;
        try {
            // Index 8 of both lists, with the same rule.
            isMore = getStat().getGuest().get(8) > getStat().getHome().get(8);
        } catch (Exception ignored) {

        }
        return isMore;
    }

    /**
     * 判断篮球直播，客队是否盖帽数较高
     */
    public boolean isGuestBlockShotMore() {
        boolean isMore = false;
        try {
            // Index 9 of both lists; ties give false.
            isMore = getStat().getGuest().get(9) > getStat().getHome().get(9);
        } catch (Exception ignored) {

        }
        return isMore;
    }

    /**
     * 判断篮球直播，客队是否犯规数较高
     */
    public boolean isGuestFoulMore() {
        boolean isMore = false;
        try {
            // Index 10 of both lists; ties give false.
            isMore = getStat().getGuest().get(10) > getStat().getHome().get(10);
        } catch (Exception ignored) {

        }
        return isMore;
    }

    /**
     * 判断篮球直播，客队是否失误数较高
     */
    public boolean isGuestTurnOverMore() {
        boolean isMore = false;
        try {
            // Index 11, the highest index read, so both lists need twelve elements for this method
            // to return true.
            isMore = getStat().getGuest().get(11) > getStat().getHome().get(11);
        } catch (Exception ignored) {

        }
        return isMore;
    }

    /**
     * Paired per-team integer lists. The outer class reads home and guest at the same index, so
     * both lists must follow one ordering.
     */
    public static class StatEntity {
        private List<Integer> home;
        private List<Integer> guest;

        public List<Integer> getHome() {
            return home;
        }

        public void setHome(List<Integer> home) {
            this.home = home;
        }

        public List<Integer> getGuest() {
            return guest;
        }

        public void setGuest(List<Integer> guest) {
            this.guest = guest;
        }
    }

    /**
     * Per-team player rows. Every PlayerStatEntity field is a String, so numeric values arrive as
     * text and are not parsed here.
     */
    public static class PlayerEntity {
        private List<PlayerStatEntity> home;
        private List<PlayerStatEntity> guest;

        public List<PlayerStatEntity> getHome() {
            return home;
        }

        public void setHome(List<PlayerStatEntity> home) {
            this.home = home;
        }

        public List<PlayerStatEntity> getGuest() {
            return guest;
        }

        public void setGuest(List<PlayerStatEntity> guest) {
            this.guest = guest;
        }

        public static class PlayerStatEntity {
            private String player;
            private String playTime;
            private String shoot;
            private String shootHit;
            private String rebound;
            private String helpAttack;
            private String foul;
            private String score;

            public String getPlayer() {
                return player;
            }

            public void setPlayer(String player) {
                this.player = player;
            }

            public String getPlayTime() {
                return playTime;
            }

            public void setPlayTime(String playTime) {
                this.playTime = playTime;
            }

            public String getShoot() {
                return shoot;
            }

            public void setShoot(String shoot) {
                this.shoot = shoot;
            }

            public String getShootHit() {
                return shootHit;
            }

            public void setShootHit(String shootHit) {
                this.shootHit = shootHit;
            }

            public String getRebound() {
                return rebound;
            }

            public void setRebound(String rebound) {
                this.rebound = rebound;
            }

            public String getHelpAttack() {
                return helpAttack;
            }

            public void setHelpAttack(String helpAttack) {
                this.helpAttack = helpAttack;
            }

            public String getFoul() {
                return foul;
            }

            public void setFoul(String foul) {
                this.foul = foul;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }

    /**
     * Per-team integer lists that are only stored and returned; nothing in this class computes
     * from them.
     */
    public static class ScoreEntity {
        private List<Integer> home;
        private List<Integer> guest;

        public List<Integer> getHome() {
            return home;
        }

        public void setHome(List<Integer> home) {
            this.home = home;
        }

        public List<Integer> getGuest() {
            return guest;
        }

        public void setGuest(List<Integer> guest) {
            this.guest = guest;
        }
    }
}

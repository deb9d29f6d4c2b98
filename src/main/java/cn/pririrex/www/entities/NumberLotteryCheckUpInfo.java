/*
 * Holds the checkup of one set of picked numbers, read only through getters. The top level gives
 * the issue, the game, the numbers and their score, and the miss, missMax and p arrays. It also
 * holds details, one Details per prize level. Both levels are Serializable, so the whole tree,
 * arrays included, can be written into an intent extra.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * Reply of lottery/{type}/checkup: the score of the picked numbers, their miss counts and
 * chances, and how often each prize level has come up. Passed on in the intent extras.
 */
public class NumberLotteryCheckUpInfo implements Serializable {
    private String issue;
    private String game;
    private String[] numbers;
    private int score;
    private Details[] details;
    /**
     * Kept as strings as sent; this class does not check their lengths against numbers.
     */
    private String[] miss;
    private String[] missMax;
    private String[] p;

    /**
     * One prize level: its name, how many times it came up, and the last time and numbers.
     */
    public static class Details implements Serializable {
        private String name;
        /**
         * Text, not an int, so it is shown as sent.
         */
        private String count;
        private String lastTime;
        private String[] lastNumbers;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String[] getLastNumbers() {
            return lastNumbers;
        }
    }

    public String getIssue() {
        return issue;
    }

    public String getGame() {
        return game;
    }

    public String[] getNumbers() {
        return numbers;
    }

    public int getScore() {
        return score;
    }

    public Details[] getDetails() {
        return details;
    }

    public String[] getMiss() {
        return miss;
    }

    public String[] getMissMax() {
        return missMax;
    }

    public String[] getP() {
        return p;
    }
}

/*
 * Lists the sign-in prizes, one PrizesEntity per sign-in day. Each gives an int count of 彩豆 and a
 * gift string.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * Reply of sign_prizes: the prize of each sign-in day.
 */
public class GetCaidouInfo {
    private List<PrizesEntity> prizes;

    /**
     * The prize of one day: base 彩豆 and a gift ("无" for none).
     */
    public static class PrizesEntity {
        /**
         * A plain int count; it is independent of whether the day has a gift.
         */
        private int base;
        private String gift;

        public int getBase() {
            return base;
        }

        public String getGift() {
            return gift;
        }
    }

    public List<PrizesEntity> getPrizes() {
        return prizes;
    }
}

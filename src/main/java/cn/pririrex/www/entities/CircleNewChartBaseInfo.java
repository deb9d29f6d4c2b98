/*
 * Namespace of nested classes; only the rank entry holds data, and whoever reads it chooses
 * between the count pair and the rate.
 */
package cn.pririrex.www.entities;

/**
 * An expert chart of the circle; its rank entries give the plan count with the winning count, or
 * the hit rate.
 */
public class CircleNewChartBaseInfo {

    public static class InfoEntity {

        public static class RankEntity {
            private int count;
            /**
             * bonusCount out of count gives the winning share; for example 3 out of 4.
             */
            private int bonusCount;
            private double rate;

            public int getCount() {
                return count;
            }

            public int getBonusCount() {
                return bonusCount;
            }

            public double getRate() {
                return rate;
            }
        }
    }
}

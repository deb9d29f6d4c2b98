/*
 * Turns a lottery category key and rank data into display strings for ranking charts: titles, week
 * or month labels and rank values. The sport and bluemaster categories are shown as win counts and
 * every other category as a hit rate.
 */
package cn.pririrex.www.utils;

import cn.pririrex.www.entities.CircleNewChartBaseInfo;

public class LotteryUtils {
    public final static String SPORT_KEY = "sport";
    public final static String SSQ_KEY = "ssq";
    public final static String DLT_KEY = "dlt";
    public final static String FC3D_KEY = "fc3d";
    public final static String PL3_KEY = "pl3";
    public final static String BLUEMASTER_KEY="bluemaster";

    /**
     * Scales a fraction to a percent with one decimal, e.g. 0.1234 becomes "12.3%"; the decimal
     * separator follows the default locale.
     */
    public static String formatPercent(double rate) {
        String rateStr = String.format("%.1f", rate * 100);
        return rateStr + "%";
    }

    public static String rankLabel(boolean isWeek, String cate) {
        if (cate.equals(SPORT_KEY) || cate.equals(BLUEMASTER_KEY)) {
            return isWeek ? "周战绩" : "月战绩";
        } else {
            return isWeek ? "周命中率" : "月命中率";
        }
    }

    /**
     * A null rank gives "--". For sport and bluemaster, count 10 and bonus count 7 give "10中7";
     * other categories pass the rate through formatPercent.
     */
    public static String rankValue(String cate, CircleNewChartBaseInfo.InfoEntity.RankEntity re) {
        if (re != null) {
            if (cate.equals(SPORT_KEY) || cate.equals(BLUEMASTER_KEY)) {
                return re.getCount() + "中" + re.getBonusCount();
            } else {
                return formatPercent(re.getRate());
            }
        } else return "--";
    }

    /**
     * Unknown keys return null; a null key throws NullPointerException from the string switch.
     */
    public static String lotteryTitle(String key) {
        switch (key) {
            case SPORT_KEY:
                return "竞彩胜率榜";
            case SSQ_KEY:
                return "双色球命中榜";
            case DLT_KEY:
                return "大乐透命中榜";
            case PL3_KEY:
                return "排列三命中榜";
            case FC3D_KEY:
                return "福彩3D命中榜";
            case BLUEMASTER_KEY:
                return "定蓝高手榜";
        }
        return null;
    }

}

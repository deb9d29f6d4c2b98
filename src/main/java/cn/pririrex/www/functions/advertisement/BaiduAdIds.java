/*
 * Baidu ad ids for the tab, history and chart slots, read by createBaiduBanner.
 */
package cn.pririrex.www.functions.advertisement;

public class BaiduAdIds {
    public static String tabAdId = "YOUR_BAIDU_TAB_AD_ID";
    public static String historyAdId = "YOUR_BAIDU_HISTORY_AD_ID";
    public static String chartAdId = "YOUR_BAIDU_CHART_AD_ID";
}

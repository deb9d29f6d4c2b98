/*
 * GDT app id and position ids; createGdtBanner pairs appId with the chart, tab or history position
 * id that matches the slot.
 */
package cn.pririrex.www.functions.advertisement;

public class GdtAdIds {
    public static String appId = "YOUR_GDT_APP_ID";
    public static String gdtPosId = "YOUR_GDT_POS_ID";
    public static String tabPosId = "YOUR_GDT_TAB_POS_ID";
    public static String historyPosId = "YOUR_GDT_HISTORY_POS_ID";
    public static String chartPosId = "YOUR_GDT_CHART_POS_ID";
    public static final String interstitialPosId = "YOUR_GDT_INTERSTITIAL_POS_ID";
}

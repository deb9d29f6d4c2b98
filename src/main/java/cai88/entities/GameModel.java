/*
 * Describes one game entry: code and name strings, int status and type values, two picture
 * resource ints, flags and two Class references. It is serializable with a fixed serialVersionUID,
 * and intop starts false.
 */
package cai88.entities;

import java.io.Serializable;

public class GameModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String gameCode;
    public String gameName;
    public int st;
    public int lotteryType;
    public int picResource;// 跑马灯图片
    public int picResourceUnsale;// 跑马灯图片
    public boolean isGaoPin;//是否高频(分分彩)
    public String wanFa;
    public String endTime;
    public Class<?> chartCls;
    public Class<?> cls;
    public boolean intop = false;// 是否显示在最上边(竞彩常用)
}

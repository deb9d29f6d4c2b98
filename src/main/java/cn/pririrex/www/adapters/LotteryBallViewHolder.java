/*
 * Holds public references to one lottery row's text views, red-ball, lucky-ball and result views,
 * icon and two layouts, so a list row looks its views up once and reuses them.
 */
package cn.pririrex.www.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.views.LuckyBallView;
import cn.pririrex.www.views.RedBallView;
import cn.pririrex.www.views.SFCResultView;

/**
 * ViewHolder for lottery balls view
 */

public class LotteryBallViewHolder {
    public TextView titleView, dateView, prizeView, leftText, rightText;
    public RedBallView redBallView;
    public LuckyBallView luckyBallView;
    public SFCResultView sfcResultView;
    public ImageView iconView;
    public RelativeLayout ballLayout,resultLayout;
}

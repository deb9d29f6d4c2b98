/*
 * Sport news detail screen for basketball: gives the base activity the basketball toolbar colour
 * and sport type 2.
 */
package cn.pririrex.www.functions.home.sportsnews;

import com.app.vipc.R;

public class BasketballNewsDetailActivity extends SportNewsDetailBaseActivity {
    @Override
    protected int getToolbarColor() {
        return R.color.circleBasketballBg;
    }

    @Override
    public int getSportType() {
        return 2;
    }
}

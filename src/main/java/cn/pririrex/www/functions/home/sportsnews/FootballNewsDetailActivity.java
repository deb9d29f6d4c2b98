/*
 * Sport news detail screen for football: gives the base activity the football column colour and
 * sport type 1.
 */
package cn.pririrex.www.functions.home.sportsnews;

import com.app.vipc.R;

public class FootballNewsDetailActivity extends SportNewsDetailBaseActivity {

    @Override
    protected int getToolbarColor() {
        return R.color.footballNewsColumn;
    }

    @Override
    public int getSportType() {
        return 1;
    }
}

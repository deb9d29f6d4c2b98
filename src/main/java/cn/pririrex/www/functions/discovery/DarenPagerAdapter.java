/*
 * A FragmentPagerAdapter that reports zero pages and returns null for any position, so a ViewPager
 * using it shows nothing.
 */
package cn.pririrex.www.functions.discovery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class DarenPagerAdapter extends FragmentPagerAdapter {

    public DarenPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}

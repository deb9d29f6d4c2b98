/*
 * Hosts a NaviFragment in the root container and places that fragment's top bar view in the centre
 * of the action bar, with the up button turned on.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;

import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;

public class DiscoveryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery);
        final NaviFragment naviFragment;
        // On first creation the fragment is added with the intent's extras. After recreation the
        // fragment manager has already restored it, so it is looked up rather than added a second
        // time.
        if (savedInstanceState == null) {
            naviFragment = new NaviFragment();
            naviFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root, naviFragment)
                    .commit();
        } else {
            naviFragment = (NaviFragment) getSupportFragmentManager().findFragmentById(R.id.root);
        }
        // A restored fragment is a new instance too: it needs its pages again, and its pager finds
        // the restored page fragments by their tags.
        naviFragment.setupTabs();
        // Done in a posted message rather than directly in onCreate. The custom view is 178 by 35
        // dp, converted to pixels.
        findViewById(R.id.root).post(new Runnable() {
            @Override
            public void run() {
                ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                        CommonUtils.dpToPx(DiscoveryActivity.this, 178.0), CommonUtils.dpToPx(DiscoveryActivity.this, 35.0));
                params.gravity = Gravity.CENTER;
                getSupportActionBar().setCustomView(naviFragment.getTopBarView(), params);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        });
    }
}

/*
 * Hosts the account management screen, whose sub-pages are fragments on the support fragment back
 * stack. The toolbar's home button and the hardware back key follow the same rule. With an empty
 * back stack the activity finishes; otherwise one entry is popped. When exactly one entry is left,
 * the account manager title is restored first, because the pop returns to the root page. Activity
 * results are also forwarded to UMShareAPI.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.app.vipc.R;
import com.umeng.socialize.UMShareAPI;

public class AccountManageActivity extends BaseActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        // The toolbar becomes the support action bar so that taps on its navigation icon reach
        // onOptionsItemSelected as android.R.id.home.
        Toolbar toolbar = setupToolbar(getString(R.string.AccountManager), null, 0, false, R.id.root);
        toolbar.setNavigationIcon(R.drawable.back_btn);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
    }

    /**
     * A public way to call the inherited setToolbarTitle from outside this class.
     */
    public void setToolbarTitle2(String title) {
        setToolbarTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch(item.getItemId()) {
            case android.R.id.home:
                if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
                    finish();
                    break;
                }
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    setToolbarTitle(getString(R.string.AccountManager));
                }
                getSupportFragmentManager().popBackStack();
                break;
            default:
                // Other menu items fall through to the default handling, and its result is
                // returned as is.
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Umeng share API after the default dispatch, so its share and
        // login flows started from this screen receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (true) in both branches, so the default back behaviour never
        // runs for it here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
                finish();
            } else {
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    setToolbarTitle(getString(R.string.AccountManager));
                }
                getSupportFragmentManager().popBackStack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Hosts the shop screen: a toolbar with an order-list menu entry and a ViewPager of recharge
 * fragments. It listens on the EventBus for recharge results, queries that order's status, shows
 * the outcome in a toast and pushes the returned account into each page's adapter. When a started
 * activity returns, it reloads the account info, refreshes the pages the same way and posts a
 * GoldChangeEvent with money and integration. It registers in onCreate and unregisters in
 * onDestroy.
 */
package cn.pririrex.www.functions.recharge;

import app.net.ApiClientManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.entities.DataResponse;
import cn.pririrex.www.entities.UserAccountInfo;
import cn.pririrex.www.entities.wallet.RechargeInfo;
import cn.pririrex.www.events.GoldChangeEvent;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

/**
* 商城(购买钻石/道具)
 */
public class RechargeActivity extends BaseActivity {

    /**
     * Set in onCreate; both network callbacks read its adapter to reach each page's fragment.
     */
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recharge);
        viewPager = (ViewPager) findViewById(R.id.ViewPager);

        setupToolbar("商城", new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean handled = false;
                // Opens the order history with payType 0; any other menu item is left unhandled
                // and returns false.
                if (item.getItemId() == R.id.order_list) {
                    startActivity(new Intent(getApplicationContext(), RechargeHistoryListActivity.class)
                            .putExtra("payType", 0));
                    handled = true;
                }
                return handled;
            }
        }, R.menu.menu_order_detail,true,R.id.root);

        // Keeps pages up to two positions away from the current one attached.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new RechargePagerAdapter(getSupportFragmentManager()));
        // Registered after the pager and its adapter are set, because the event handler reads
        // them.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this on the main thread for each posted GoldChangeEvent; only the recharge_ok
     * action starts a status query for that order, and other actions are ignored.
     */
    public void onEventMainThread(final GoldChangeEvent event) {
        if ("recharge_ok".equals(event.getAction())) {//充值完成
            ApiClientManager
                    .getInstance()
                    .getPayService()
                    .queryRechargeStatus(event.getOrderId())
                    .enqueue(new ResponseCallback<DataResponse<RechargeInfo>>() {
                        @Override
                        public void onSuccess(Response<DataResponse<RechargeInfo>> response) {
                            super.onSuccess(response);
                            // Status code 0 means the call succeeded; any other code shows the
                            // server's status text instead.
                            if (response.body().getStatusCode() == 0) {
                                try {
                                    if(response.body().getModel()!=null) {
                                        // Statuses 0, 1 and 2 each show a toast; any other value
                                        // shows nothing but still refreshes the balances below.
                                        switch (response.body().getModel().getStatus()) {
                                            case 0://充值中
                                                ToastUtils.show(getApplicationContext(), "充值处理中");
                                                break;
                                            case 1://成功
                                                ToastUtils.show(getApplicationContext(), "充值成功");
                                                break;
                                            case 2://失败
                                                ToastUtils.show(getApplicationContext(), "充值失败");
                                                break;
                                        }

                                        // Page 0 gets flag 0, which writes the money value; page 1
                                        // gets flag 1, which writes integration; any later page
                                        // gets -1, which updateBalance ignores. The account comes
                                        // from the response's addition, not its model.
                                        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                                            ((RechargeFragment) ((RechargePagerAdapter) viewPager.getAdapter()).getItem(i)).getAdapter()
                                                    .updateBalance(response.body().getAddition(), i == 0 ? 0 :
                                                            (i == 1 ? 1 : -1));
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception while refreshing the pages is logged and
                                    // swallowed.
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.show(getApplicationContext(), response.body().getStatus());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every returning activity, whatever the request or result code, and reloads the
        // account to refresh the balances.
        ApiClientManager
                .getInstance()
                .getPayService()
                .getAccountInfo()
                .enqueue(new ResponseCallback<DataResponse>() {
                    @Override
                    public void onSuccess(Response<DataResponse> response) {
                        super.onSuccess(response);
                        // Nothing happens unless the status code is 0 and the addition holds
                        // account info.
                        UserAccountInfo userAccountInfo = response.body().getAddition();
                        if (response.body().getStatusCode() == 0 && userAccountInfo != null) {
                            try {
                                for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {//获取所有fragment
                                    RechargeFragment fragment = ((RechargeFragment) ((RechargePagerAdapter) viewPager.getAdapter()).getItem(i));
                                    // Same flag mapping as in the event handler: 0 for page 0, 1
                                    // for page 1, -1 beyond.
                                    fragment.getAdapter().updateBalance(userAccountInfo,
                                            i == 0 ? 0 : (i == 1 ? 1 : -1));//刷新所有的fragment的数据
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Posted even when refreshing the pages failed, since that failure is
                            // caught above, so subscribers still get the new money and integration
                            // values.
                            EventBus.getDefault().post(new GoldChangeEvent(userAccountInfo.getMoney(), userAccountInfo.getIntegration()));//同步本地数据
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Supplies the pages. The refresh loops reach live fragments through getItem, which works
     * because position 0 is created once, cached and then returned on every call.
     */
    public class RechargePagerAdapter extends FragmentPagerAdapter {

        private RechargeFragment payFragment = null;
        private RechargeFragment secondFragment = null;

        public RechargePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 return null.
            RechargeFragment fragment = null;
            switch (position) {
                case 0:
                    if (payFragment == null) {
                        payFragment = RechargeFragment.newInstance(0);
                    }
                    fragment = payFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Only one page is shown.
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles exist for positions 0 and 1; any other position gives null.
            String title = null;
            switch (position) {
                case 0:
                    title = "购买钻石";
                    break;
                case 1:
                    title = "购买道具";
                    break;
            }
            return title;
        }
    }
}

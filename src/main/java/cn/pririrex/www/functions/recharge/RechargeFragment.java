/*
 * Shows one recharge page. It loads the wallet balance list in one non-paged request, builds rows
 * for its payType, and turns an amount picked in the list into a payment order. Picking an amount
 * stores it in the amount field and opens a dialog of payment methods fetched from the server.
 * Choosing a method posts an order with that amount and, when the server answers with a url type,
 * opens BrowserWebviewActivity for a result. The dialog and its adapter are built once and reused;
 * only the amount text and the method list are refreshed on each opening.
 */
package cn.pririrex.www.functions.recharge;

import app.net.ApiClientManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.callbacks.ItemClickListener2;
import cn.pririrex.www.callbacks.OnAmountSelectedListener;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.DataResponse;
import cn.pririrex.www.entities.wallet.RechargeInfo;
import cn.pririrex.www.entities.wallet.WalletBalanceList;
import cn.pririrex.www.entities.wallet.WalletRecord;
import cn.pririrex.www.fragments.SwipeRefreshFragment;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.MessageDialog;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RechargeFragment extends SwipeRefreshFragment {

    /**
     * Request code used when opening the payment page for a result.
     */
    private static final int REQUEST_PAY = 1;

    /**
     * Read from the arguments in onCreate; it selects which rows the wallet list builds and, when
     * 1, marks the order as being for integration.
     */
    private int payType = 0;//充值金额类型
    /**
     * Last amount picked in the list; the dialog reads it both for display and when it creates the
     * order.
     */
    private float amount = 0.00f;//充值金额
    /**
     * Created on first use, kept for later openings and cleared in onDestroy.
     */
    private MessageDialog rechargeDialog = null;
    private RechargeConfigAdapter configAdapter = null;

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return buildAdapter();
    }

    /**
     * Stores payType in the arguments so it is still there when the fragment is rebuilt.
     */
    public static RechargeFragment newInstance(int payType) {
        RechargeFragment fragment = new RechargeFragment();
        Bundle args = new Bundle();
        args.putInt("payType", payType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Keeps 0 when there are no arguments or no payType key.
            payType = getArguments().getInt("payType", 0);
        }
    }

    @Override
    protected void loadContent(Bundle savedInstanceState) {
        super.loadContent(savedInstanceState);
        // Makes the refresh area's background transparent.
        refreshLayout.setBackgroundResource(R.color.Transparent);
    }

    /**********************重写*******************************/
    public RechargeAdapter buildAdapter() {
        RechargeAdapter rechargeAdapter = new RechargeAdapter(null);
        /******************** listener回调****************************/
        rechargeAdapter.setListener(new OnAmountSelectedListener() {
            @Override
            public void onAmountSelected(float money) {
                // Stored before the dialog opens, because both the dialog and its order click read
                // this field.
                amount = money;
                showRechargeDialog(getActivity(),payType);//dialog
            }
        });
        return rechargeAdapter;
    }

    @Override
    public Call<WalletBalanceList> createRequest() {
        // The whole list arrives in one call; createLoadMoreRequest returns null and hasMoreData
        // returns false, so no paging happens.
        return ApiClientManager.getInstance().getPayService().getWalletBalance();
    }

    @Override
    public Call<WalletBalanceList> createLoadMoreRequest() {
        return null;
    }

    /**
     * Appends the rows the balance list builds for this fragment's payType.
     */
    @Override
    public void handleData(Response response, boolean isRefresh) {
        ((RechargeAdapter) adapter).addData(((WalletBalanceList) response.body()).getItemList(payType));
    }

    @Override
    public boolean hasMoreData(Response response) {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected boolean isLoadMoreGone() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the dialog reference together with the fragment.
        rechargeDialog = null;
    }

    /**
     * 选择支付方式的对话框
     */
    public void showRechargeDialog(final Context context, final int payType) {

        // Created on every call but used only when the dialog is first built.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The dialog, its RecyclerView and its listeners are wired only once, so the listeners
        // keep the context and payType from the first call.
        if (null == rechargeDialog) {
            rechargeDialog = new MessageDialog(context, R.layout.dialog_recharge, android.R.style.Theme_Translucent_NoTitleBar);
            // Not cancelable by the back key or an outside touch; only the close icon or picking a
            // method dismisses it.
            rechargeDialog.setCancelable(false);

            RecyclerView configRecycleView = (RecyclerView) rechargeDialog.findViewById(R.id.recyclerView);
            configRecycleView.setLayoutManager(layoutManager);
            configAdapter = new RechargeConfigAdapter();
            configRecycleView.setAdapter(configAdapter);//设置adapter
            rechargeDialog.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rechargeDialog.dismiss();
                }
            });
            configAdapter.setOnItemClickListener(new ItemClickListener2() {
                @Override
                public void onItemClick(Object data, final int position) {
                    // Dismisses first, then builds the order from the amount field as it stands at
                    // click time.
                    rechargeDialog.dismiss();
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("type", data.toString());
                    params.put("money", amount);
                    params.put("appName", CommonUtils.getAppName(getAppContext()));
                    params.put("subject", "购买钻石");
                    params.put("platform", "android");
                    params.put("clientVer", CommonUtils.getVersionName(context));
                    params.put("clientChannel", CommonUtils.getUmengChannel(context));
                    params.put("callbackUrl", ApiConstants.CALLBACK_URL);
                    // 1 for the bean page and 0 otherwise.
                    params.put("forIntegration", 1 == payType ? 1 : 0);

                    ApiClientManager.getInstance().getPayService().createRechargeOrder(params)
                            .enqueue(new ResponseCallback<DataResponse<RechargeInfo>>() {
                                @Override
                                protected void onSuccess(Response<DataResponse<RechargeInfo>> response) {
                                    super.onSuccess(response);
                                    // Only status code 0 with a url type leads anywhere; other
                                    // types are silently ignored, and other codes show the
                                    // server's status text.
                                    if (response.body().getStatusCode() == 0) {
                                        String payInfoType = response.body().getModel().getType();
                                        String payInfoState = response.body().getModel().getState();

                                        if ("url".equals(payInfoType)) {
                                            // Started from the fragment with REQUEST_PAY; the
                                            // state value is passed as the page parameter.
                                            startActivityForResult(new Intent(context, BrowserWebviewActivity.class)
                                                    .putExtra("webview_params", payInfoState)
                                                    .putExtra("webview_vipcapp_pay", true), REQUEST_PAY);
                                        }
                                    } else {
                                        ToastUtils.show(context, response.body().getStatus());
                                    }
                                }
                            });
                }
            });
        }

        TextView tv = (TextView) rechargeDialog.findViewById(R.id.infoTv1);
        // Updated on every opening, so a reused dialog shows the current amount.
        tv.setText(StringUtils.formatAmount(amount));

        // Methods are fetched again on each opening. The dialog shows at once with the previous
        // list, empty on first use, and the list updates when the reply arrives.
        ApiClientManager
                .getInstance()
                .getPayService()
                .getPayTypes()
                .enqueue(new ResponseCallback<WalletRecord>() {
                    @Override
                    protected void onSuccess(Response<WalletRecord> response) {
                        super.onSuccess(response);
                        // A missing or empty list leaves the adapter's current methods unchanged.
                        if (response.body().getModel() != null &&
                                response.body().getModel().getList() != null &&
                                response.body().getModel().getList().size() > 0) {

                            // Keeps the server's order; if no key matches, the adapter gets an
                            // empty list and the dialog shows no methods.
                            List<String> paymentTypes = new ArrayList<>();
                            for (String type : response.body().getModel().getList()) {
                                if (!"alipay".equals(type) && !"wechatpay".equals(type)){
                                    continue;
                                }
                                paymentTypes.add(type);
                            }
                            // 只保留支付宝和微信支付
                            configAdapter.setPaymentTypes(paymentTypes);
                        }
                    }
                });
        rechargeDialog.show();
    }

    /**
     * The host activity uses this to push balance changes into the list.
     */
    public RechargeAdapter getAdapter() {
        return (RechargeAdapter) adapter;
    }
}

/*
 * Binds wallet history entries to rows of one item layout, registered under type 10001. payType
 * chooses whether the amount text and its color follow the money value or the integration value.
 */
package cn.pririrex.www.functions.recharge;

import android.widget.TextView;

import cn.pririrex.www.entities.wallet.BeanHistoryItem;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RechargeHistoryListAdapter extends BaseMultiItemQuickAdapter
{

    private int payType = 0;

    public RechargeHistoryListAdapter(List<BeanHistoryItem> datas, int type)
    {
        super(datas);
        payType = type;
        addItemType(10001, R.layout.recharge_history_item);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o)
    {
        convertItem(baseViewHolder, (BeanHistoryItem) o);
    }

    protected void convertItem(BaseViewHolder baseViewHolder, BeanHistoryItem item)
    {
        // Only type 10001 is bound; items of any other type are left unfilled here.
        switch (item.getItemType())
        {
            case 10001:
                convertRechargeItem(baseViewHolder, item);
                break;
        }
    }

    /**
     * Fills four text views: remark, formatted amount, time and balance. The amount is shown in
     * text_color_ff8c1f when the chosen value (integration for payType 1, money otherwise) is zero
     * or more, and in textBlack when it is negative; money of -5 under payType 0 shows black.
     */
    private void convertRechargeItem(BaseViewHolder helper, BeanHistoryItem item)
    {
        ((TextView) helper.setText(R.id.infoTv1, item.getRemark()).getView(R.id.infoTv2)).setText(item.getMoneyFormatStr(true, payType));
        ((TextView) helper.getView(R.id.infoTv2)).setTextColor(((TextView) helper.getView(R.id.infoTv2)).getContext().getResources().getColor((payType == 1 ? item.getIntegration() : item.getMoney()) >= 0 ? R.color.text_color_ff8c1f : R.color.textBlack));
        // Keeps the first 16 characters and swaps '-' for '/', so a "yyyy-MM-dd HH:mm:ss" string
        // shows as "yyyy/MM/dd HH:mm"; an empty or shorter time shows blank.
        helper.setText(R.id.infoTv3, StringUtils.isNotEmpty(item.getTime()) && item.getTime().length() >= 16 ? item.getTime().substring(0, 16).replace("-", "/") : "");
        helper.setText(R.id.infoTv4, "余额:" + item.getBalance());
    }
}

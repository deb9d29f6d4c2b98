/*
 * Renders the bean history list with three row types: a header with the current user's bean
 * balance and a title, a plain divider, and a record row with remark, time and amount. convert
 * casts each item to a multi-item entity and dispatches on its type code.
 */
package cn.pririrex.www.functions.recharge;

import cn.pririrex.www.entities.TitledItem;
import cn.pririrex.www.entities.wallet.BeanHistoryItem;
import cn.pririrex.www.eventbus.UserManager;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 金豆记录
 */
public class BeanHistoryActivityAdapter extends BaseMultiItemQuickAdapter {

    public BeanHistoryActivityAdapter(List data) {
        super(data);
        // These codes must agree with the switch in bindItem and with the types of the entities
        // passed to addData.
        addItemType(6, R.layout.item_bean_history_head);
        addItemType(8, R.layout.view_divider_horizontal_10dp);
        addItemType(10001, R.layout.item_bean_history_listitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MultiItemEntity) item);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity entity) {
        switch (entity.getItemType()) {
            // Divider rows carry no data, so nothing is bound.
            case 8:
                break;
            case 6:
                bindHeader(helper, (TitledItem) entity);
                break;
            case 10001:
                bindListItem(helper, (BeanHistoryItem) entity);
                break;
        }
    }

    /****************************bind help function *********************************/

    private void bindHeader(BaseViewHolder helper, TitledItem item) {

        // Shows an empty balance when no user account is loaded.
        helper.setText(R.id.beanTv, UserManager.getInstance().getUserAccount() != null ? (UserManager.getInstance().getUserAccount().getIntegration() + "") : "");
        helper.setText(R.id.infoTv, item.getTitle());
    }

    private void bindListItem(BaseViewHolder helper, BeanHistoryItem item) {
        helper.setText(R.id.infoTv1, item.getRemark());
        helper.setText(R.id.infoTv2, item.getTime());
        // The amount is truncated toward zero, so 12.7 shows as 12金豆 and -3.5 as -3金豆.
        helper.setText(R.id.infoTv3, Float.valueOf(item.getIntegration()).intValue()+"金豆");
        // Zero and positive amounts use the orange color; only negative amounts use the black one.
        helper.setTextColor(R.id.infoTv3, helper.itemView.getContext().getResources().getColor(item.getIntegration() >= 0.0f ? R.color.text_color_ff8c1f : R.color.textBlackNew));
    }
}

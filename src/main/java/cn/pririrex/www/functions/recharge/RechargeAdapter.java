/*
 * Renders the recharge list from AssetItem entries: a name-and-value text row, image rows with a
 * price button, a free-amount input row, and type 1, for which nothing is bound. Image and input
 * rows report the chosen amount through the listener set by the owner, and taps do nothing while
 * no listener is set. updateBalance rewrites the value of the first item and redraws that row.
 */
package cn.pririrex.www.functions.recharge;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.callbacks.OnAmountSelectedListener;
import cn.pririrex.www.entities.UserAccountInfo;
import cn.pririrex.www.entities.wallet.AssetItem;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RechargeAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Types 2 and 3 share one layout and binder; type 3 also shows the bean amount line.
     */
    private static final int ITEM_TYPE_IMAGE_TEXT = 2;

    /**
     * May be null; each tap checks it before calling.
     */
    private OnAmountSelectedListener listener;

    public RechargeAdapter(List data) {
        super(data);
        /********************绑定layout初始化方法**************************/
        addItemType(0, R.layout.recharge_item_part3);
        addItemType(ITEM_TYPE_IMAGE_TEXT, R.layout.recharge_item_part1);
        addItemType(3, R.layout.recharge_item_part1);
        addItemType(4, R.layout.recharge_item_part2);
        // Type 1 has a layout, but bindItem binds nothing for it.
        addItemType(1, R.layout.recharge_item_part4);
    }



    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be an AssetItem, or the cast throws.
        bindItem(helper, (AssetItem) item);
    }

    protected void bindItem(BaseViewHolder helper, AssetItem item) {
        switch (item.getItemType()) {
            case 0:
                bindTextItem(helper, item);
                break;
            case ITEM_TYPE_IMAGE_TEXT:
                bindImageItem(helper, item);
                break;
            case 3:
                bindImageItem(helper, item);
                break;
            case 4:
                bindInputItem(helper, item);
                break;
            default:
                break;
        }
    }

    /****************************bind help function *********************************/

    private void bindTextItem(BaseViewHolder helper, final AssetItem item) {
        helper.setText(R.id.infoTv1, item.getName() + ": " + item.getValue());
        // The second line describes the asset by its name; any name other than the two known ones
        // gets an empty line.
        helper.setText(R.id.infoTv2, "钻石".equals(item.getName()) ?
                "用于查看专家推荐" : ("金豆".equals(item.getName()) ?
                "用于竞猜，可礼品抽奖" : ""));
    }

    private void bindImageItem(BaseViewHolder helper, final AssetItem item) {

        Context context = helper.itemView.getContext();
        // Caches the source image on disk and shows the placeholder while loading and on error.
        Glide
                .with(context)
                .load(item.getImg())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.news_image_place_holder)
                .dontAnimate()
                .error(R.drawable.news_image_place_holder)
                .into(((ImageView) helper.getView(R.id.imageIv)));
        helper.setText(R.id.infoTv1, item.getName());
        helper.setText(R.id.infoTv3, StringUtils.formatAmount(item.getValue()));
        if(3 == item.getItemType()){
            TextView tv = ((TextView) helper.getView(R.id.infoTv2));
            // The cast binds before the multiply, so the value is truncated first: 6.8 gives 6 *
            // 1000 = 6000.
            String text = String.valueOf((int) item.getValue() * 1000);
            SpannableString value = new SpannableString(text + "金豆");
            // Only the digits are colored; the suffix keeps the view's own color.
            value.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_color_ff9c00)), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(value);
            tv.setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.infoTv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the item's own value as the amount, for example 6.0 for an item
                    // valued 6.
                    listener.onAmountSelected(item.getValue());
                }
            }
        });
    }

    private void bindInputItem(BaseViewHolder helper, final AssetItem item) {
        final EditText input = ((EditText) helper.getView(R.id.infoTv1));
        // Each rebind drops any focus the field held.
        input.clearFocus();
        helper.getView(R.id.infoTv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // Stays 0 when parsing fails, so the check below keeps the listener from being
                // called.
                int money = 0;
                try {
                    // Empty or non-integer text such as 2.5 throws and shows the invalid-amount
                    // toast.
                    money = Integer.valueOf(input.getText().toString());
                    // Input below 2 is reset to 2 in the field, but money keeps the entered value,
                    // so the listener is not called; for example, 1 becomes 2 on screen and the
                    // user must tap again.
                    if(money < 2){
                        input.setText("2");
                        ToastUtils.show(context, "购买钻石不能小于2");
                    }
                } catch (Exception e) {
                    ToastUtils.show(context, "请输入有效金额");
                }
                // Only whole amounts of 2 or more reach the listener; for example, 5 is passed as
                // 5.0f.
                if (money >= 2 && listener != null) {//校验
                    listener.onAmountSelected(money);
                }
            }
        });
    }

    public void setListener(OnAmountSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新首条余额：1 为金豆，0 为钻石
     */
    public void updateBalance(UserAccountInfo info, int flag) {
        // A null info is ignored.
        if (null != info) {
            try {
                // Flag 1 writes integration and flag 0 writes money into the first item; any other
                // flag changes nothing. Failures, such as a first item that is not an AssetItem,
                // are caught and logged.
                if (1 == flag) {
                    ((AssetItem) getItem(0)).setValue(info.getIntegration());
                    notifyItemChanged(0);
                } else if (0 == flag) {
                    ((AssetItem) getItem(0)).setValue(info.getMoney());
                    notifyItemChanged(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

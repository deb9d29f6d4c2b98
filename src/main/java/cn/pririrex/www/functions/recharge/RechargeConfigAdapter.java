/*
 * Lists payment methods by their key strings in the pay-type dialog, maps each known key to an
 * icon and a label, and reports taps through ItemClickListener2 with the key and its position.
 * setPaymentTypes replaces the whole list and redraws every row.
 */
package cn.pririrex.www.functions.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.callbacks.ItemClickListener2;

import com.app.vipc.R;

import java.util.List;

public class RechargeConfigAdapter extends RecyclerView.Adapter {

    /**
     * Null until setPaymentTypes is called; while null, the count is 0.
     */
    private List<String> paymentTypes;
    private ItemClickListener2 itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_coinfig_item, parent, false);
        return new ConfigViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ConfigViewHolder configViewHolder = (ConfigViewHolder)holder;
        String type = paymentTypes.get(position);
        // Unknown keys get a transparent image and an empty title but still take a row and remain
        // clickable.
        int resId = R.color.Transparent;
        String title = "";
        if("alipay".equals(type)){
            resId = R.drawable.coin_alipay;
            title = "支付宝";
        }else if("wechatpay".equals(type)){
            resId = R.drawable.coin_wechatpay;
            title = "微信支付";
        }else if("bank".equals(type)){
            resId = R.drawable.coin_bankpay;
            title = "银联在线支付";
        }
        configViewHolder.icon.setImageResource(resId);
        configViewHolder.title.setText(title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != itemClickListener){
                    // The key is read from the current list at click time, using the position
                    // captured when the row was bound.
                    itemClickListener.onItemClick(paymentTypes.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null != paymentTypes ? paymentTypes.size() : 0;
    }

    /****************help function ******************/
    public void setPaymentTypes(List<String> paymentTypes){
        this.paymentTypes = paymentTypes;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener2 itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * 简单ViewHolder
     */
    private class ConfigViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView title;
        private TextView subtitle;

        public ConfigViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.imageIv);
            title = (TextView) itemView.findViewById(R.id.infoTv1);
            subtitle = (TextView) itemView.findViewById(R.id.infoTv2);
        }
    }
}

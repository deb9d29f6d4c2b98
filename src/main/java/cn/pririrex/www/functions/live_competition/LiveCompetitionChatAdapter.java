/*
 * Binds the live quiz chat rows from LiveChatMessage by view type, all on one layout. Notice rows
 * (102) blank the name and open the message's link in the browser when the content is tapped.
 * Other rows show "name: " coloured by whether the type is 201. Every row sets the content text
 * from the message body.
 */
package cn.pririrex.www.functions.live_competition;

import android.content.Context;
import android.view.View;

import cn.pririrex.www.entities.dati.LiveChatMessage;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The chat of the live quiz room, newest first. Rows by LiveChatMessage's type: 100 a message
 * ("name: text"), 201 a flagged one (its name in red), 102 a notice whose link opens in the
 * browser.
 */
public class LiveCompetitionChatAdapter extends BaseMultiItemQuickAdapter<LiveChatMessage, BaseViewHolder> {
    private Context context;

    public LiveCompetitionChatAdapter(List<LiveChatMessage> data, Context context) {
        super(data);
        this.context = context;
        // All three types share item_dati_chat, so convert decides what each shows.
        addItemType(100, R.layout.item_dati_chat);
        addItemType(102, R.layout.item_dati_chat);
        addItemType(201, R.layout.item_dati_chat);
    }

    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final LiveChatMessage message) {
        if (holder.getItemViewType() == 102) {
            // Notices have no sender, so the name field is blanked.
            holder.setText(R.id.name, "");
            holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.openUrlInBrowser(message.getC().getL(), context);
                }
            });
        } else {
            holder.setText(R.id.name, message.getN() + ": ");
            // Type 201 gets the flagged colour; 100 and any other type get the normal name colour.
            holder.setTextColor(R.id.name, context.getResources().getColor(holder.getItemViewType() == 201 ? R.color.datiChatFlagged : R.color.datiChatName));
        }
        // A message without a body shows empty content instead of failing.
        holder.setText(R.id.content, message.getC() == null ? "" : message.getC().getM());
    }
}

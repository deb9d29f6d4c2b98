/*
 * Lists replay videos from a MessageList as title rows. A tap posts a LiveSignalEvent with the
 * row's signal and title on the default EventBus, so the adapter never refers to the player
 * directly.
 */
package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.entities.MessageList;
import cn.pririrex.www.entities.SignalInfo;
import cn.pririrex.www.events.LiveSignalEvent;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

/**
 * The 回放 tab of a draw room: the videos of earlier draws (MessageList of SignalInfo, title and
 * address); a tap plays one in the room (LiveSignalEvent).
 */
public class PlayBackAdapter extends RecyclerView.Adapter<PlayBackAdapter.Holder> {

    /**
     * The reference is final, but the list inside it can still change, so the row count follows
     * it.
     */
    private final MessageList messageList;

    public PlayBackAdapter(MessageList messageList) {
        this.messageList = messageList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_situation_play_back, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Only reached when getItemCount was above zero, so the list is non-null here.
        final SignalInfo signal = messageList.getList().get(position);
        holder.title.setText(signal.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to whatever is registered on the default bus for LiveSignalEvent.
                EventBus.getDefault().post(new LiveSignalEvent(signal.getSignal(), signal.getTitle()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null MessageList, or one with a null list, gives zero rows rather than throwing.
        return messageList != null && messageList.getList() != null ? messageList.getList().size() : 0;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            title = (TextView) itemView.findViewById(R.id.titleTv);
        }
    }
}

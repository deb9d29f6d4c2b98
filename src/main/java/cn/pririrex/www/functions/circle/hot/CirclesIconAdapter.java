/*
 * Binds a list of ChatTypesBean to icon cells. Each cell shows the type's name and its image,
 * loaded by Glide, and a tap starts CircleTypesActivity with the whole bean under EXTRA_DATA_KEY.
 * The constructor stores the list itself, and a null list shows no cells.
 */
package cn.pririrex.www.functions.circle.hot;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.circle.ChatTypesBean;
import cn.pririrex.www.functions.circle.categories.CircleTypesActivity;

import com.app.vipc.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The chat type icons in the hot list header. A tap opens that type's posts.
 */
public class CirclesIconAdapter extends RecyclerView.Adapter<CirclesIconAdapter.IconHolder> {

    private List<ChatTypesBean> chatTypes;

    public CirclesIconAdapter(List<ChatTypesBean> chatTypes) {
        this.chatTypes = chatTypes;
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_item_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        // Declared final so the click listener can capture this row's bean; the listener is set
        // again on every bind, so a recycled cell opens the type it now shows.
        final ChatTypesBean chatType = chatTypes.get(position);
        holder.name.setText(chatType.getName());
        Glide.with(holder.itemView.getContext()).load(chatType.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtra accepts the bean only because it is Parcelable or Serializable, so the
                // whole bean travels to the activity.
                v.getContext().startActivity(new Intent(v.getContext(), CircleTypesActivity.class)
                        .putExtra(CircleTypesActivity.EXTRA_DATA_KEY, chatType));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return chatTypes != null ? chatTypes.size() : 0;
    }

    /**
     * Looks up the two views once per cell, so binds don't search the view tree again.
     */
    static class IconHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        IconHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}

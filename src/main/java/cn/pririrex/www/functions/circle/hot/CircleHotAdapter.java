/*
 * Binds the hot-posts list, whose first row is a header item carrying the roof topic and the list
 * of chat types. The two entrance view types get their own view holders with a horizontal icon
 * strip built from that first item, and other types go to CircleBaseAdapter. Binding an entrance
 * row fills the topic link and may play a one-time send hint remembered in preferences. Binding
 * rows 10 and 4 tells the attached ScrollVisibilityListener to show or hide the back-to-top
 * control.
 */
package cn.pririrex.www.functions.circle.hot;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.pririrex.www.activities.CircleTopicActivity;
import cn.pririrex.www.callbacks.ScrollVisibilityListener;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.circle.CircleHotInfo;
import cn.pririrex.www.functions.circle.CircleBaseAdapter;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.VerticalDividerItemDecoration;

import java.util.List;

public class CircleHotAdapter extends CircleBaseAdapter {

    /**
     * The entrance header with a topic row, and the variant whose layout has no topic row.
     */
    public static final int TYPE_ENTRANCES = 6;
    public static final int TYPE_ENTRANCES_NO_TOPICS = 7;

    /**
     * This preference flag stays true until the send hint has played once.
     */
    private static final String SEND_HINT_PREF_KEY = "sendCircleHint";

    private ScrollVisibilityListener scrollListener;

    public CircleHotAdapter(List data) {
        super(data);
    }

    @Override
    protected void convertNormalItem(BaseViewHolder holder, CircleBasePostItemInfo item) {
        bindNormalItem(holder, (CircleHotInfo) item);
    }

    @Override
    protected void convertBaseItem(BaseViewHolder holder, CircleBasePostItemInfo item) {
        bindHotItem(holder, (CircleHotInfo) item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindHotItem(holder, (CircleHotInfo) o);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        switch (viewType) {
            case TYPE_ENTRANCES:
            case TYPE_ENTRANCES_NO_TOPICS:
                View rootView = null;
                if (viewType == TYPE_ENTRANCES) {
                    rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_item_entrances, parent, false);
                } else if (viewType == TYPE_ENTRANCES_NO_TOPICS) {
                    rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_item_entrances_without_topics, parent, false);
                }
                RecyclerView iconList = (RecyclerView) rootView.findViewById(R.id.recyclerView);
                LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                iconList.setLayoutManager(layoutManager);
                // The icons come from posts.get(0), so the header item must be first in the list
                // when this holder is created. bindHotItem never touches this strip, so a reused
                // holder keeps the icons it was built with.
                CirclesIconAdapter iconAdapter = new CirclesIconAdapter(((CircleHotInfo) posts.get(0)).getChatTypes());
                // A white divider 60 pixels wide spaces the icons apart.
                iconList.addItemDecoration(new VerticalDividerItemDecoration.Builder(parent.getContext())
                        .color(parent.getResources().getColor(R.color.white))
                        .size(60)
                        .build());
                iconList.setAdapter(iconAdapter);
                baseViewHolder = new BaseViewHolder(rootView);
                break;
            default:
                baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        }
        return baseViewHolder;
    }

    protected void bindHotItem(BaseViewHolder holder, CircleHotInfo item) {
        // The base binding runs first. Only TYPE_ENTRANCES then gets the topic link and the hint;
        // TYPE_ENTRANCES_NO_TOPICS needs nothing more.
        super.convertBaseItem(holder, item);
        switch (holder.getItemViewType()) {
            case TYPE_ENTRANCES:
                holder.setText(R.id.topic, item.getRoofTopic());
                // Tapping the topic row opens CircleTopicActivity with the roof topic passed under
                // "topic".
                holder.getView(R.id.topicRoot).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(),
                                CircleTopicActivity.class).putExtra("topic", item.getRoofTopic()));
                    }
                });
                showSendHint(holder);
                break;
        }
        // Binding position 10 means the user has scrolled well down, so the top control appears.
        // Binding position 4 on the way back up hides it. Positions in between leave it unchanged.
        if (holder.getAdapterPosition() == 10 && scrollListener != null) {
            scrollListener.showTop();
        }
        if (holder.getAdapterPosition() == 4 && scrollListener != null) {
            scrollListener.hideTop();
        }
    }

    protected void bindNormalItem(BaseViewHolder holder, CircleHotInfo item) {
        super.convertNormalItem(holder, item);
        // Set to VISIBLE on every bind, because holders are reused. The label shows the post's
        // source after the "来自 " prefix.
        holder.getView(R.id.from).setVisibility(View.VISIBLE);
        holder.setText(R.id.from, "来自 " + item.getFrom());
    }

    private void showSendHint(BaseViewHolder holder) {
        // The preference defaults to true, so the hint plays on the first bind and never again
        // once the flag is written false below.
        boolean showHint = PrefsUtils.getBoolean(holder.itemView.getContext(), SEND_HINT_PREF_KEY, true);
        final View sendHintView = holder.getView(R.id.sendHint);
        if (showHint) {
            Animation in = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.subscript_tips_animation_in);
            // The in-animation makes the view visible when it starts and posts the out-animation
            // when it ends. The out-animation hides the view again when it finishes.
            final Animation out = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.subscript_tips_animation_out);
            out.setInterpolator(holder.itemView.getContext(), android.R.interpolator.accelerate_decelerate);
            in.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    sendHintView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    holder.itemView.post(() -> sendHintView.startAnimation(out));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    sendHintView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            sendHintView.startAnimation(in);
            // As a fallback, after 4000 ms the hint is hidden if it is still on screen, whatever
            // state the animations have reached.
            sendHintView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (sendHintView == null || !sendHintView.isShown()) {
                        return;
                    }
                    sendHintView.setVisibility(View.GONE);
                }
            }, 4000);
            // Written as soon as the hint starts, so every later bind, even of the same row, takes
            // the else branch.
            PrefsUtils.putBoolean(holder.itemView.getContext(), SEND_HINT_PREF_KEY, false);
        } else {
            // Hiding the view here also clears a hint left visible on a reused holder.
            sendHintView.setVisibility(View.GONE);
        }
    }

    /**
     * CircleHotFragment passes itself here; with no listener set, the position checks in
     * bindHotItem do nothing.
     */
    public void setScrollListener(ScrollVisibilityListener listener) {
        this.scrollListener = listener;
    }

}

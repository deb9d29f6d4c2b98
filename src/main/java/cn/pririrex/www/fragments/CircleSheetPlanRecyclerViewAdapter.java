/*
 * Extends the plan list adapter with two fixed rows ahead of the items: a radio group at position
 * 0 for switching tabs and a rank header at position 1. The constructor that runs sets the tab. A
 * non-null sport gives a sport rank header and checks the left button; otherwise the digit rank
 * layout and the right button are used. Both constructors insert two empty placeholder items at
 * the front of the inherited list so the item count includes the two rows. The radio group's
 * listener is the owning fragment, which reloads and replaces this adapter.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.entities.CircleSheetPlanInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleSheetDigitRankBinding;
import com.app.vipc.databinding.CircleSheetSportRankBinding;

import java.util.List;

public class CircleSheetPlanRecyclerViewAdapter extends MyCirclePlanRecyclerViewAdapter {

    /**
     * These view types must not match any type the parent's getItemViewType returns, or the
     * parent's rows would be turned into header rows.
     */
    public static final int TYPE_RADIO_GROUP = -2;
    public static final int TYPE_RANK_HEADER = 202;
    public static final int TYPE_DIGIT_RANK_HEADER = 100;
    /**
     * Only one of sport and rank is set, depending on the constructor used.
     */
    private CircleSheetPlanInfo.Sport sport;
    private CircleSheetPlanDigitInfo.Rank rank;
    private CircleSheetPlanFragment planFragment;

    public CircleSheetPlanRecyclerViewAdapter(List<CircleBasePostItemInfo> items, CircleSheetPlanInfo.Sport sport, CircleSheetPlanFragment planFragment) {
        super(items, true, false, false, true);
        this.sport = sport;
        this.planFragment = planFragment;
        addHeaders();
    }

    public CircleSheetPlanRecyclerViewAdapter(List<CircleBasePostItemInfo> items, CircleSheetPlanDigitInfo.Rank rank, CircleSheetPlanFragment planFragment) {
        super(items, true, false, false, true);
        this.rank = rank;
        this.planFragment = planFragment;
        addHeaders();
    }

    /**
     * Each call inserts two more placeholders at the front, so it belongs only in the
     * constructors, once per adapter.
     */
    public void addHeaders() {
        items.add(0, new CircleBasePostItemInfo());
        items.add(1, new CircleBasePostItemInfo());
    }

    /**
     * A null sport passed to the first constructor also makes this false, and the adapter then
     * behaves as the digit tab for headers, the radio selection and paging.
     */
    public boolean hasSport() {
        return sport != null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case TYPE_RANK_HEADER:
                CircleSheetSportRankBinding sportRankBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_sheet_sport_rank, parent, false);
                vh = new RankHeaderViewHolder(sportRankBinding);
                break;
            case TYPE_DIGIT_RANK_HEADER:
                CircleSheetDigitRankBinding digitRankBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_sheet_digit_rank, parent, false);
                vh = new DigitRankHeaderViewHolder(digitRankBinding);
                break;
            case TYPE_RADIO_GROUP:
                RadioGroup radioGroup = (RadioGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_plan_radio_group, parent, false);
                int checkedId;
                // The button is checked before the listener is attached, so this initial selection
                // does not call onCheckedChanged and start a reload.
                if (sport != null) {
                    checkedId = R.id.radioGroupLeft;
                } else {
                    checkedId = R.id.radioGroupRight;
                }
                radioGroup.check(checkedId);
                radioGroup.setOnCheckedChangeListener(planFragment);
                vh = new RadioGroupVH(radioGroup);
                break;
            default:
                vh = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RankHeaderViewHolder) {
            RankHeaderViewHolder rankHeaderViewHolder = (RankHeaderViewHolder) holder;
            // The header layouts take their data from the fields, not from the placeholder items
            // at positions 0 and 1.
            rankHeaderViewHolder.getBinding().setSport(sport);
            rankHeaderViewHolder.getBinding().executePendingBindings();
            return;
        }
        if (holder instanceof DigitRankHeaderViewHolder) {
            DigitRankHeaderViewHolder digitRankHeaderViewHolder = (DigitRankHeaderViewHolder) holder;
            digitRankHeaderViewHolder.getBinding().setRank(rank);
            digitRankHeaderViewHolder.getBinding().executePendingBindings();
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    public static class DigitRankHeaderViewHolder extends RecyclerView.ViewHolder {
        private CircleSheetDigitRankBinding binding;

        public DigitRankHeaderViewHolder(CircleSheetDigitRankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CircleSheetDigitRankBinding getBinding() {
            return binding;
        }
    }

    public static class RankHeaderViewHolder extends RecyclerView.ViewHolder {
        private CircleSheetSportRankBinding binding;

        public RankHeaderViewHolder(CircleSheetSportRankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CircleSheetSportRankBinding getBinding() {
            return binding;
        }
    }

    /**
     * The radio group needs no per-bind data, because its state is set once in onCreateViewHolder.
     */
    public static class RadioGroupVH extends RecyclerView.ViewHolder {
        public RadioGroupVH(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are always the two fixed rows. Every later position is passed to the
        // parent unchanged, so it counts the placeholders too.
        if (position == 0) {
            return TYPE_RADIO_GROUP;
        }
        if (position == 1) {
            if (sport != null) {
                return TYPE_RANK_HEADER;
            } else {
                return TYPE_DIGIT_RANK_HEADER;
            }
        }
        return super.getItemViewType(position);
    }
}

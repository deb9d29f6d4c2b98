/*
 * Shows a fixed seven-row subscription picker built from the first two groups of info. Row 0 is
 * group 0's title, and rows 1–2 hold two pairs from four shuffled items of that group. Row 3 is
 * group 1's title, and rows 4–6 hold three pairs from six shuffled items of group 1. Each item row
 * binds two items to two check boxes, and checking one records the item's id and name in
 * selectedItems while unchecking removes it. refreshItems reshuffles, re-picks and resets every
 * check box collected so far. info's list needs at least two RecommendSubTitle entries, with at
 * least four and six items.
 */
package cn.pririrex.www.adapters;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.SubscribeArticlesInfo;
import cn.pririrex.www.utils.CommonUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.SubscriptItemBinding;
import com.app.vipc.databinding.SubscriptTitleBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class SubscriptRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CompoundButton.OnCheckedChangeListener {

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        private SubscriptTitleBinding binding;

        public TitleViewHolder(SubscriptTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SubscriptTitleBinding getBinding() {
            return binding;
        }
    }

    public static class SubscriptItemViewHolder extends RecyclerView.ViewHolder {

        private SubscriptItemBinding binding;

        public SubscriptItemViewHolder(SubscriptItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SubscriptItemBinding getBinding() {
            return binding;
        }
    }

    public static final int TYPE_TITLE = 100;
    public static final int TYPE_ITEM = 101;
    private List<SubscribeArticlesInfo.RecommendSubItem> firstGroupItems;
    private List<SubscribeArticlesInfo.RecommendSubItem> secondGroupItems;
    /**
     * Keyed by item id, so checking the same item again keeps a single entry.
     */
    private ArrayMap<String, String> selectedItems = new ArrayMap<>();
    /**
     * Filled on each item bind so refreshItems can uncheck the boxes; a box bound again is added
     * again.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();
    private SubscribeArticlesInfo info;

    public SubscriptRecyclerViewAdapter(SubscribeArticlesInfo info) {
        this.info = info;
        refreshItems();
    }

    public void refreshItems() {
        // The shuffle reorders info's own lists in place.
        Collections.shuffle(((SubscribeArticlesInfo.RecommendSubTitle) info.getList().get(0)).getList());
        Collections.shuffle(((SubscribeArticlesInfo.RecommendSubTitle) info.getList().get(1)).getList());
        // subList returns a view of the shuffled list, so these are its first four and six items;
        // shorter lists throw IndexOutOfBoundsException.
        firstGroupItems = ((SubscribeArticlesInfo.RecommendSubTitle) info.getList().get(0)).getList().subList(0, 4);
        secondGroupItems = ((SubscribeArticlesInfo.RecommendSubTitle) info.getList().get(1)).getList().subList(0, 6);
        // Only unchecks boxes; it calls no notify, so the new picks appear only after the adapter
        // is told its data changed.
        Observable.from(checkBoxes).subscribe(checkBox -> resetCheckBox(checkBox));
    }

    static void resetCheckBox(CheckBox view) {
        // The listener is removed before unchecking, so this setChecked(false) leaves
        // selectedItems and the items' selected flags as they were.
        view.setOnCheckedChangeListener(null);
        view.setChecked(false);
    }

    public ArrayMap<String, String> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public int getItemCount() {
        // Fixed at seven, matching switch cases 0 to 6 in onBindViewHolder.
        return 7;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_TITLE:
                SubscriptTitleBinding titleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_subscript_title, parent, false);
                viewHolder = new TitleViewHolder(titleBinding);
                break;
            case TYPE_ITEM:
                SubscriptItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_subscript_item, parent, false);
                viewHolder = new SubscriptItemViewHolder(itemBinding);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // if title, set title
        // if item, set item
        String title = null;
        List<SubscribeArticlesInfo.RecommendSubItem> items = null;
        // Positions 0 and 3 take a group title, and the others take a two-item slice of their
        // group's picks.
        switch (position) {
            case 0:
                title = ((SubscribeArticlesInfo.RecommendSubTitle) info.getList().get(0)).getTitle();
                break;
            case 1:
                items = firstGroupItems.subList(0, 2);
                break;
            case 2:
                items = firstGroupItems.subList(2, 4);
                break;
            case 3:
                title = ((SubscribeArticlesInfo.RecommendSubTitle) info.getList().get(1)).getTitle();
                break;
            case 4:
                items = secondGroupItems.subList(0, 2);
                break;
            case 5:
                items = secondGroupItems.subList(2, 4);
                break;
            case 6:
                items = secondGroupItems.subList(4, 6);
                break;
        }
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).getBinding().setTitle(title);
        }
        if (holder instanceof SubscriptItemViewHolder) {
            SubscriptItemViewHolder viewHolder = (SubscriptItemViewHolder) holder;
            // Each item row shows one pair: the slice's first item goes to setSubItem and the
            // second to setRecommendItem.
            viewHolder.getBinding().setSubItem(items.get(0));
            viewHolder.getBinding().setRecommendItem(items.get(1));

            AQuery aq = new AQuery(viewHolder.itemView);
            final CheckBox leftCheck = aq.id(R.id.left_check).id(R.id.checkBox).getCheckBox();
            // Both halves use the same checkBox id, so the right box is searched inside the
            // right_check container.
            final CheckBox rightCheck = (CheckBox) aq.id(R.id.right_check).getView().findViewById(R.id.checkBox);

            // Disabled so the user cannot toggle a box before its listener is attached.
            leftCheck.setEnabled(false);
            rightCheck.setEnabled(false);

            // re-enable the boxes and attach the listener once the bound state has been applied
            leftCheck.post(new Runnable() {
                @Override
                public void run() {
                    leftCheck.setEnabled(true);
                    rightCheck.setEnabled(true);
                    leftCheck.setOnCheckedChangeListener(SubscriptRecyclerViewAdapter.this);
                    rightCheck.setOnCheckedChangeListener(SubscriptRecyclerViewAdapter.this);
                }
            });

            // Collected so refreshItems can reset them later.
            checkBoxes.add(leftCheck);
            checkBoxes.add(rightCheck);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_ITEM;
        // Positions 0 and 3 are the two group titles; every other position is an item row.
        if (position == 0 || position == 3) {
            type = TYPE_TITLE;
        }
        return type;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Expects each box's tag to hold its RecommendSubItem; any other tag makes this cast fail.
        SubscribeArticlesInfo.RecommendSubItem subItem = (SubscribeArticlesInfo.RecommendSubItem) buttonView.getTag();
        // The item's own flag is updated as well as the map, so both record the same choice.
        subItem.setSelected(isChecked);
        if (isChecked) {
            selectedItems.put(subItem.get_id(), subItem.getName());
        } else {
            selectedItems.remove(subItem.get_id());
        }
    }

    @BindingAdapter("bind:subscriptText")
    public static void bindSubscriptText(CheckBox view, SubscribeArticlesInfo.RecommendSubItem subItem) {
        if (subItem != null) {
            // Text is the name, a newline and the description; with name "A" and description
            // "desc", the spans cover 1 to 6, so the newline and description are drawn 13dp and
            // grey.
            SpannableString string = new SpannableString(subItem.getName() + "\n" + subItem.getDesc());
            string.setSpan(new AbsoluteSizeSpan(CommonUtils.dpToPx(MyApplication.context, 13.0)), subItem.getName().length(), string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(new ForegroundColorSpan(MyApplication.context.getResources().getColor(R.color.textGrey)), subItem.getName().length(), string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            view.setText(string);
        }
    }
}

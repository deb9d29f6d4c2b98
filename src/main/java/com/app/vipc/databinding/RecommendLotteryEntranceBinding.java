/*
 * Binds the view_recommend_lottery_entrance layout to a class that exposes its views as public
 * fields but holds no data variables. The static factories either inflate the layout through
 * DataBindingUtil or check the tag on an already inflated root and call the constructor. The
 * constructor finds every view once through mapBindings. Because the layout has no expressions,
 * the dirty-flag cycle only records that a pass is pending: invalidateAll raises one bit,
 * executeBindings clears it, and no view is updated.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class RecommendLotteryEntranceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these ids fill slots 1 through 11, which is why the constructor asks for an array of 12.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.one, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.two, 4);
        sViewsWithIds.put(R.id.image2, 5);
        sViewsWithIds.put(R.id.titleText2, 6);
        sViewsWithIds.put(R.id.layout_linear, 7);
        sViewsWithIds.put(R.id.btn, 8);
        sViewsWithIds.put(R.id.btn2, 9);
        sViewsWithIds.put(R.id.btn3, 10);
        sViewsWithIds.put(R.id.btn4, 11);
    }

    private final LinearLayout rootLayout;
    public final TextView btn;
    public final TextView btn2;
    public final TextView btn3;
    public final TextView btn4;
    public final ImageView image;
    public final ImageView image2;
    public final LinearLayout layoutLinear;
    public final RelativeLayout one;
    public final TextView titleText;
    public final TextView titleText2;
    public final RelativeLayout two;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 1 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public RecommendLotteryEntranceBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btn = (TextView) bindings[8];
        this.btn2 = (TextView) bindings[9];
        this.btn3 = (TextView) bindings[10];
        this.btn4 = (TextView) bindings[11];
        this.image = (ImageView) bindings[2];
        this.image2 = (ImageView) bindings[5];
        this.layoutLinear = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root, so the view no longer carries
        // the binding marker.
        this.rootLayout.setTag(null);
        this.one = (RelativeLayout) bindings[1];
        this.titleText = (TextView) bindings[3];
        this.titleText2 = (TextView) bindings[6];
        this.two = (RelativeLayout) bindings[4];
        // Stores this binding on the root view so DataBindingUtil can return it later for the same
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings
        // on another thread.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so callers learn through false that this layout takes no
        // data.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so hasPendingBindings reports false after a
        // pass. There are no expressions to apply.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RecommendLotteryEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil
                .getDefaultComponent());
    }

    public static RecommendLotteryEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecommendLotteryEntranceBinding)DataBindingUtil.inflate(inflater,
                R.layout.view_recommend_lottery_entrance, root, attachToRoot, bindingComponent);
    }

    public static RecommendLotteryEntranceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil
                .getDefaultComponent());
    }

    public static RecommendLotteryEntranceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so bind receives the layout's own root, which carries the tag
        // checked below.
        return bind(inflater.inflate(R.layout.view_recommend_lottery_entrance, null, false), bindingComponent);
    }

    public static RecommendLotteryEntranceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecommendLotteryEntranceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, including one
        // with a null tag, ends in a RuntimeException.
        if (!"layout/view_recommend_lottery_entrance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendLotteryEntranceBinding(bindingComponent, view);
    }
}

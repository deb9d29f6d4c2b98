/*
 * Binds one row of a trend results list: five TextViews in a LinearLayout show an entity's issue,
 * result, distance, area ratio and parity ratio, and the row background alternates by position.
 * Each setter stores its value, sets its own bit in dirtyFlags under the instance lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * that depend on them. invalidateAll sets a bit that every mask includes, so the first pass after
 * construction writes every view.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.adapters.SsqTrendResultAdapter;
import cn.pririrex.www.entities.TrendSsqInfo;

import com.app.vipc.R;

public class SsqTrendResultItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    public final TextView result1;
    public final TextView result2;
    public final TextView result3;
    public final TextView result4;
    public final TextView result5;
    private final LinearLayout root;
    private TrendSsqInfo.TrendEntity entity;
    private int position;
    private int index;
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x8; bits 0x1, 0x2 and 0x4 mark position, index and entity as changed.
     */
    private long dirtyFlags = -1;

    public SsqTrendResultItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are six slots: the root at 0 and result1 to result5 at 1 to 5. With viewIds null,
        // the views are found by their layout tags, which the following setTag(null) calls clear.
        // Clearing result1's tag leaves it free to hold the index written in executeBindings.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.result1 = (TextView) bindings[1];
        this.result1.setTag(null);
        this.result2 = (TextView) bindings[2];
        this.result2.setTag(null);
        this.result3 = (TextView) bindings[3];
        this.result3.setTag(null);
        this.result4 = (TextView) bindings[4];
        this.result4.setTag(null);
        this.result5 = (TextView) bindings[5];
        this.result5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 is part of every mask in executeBindings (0xd, 0x9,
            // 0xc, 0xa), so the next pass rebinds all five views whatever changed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 47, 56 or 24 returns false, so the caller knows the variable is not
        // part of this layout. Unboxing a null Integer throws NullPointerException, and a value of
        // the wrong type throws ClassCastException.
        switch (variableId) {
            case 47:
                setPosition((Integer) variable);
                return true;
            case 56:
                setIndex((Integer) variable);
                return true;
            case 24:
                setEntity((TrendSsqInfo.TrendEntity) variable);
                return true;
        }
        return false;
    }

    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            // OR keeps bits from earlier setters that are not yet bound, so several setters before
            // one pass are all handled by that single pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public int getPosition() {
        return position;
    }

    public void setIndex(int Index) {
        this.index = Index;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public int getIndex() {
        return index;
    }

    public void setEntity(TrendSsqInfo.TrendEntity Entity) {
        this.entity = Entity;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public TrendSsqInfo.TrendEntity getEntity() {
        return entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // a fresh bit and gets a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String entityGetDistanceString = null;
        java.lang.String entityGetAreaRatio = null;
        java.lang.String entityGetParityRatio = null;
        int positionMod2Int0RowColor = 0;

        int position = this.position;
        int index = this.index;
        TrendSsqInfo.TrendEntity entity = this.entity;

        // 0xd covers position, entity and the full-rebind bit; a change of index alone (0x2) needs
        // no computed values and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: position 3 gives 3 % 2 == 1 and the odd-row color; position 4 gives white
            // (-1). A negative odd position such as -3 has remainder -1 in Java, not 0, so it also
            // gets the odd color.
            if ((dirtyFlags & 0x9L) != 0) {
                // read position % 2 == 0
                boolean positionMod2Int0 = (position % 2) == 0;
                if ((dirtyFlags & 0x9L) != 0) {
                    if (positionMod2Int0) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // white on even rows, 0xFFFAFAFA on odd rows
                positionMod2Int0RowColor = positionMod2Int0 ? -1 : -328966;
            }
            // With a null entity nothing is read: distance stays 0 and becomes "0" in result3,
            // while result4 and result5 receive null.
            if ((dirtyFlags & 0xcL) != 0) {
                int entityGetDistance = 0;
                if (entity != null) {
                    // read entity.AreaRatio
                    entityGetAreaRatio = entity.getAreaRatio();
                    // read entity.ParityRatio
                    entityGetParityRatio = entity.getParityRatio();
                    // read entity.Distance
                    entityGetDistance = entity.getDistance();
                }
                // read String.valueOf(entity.Distance)
                entityGetDistanceString = String.valueOf(entityGetDistance);
            }
        }
        // Only position or a full rebind changes the backgrounds; all five cells get the same
        // color, so the row is shaded as one unit.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(result1, android.databinding.adapters.Converters.convertColorToDrawable(positionMod2Int0RowColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(result2, android.databinding.adapters.Converters.convertColorToDrawable(positionMod2Int0RowColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(result3, android.databinding.adapters.Converters.convertColorToDrawable(positionMod2Int0RowColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(result4, android.databinding.adapters.Converters.convertColorToDrawable(positionMod2Int0RowColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(result5, android.databinding.adapters.Converters.convertColorToDrawable(positionMod2Int0RowColor));
        }
        // The index is stored only as result1's boxed tag; for example, setIndex(2) sets bit 0x2,
        // which matches this mask and no other, so no text changes.
        if ((dirtyFlags & 0xaL) != 0) {
            result1.setTag(Integer.valueOf(index));
        }
        // The issue cell depends on both entity and position, so it is redrawn when either one
        // changes, even when entity is null.
        if ((dirtyFlags & 0xdL) != 0) {
            SsqTrendResultAdapter.bindIssue(result1, entity, position);
        }
        // None of these four cells depend on position, so setPosition alone leaves them as they
        // were.
        if ((dirtyFlags & 0xcL) != 0) {
            SsqTrendResultAdapter.bindResult(result2, entity);
            android.databinding.adapters.TextViewBindingAdapter.setText(result3, entityGetDistanceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(result4, entityGetAreaRatio);
            android.databinding.adapters.TextViewBindingAdapter.setText(result5, entityGetParityRatio);
        }
    }

    public static SsqTrendResultItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendResultItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SsqTrendResultItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.ssq_trend_result_item, root, attachToRoot, bindingComponent);
    }

    public static SsqTrendResultItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendResultItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag through bind; the caller must attach
        // the returned root view itself.
        return bind(inflater.inflate(R.layout.ssq_trend_result_item, null, false), bindingComponent);
    }

    public static SsqTrendResultItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SsqTrendResultItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // fails with RuntimeException before the constructor runs.
        if (!"layout/ssq_trend_result_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SsqTrendResultItemBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): index
        flag 2 (0x4L): entity
        flag 3 (0x8L): null
        flag 4 (0x10L): position % 2 == 0 false
        flag 5 (0x20L): position % 2 == 0 true
    flag mapping end*/
}

/*
 * Binds one string, text, to the title TextView of a five-slot layout. The relative layout and the
 * two line views are only exposed as public fields. setText records a dirty bit and asks for a
 * rebind, and executeBindings later copies the string into the title when that bit or the
 * full-refresh bit is set.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class ItemTrendTopNumbersBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // These three views are found by resource id and take slots 2, 3 and 4. Slot 0 is the root
        // and slot 1 the title, both found by tag, which is why only those two have their tags
        // cleared in the constructor.
        viewsWithIds.put(R.id.v_line3, 2);
        viewsWithIds.put(R.id.relative_layout, 3);
        viewsWithIds.put(R.id.v_line4, 4);
    }
    // views
    private final LinearLayout rootLayout;
    // variables
    private String text;

    public ItemTrendTopNumbersBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, the title and the three views from the id table. The casts below
        // rely on this numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[3];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.lineThree = (android.view.View) bindings[2];
        this.lineFour = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits: 0x1 text, 0x2 full refresh. The constructor's invalidateAll replaces the initial -1
     * with 0x2.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 13 is the one setText reports. A value that is not a String throws
            // ClassCastException, and any other id returns false.
            case 13 :
                setText((String) variable);
                return true;
        }
        return false;
    }

    /**
     * The string is not compared with the old one, so setting the same string again still
     * schedules a rebind.
     */
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public String getText() {
        return text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setText that races with this pass
        // lands in the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;
        // Mask 0x3 covers both bits, so the title is written after setText and on the first pass.
        // If setText was never called, that first pass writes null.
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
        }
    }
    public final RelativeLayout relativeLayout;
    public final TextView titleText;
    public final android.view.View lineThree;
    public final android.view.View lineFour;

    public static ItemTrendTopNumbersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTrendTopNumbersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemTrendTopNumbersBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_trend_top_numbers, root, attachToRoot, bindingComponent);
    }
    public static ItemTrendTopNumbersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTrendTopNumbersBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_trend_top_numbers, null, false), bindingComponent);
    }
    public static ItemTrendTopNumbersBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTrendTopNumbersBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_trend_top_numbers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTrendTopNumbersBinding(bindingComponent, view);
    }
}

/*
 * Holds the views of a play-back list item: a FrameLayout root plus a title TextView and an
 * ImageView, both found through the viewsWithIds table. A SignalInfo item can be stored through
 * setItem, or through setVariable with id 24, and read back with getItem. executeBindings only
 * takes and clears the dirty flags and writes nothing to the views, so any text or image on the
 * public titleView and playBackTag fields has to be set directly on them. Every factory ends in
 * the constructor, which maps the views and schedules a first pass.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.SignalInfo;

import com.app.vipc.R;

public class PlayBackItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to slots in the bindings array: tv_title goes to slot 1 and
        // tv_play_back_tag to slot 2, while slot 0 is the root.
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_play_back_tag, 2);
    }

    public final ImageView playBackTag;

    public final TextView titleView;

    private final FrameLayout frame;

    private SignalInfo item;

    private long dirtyFlags = -1;

    public PlayBackItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // There are three slots. Only the root's tag is cleared here; the two id-mapped children
        // are assigned without touching their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.playBackTag = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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


        switch (variableId) {
            case 24:
                setItem((SignalInfo) variable);
                return true;
        }
        return false;
    }

    /**
     * Only stores the reference. Unlike the setters in the other bindings, it raises no dirty bit
     * and requests no rebind.
     */
    public void setItem(SignalInfo item) {
        this.item = item;
    }

    public SignalInfo getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock still clears the pending state, so hasPendingBindings
        // returns false after a pass even though no view was written.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static PlayBackItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlayBackItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PlayBackItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_paly_back_item,
                root, attachToRoot, bindingComponent);
    }

    public static PlayBackItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PlayBackItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_paly_back_item, null, false), bindingComponent);
    }

    public static PlayBackItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PlayBackItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose root tag does not match this layout, including a view with no tag, is
        // rejected with a RuntimeException before construction.
        if (!"layout/layout_paly_back_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayBackItemBinding(bindingComponent, view);
    }
}

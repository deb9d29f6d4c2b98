/*
 * Binds the fragment_match_live_layout root, an UltimateRecyclerView, and one included lottery
 * entrance binding. The only variable is an AdvertInfo: setVariable routes id 24 to setAdvert,
 * which stores it, sets a dirty bit, notifies observers and requests a rebind. executeBindings
 * then passes the stored advert down to the include whenever that bit or the full-refresh bit is
 * set. A view reaches the class through inflate or bind, the latter checking the root tag first.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.AdvertInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class FragmentMatchLiveLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private AdvertInfo mAdvert;
    private long mDirtyFlags = -1;
    private final LotterySportseryEntranceBinding mboundView1;

    public final UltimateRecyclerView recyclerView;

    static {
        // Two slots: 0 is the recycler view root and 1 the included lottery_sportery_entrance.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"lottery_sportery_entrance"}, new int[]{1}, new int[]{R.layout.lottery_sportery_entrance});
        // No views are looked up by id, so the id table is null.
        sViewsWithIds = null;
    }

    public FragmentMatchLiveLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns two entries, the root in slot 0 and the include in slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (UltimateRecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        this.mboundView1 = (LotterySportseryEntranceBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh and bit 1 a new advert; mask 3 in executeBindings covers
            // both.
            this.mDirtyFlags = 2;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings inside the entrance include make this binding report pending work too.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 24 is the only variable accepted; any other id returns false so the caller can
            // tell it was not applied.
            case 24:
                setAdvert((AdvertInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAdvert(AdvertInfo Advert) {
        this.mAdvert = Advert;
        synchronized (this) {
            // Bit 1 is OR-ed in, so a full refresh already pending is not lost.
            this.mDirtyFlags |= 1;
        }
        // Listeners for id 24 are told of the change before the rebind is requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public AdvertInfo getAdvert() {
        return this.mAdvert;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field is read after the flags are reset, so an advert set meanwhile is still seen by
        // this pass.
        AdvertInfo advert = this.mAdvert;
        // Example: after setAdvert the flags are 1 and 3 & 1 = 1, so the advert is passed on;
        // after invalidateAll they are 2 and 3 & 2 = 2, so the current advert, possibly null, is
        // passed on as well.
        if ((3 & dirtyFlags) != 0) {
            this.mboundView1.setAdvertInfo(advert);
        }
        // The include rebinds on every pass, whether or not the advert changed.
        executeBindingsOn(this.mboundView1);
    }

    public static FragmentMatchLiveLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMatchLiveLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMatchLiveLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_match_live_layout, root, attachToRoot, bindingComponent);
    }

    public static FragmentMatchLiveLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMatchLiveLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_match_live_layout, null, false), bindingComponent);
    }

    public static FragmentMatchLiveLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMatchLiveLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_match_live_layout_0".equals(view.getTag())) {
            return new FragmentMatchLiveLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds the lottery entrance layout: a LinearLayout root that includes the advert text layout,
 * plus two TextViews found by id. The only variable is an AdvertInfo; setAdvertInfo stores it,
 * sets bit 0x1 and requests a rebind. executeBindings hands it to the included AdvertTextBinding
 * through setAdvert and then runs that binding's own pending work. The two bottom TextViews are
 * exposed to callers and receive no bound values here.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.AdvertInfo;

import com.app.vipc.R;

public class LotterySportseryEntranceBinding extends android.databinding.ViewDataBinding  {

    /**
     * Slot 1 holds the included layout_advert_text binding, and slots 2 and 3 hold the id-mapped
     * bottomOne and bottomTwo; with the root in slot 0 that makes 4 slots.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(4);
    private static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(0, new String[]{"layout_advert_text"}, new int[]{1}, new int[]{R.layout.layout_advert_text});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottomOne, 2);
        viewsWithIds.put(R.id.bottomTwo, 3);
    }

    /**
     * Bits: 0x1 advertInfo set, 0x2 full refresh; -1 marks all dirty until the constructor's
     * invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;
    private AdvertInfo advertInfo;

    public final LinearLayout rootLayout;
    public final TextView bottomOne;
    public final TextView bottomTwo;
    /**
     * Private, so the included advert binding is fed only through this class's advertInfo
     * variable.
     */
    private final AdvertTextBinding layoutAdvertText;

    public LotterySportseryEntranceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomOne = (TextView) bindings[2];
        this.bottomTwo = (TextView) bindings[3];
        this.layoutAdvertText = (AdvertTextBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutAdvertText);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // A full refresh cascades to the included binding so its views are redrawn too.
        layoutAdvertText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here, since executeBindings runs it.
        if (layoutAdvertText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valueAlreadySet = false;
        // Only id 24 is handled. A non-AdvertInfo value throws ClassCastException, and any other
        // id returns false.
        switch (variableId) {
            case 24:
                setAdvertInfo((AdvertInfo) variable);
                valueAlreadySet = true;
                break;
        }
        return valueAlreadySet;
    }

    public void setAdvertInfo(AdvertInfo advertInfo) {
        this.advertInfo = advertInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public AdvertInfo getAdvertInfo() {
        return advertInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdvertInfo advertInfo = this.advertInfo;
        // 0x3 matches advertInfo or full refresh; after setAdvertInfo(null), the included binding
        // receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutAdvertText.setAdvert(advertInfo);
        }
        // Runs after setAdvert so the included layout binds the advert just passed.
        executeBindingsOn(layoutAdvertText);
    }

    public static LotterySportseryEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LotterySportseryEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LotterySportseryEntranceBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.lottery_sportery_entrance, root, attachToRoot, bindingComponent);
    }
    public static LotterySportseryEntranceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LotterySportseryEntranceBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A parentless inflate goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.lottery_sportery_entrance, null, false), bindingComponent);
    }
    public static LotterySportseryEntranceBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LotterySportseryEntranceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/lottery_sportery_entrance_0 passes; anything else, including
        // null, throws RuntimeException.
        if (!"layout/lottery_sportery_entrance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LotterySportseryEntranceBinding(bindingComponent, view);
    }
}

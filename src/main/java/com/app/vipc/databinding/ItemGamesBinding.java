/*
 * Binds the item_games row to a NavigationInfo and writes its name, feature and cycle into three
 * TextViews. setNavigationInfo marks bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits under the lock, then reads the three getters and sets the texts. The icon is
 * located by id but not bound here.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.NavigationInfo;

import com.app.vipc.R;

public class ItemGamesBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * R.id.Icon has no binding expression, so it is placed by id at slot 4 and, unlike the bound
     * views, keeps its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.Icon, 4);
    }
    // views
    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView cycleText;
    public final TextView featureText;
    public final TextView nameText;
    // variables
    private NavigationInfo navigationInfo;
    /**
     * Bit 0x1 is navigationInfo and 0x2 means everything; -1 keeps the binding pending until
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemGamesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots: container at 0, nameText at 1, featureText at 2, cycleText at 3
        // and icon at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[4];
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.cycleText = (TextView) bindings[3];
        this.cycleText.setTag(null);
        this.featureText = (TextView) bindings[2];
        this.featureText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 13 is handled; any other id returns false.
            switch (variableId) {
                case 13 :
                    setNavigationInfo((NavigationInfo) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setNavigationInfo(NavigationInfo NavigationInfo) {
        this.navigationInfo = NavigationInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public NavigationInfo getNavigationInfo() {
        return this.navigationInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String navigationInfoFeature = null;
        java.lang.String navigationInfoCycle = null;
        java.lang.String navigationInfoName = null;
        NavigationInfo navigationInfo = null;

        navigationInfo = this.navigationInfo;
        // 0x3 covers both bits this binding uses, so any dirty state rereads the info.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null navigationInfo leaves all three strings null, so the texts are cleared rather
            // than keeping their old values.
            if (navigationInfo != null) {
                // read navigationInfo.feature
                navigationInfoFeature = navigationInfo.getFeature();
                // read navigationInfo.cycle
                navigationInfoCycle = navigationInfo.getCycle();
                // read navigationInfo.name
                navigationInfoName = navigationInfo.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are applied together because they come from the same object.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cycleText, navigationInfoCycle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.featureText, navigationInfoFeature);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, navigationInfoName);
        }
    }
    public static ItemGamesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemGamesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemGamesBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_games,                       root, attachToRoot, bindingComponent);
    }
    public static ItemGamesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemGamesBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent gives a detached view, which bind then checks and binds.
        return bind(inflater.inflate(R.layout.item_games, null, false), bindingComponent);
    }
    public static ItemGamesBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemGamesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag throws RuntimeException naming the tag it
        // found.
        if (!"layout/item_games_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGamesBinding(bindingComponent, view);
    }

}

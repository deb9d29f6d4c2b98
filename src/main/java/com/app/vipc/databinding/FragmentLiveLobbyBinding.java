/*
 * Exposes the views of the fragment_live_lobby layout: a ViewPager, a PhotoView and an ImageView
 * found by id, plus the root RelativeLayout. There are no includes, variables or observed fields,
 * so the binding only holds view references. Its dirty flag exists to satisfy the rebind cycle:
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it. Callers obtain
 * an instance from inflate or bind, and bind accepts only a view whose tag marks this layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pririrex.www.functions.image_browser.PhotoView;

import com.app.vipc.R;

public class FragmentLiveLobbyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView advertImage;
    private long mDirtyFlags = -1;
    public final PhotoView datiImage;
    public final View rootView;
    private final RelativeLayout rootViewRootLayout;
    public final ViewPager viewPager;

    static {
        // No includes, so mapBindings finds views only through the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are ViewPager, datiIv and advertIv; slot 0 is the root, which needs no id
        // entry.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.datiIv, 2);
        sViewsWithIds.put(R.id.advertIv, 3);
    }

    public FragmentLiveLobbyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: index 0 plus the three ids, so raising the size is needed whenever an id is
        // added.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.advertImage = (ImageView) bindings[3];
        this.datiImage = (PhotoView) bindings[2];
        this.rootViewRootLayout = (RelativeLayout) bindings[0];
        this.rootViewRootLayout.setTag(null);
        // Both rootViewRootLayout and rootView hold the same object from slot 0, one typed as
        // RelativeLayout and one as View.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the single dirty bit; it replaces the starting -1 left by the field
            // initializer.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flag decides the answer, because there is no included binding to
        // ask.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to the views, so a rebind consists of clearing the flag under the lock,
        // which makes hasPendingBindings return false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentLiveLobbyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveLobbyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentLiveLobbyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_live_lobby, root, attachToRoot, bindingComponent);
    }

    public static FragmentLiveLobbyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveLobbyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so its layout params are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.fragment_live_lobby, null, false), bindingComponent);
    }

    public static FragmentLiveLobbyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveLobbyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag, so only a freshly inflated view passes this
        // check; any other throws.
        if ("layout/fragment_live_lobby_0".equals(view.getTag())) {
            return new FragmentLiveLobbyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

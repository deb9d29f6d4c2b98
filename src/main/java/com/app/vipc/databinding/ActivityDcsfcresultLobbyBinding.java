/*
 * Binds the lobby screen's views to fields and passes one AdvertInfo value into the binding of the
 * included entrance layout. The constructor maps the inflated view tree into an array, keeps typed
 * references and then marks everything dirty. setAdvert stores the value, sets bit 1 and asks for
 * a rebind. executeBindings later takes and clears the dirty bits under the lock, hands the advert
 * to the entrance binding when bit 1 or bit 2 is set, and then runs that child's own bindings. The
 * static inflate and bind methods build instances, and bind refuses any root whose tag names a
 * different layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.AdvertInfo;

import com.app.vipc.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class ActivityDcsfcresultLobbyBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts bindingIncludes;
    /**
     * Maps view ids that carry no binding expressions to their slots in the array from
     * mapBindings, so the constructor can fetch those views by index.
     */
    private static final SparseIntArray bindingViewIds;
    public final UltimateRecyclerView recyclerView;
    public final FrameLayout maskLayout;
    private final LotterySportseryEntranceBinding entranceBinding;
    public final GoogleProgressBar progressBar;
    public final View contentView;
    public final RelativeLayout rootLayout;
    private AdvertInfo advert;
    /**
     * Bit 1 means the advert changed and bit 2 means a full rebind. Starting at -1 sets every bit,
     * so nothing is missed before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    static {
        // The view at slot 1 includes the lottery_sportery_entrance layout, and that layout's
        // binding object is stored in slot 2.
        bindingIncludes = new IncludedLayouts(6);
        bindingIncludes.setIncludes(1, new String[]{"lottery_sportery_entrance"}, new int[]{2}, new int[]{R.layout.lottery_sportery_entrance});
        bindingViewIds = new SparseIntArray();
        bindingViewIds.put(R.id.progressBar, 3);
        bindingViewIds.put(R.id.mask, 4);
    }

    public ActivityDcsfcresultLobbyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 root, 1 recycler, 2 entrance binding, 3 progress bar, 4 mask.
        Object[] objects = mapBindings(bindingComponent, root, 5, bindingIncludes, bindingViewIds);
        this.recyclerView = (UltimateRecyclerView) objects[1];
        this.recyclerView.setTag(null);
        this.maskLayout = (FrameLayout) objects[4];
        this.entranceBinding = (LotterySportseryEntranceBinding) objects[2];
        // Links the child to this binding, so its rebind requests go through this one.
        setContainedBinding(this.entranceBinding);
        this.progressBar = (GoogleProgressBar) objects[3];
        this.contentView = (View) objects[0];
        this.contentView.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so any pending bit 1 is dropped. The mask 3 used in
            // executeBindings still covers bit 2, so the advert is pushed anyway.
            this.dirtyFlags = 2;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        this.entranceBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or the included one still has dirty bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.entranceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 24 is the only variable id this binding accepts. Any other id returns false, so the
            // caller knows it was not handled.
            case 24:
                setAdvert((AdvertInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAdvert(AdvertInfo Advert) {
        // The field is written before the flag is set, so the next executeBindings pass reads the
        // new value.
        this.advert = Advert;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public AdvertInfo getAdvert() {
        return this.advert;
    }

    /**
     * The super constructor was given 0 observed fields, so there is never a field change to
     * report.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A setter that runs during this pass
            // then sets its bit in the fresh word and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdvertInfo advert = this.advert;
        // Mask 3 is bit 1 (setAdvert) plus bit 2 (invalidateAll). Right after construction the
        // flags are 2, so the advert, still null, is pushed.
        if ((3 & dirtyFlags) != 0) {
            this.entranceBinding.setAdvertInfo(advert);
        }
        // The child runs its pending bindings only after it has received the new value.
        executeBindingsOn(this.entranceBinding);
    }

    public static ActivityDcsfcresultLobbyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDcsfcresultLobbyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDcsfcresultLobbyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dcsfcresult_lobby, root, attachToRoot, bindingComponent);
    }

    public static ActivityDcsfcresultLobbyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDcsfcresultLobbyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dcsfcresult_lobby, null, false), bindingComponent);
    }

    public static ActivityDcsfcresultLobbyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDcsfcresultLobbyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout is refused with a
        // RuntimeException.
        if ("layout/activity_dcsfcresult_lobby_0".equals(view.getTag())) {
            return new ActivityDcsfcresultLobbyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds one advert row: the advert's content supplies a logo URL that is loaded into the logo
 * image. The advert is set through setAdvert or setVariable. Either path marks a dirty bit and
 * asks for a rebind, and the rebind pass in executeBindings reads and clears those bits. The
 * static inflate and bind helpers build an instance only after they confirm the root view carries
 * the expected layout tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;

public class AdvertTextBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 and 3 are found by id; slots 0 and 1 are found through their binding tags, which
        // the constructor then clears.
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.bottomThree, 3);
    }

    private AdvertInfo advert;
    /**
     * Bit 0x1 marks a changed advert and bit 0x2 a full refresh; the starting value -1 has every
     * bit set.
     */
    private long dirtyFlags = -1L;

    public AdvertTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The array length 4 must cover the highest slot used, 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        titleView = (TextView) bindings[3];
        dividerView = (View) bindings[2];
        logoImage = (ImageView) bindings[1];
        logoImage.setTag((Object) null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the refresh bit is set; it lies inside the 0x3 mask, so the next pass reloads
            // the logo.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 24 is rejected with false and changes nothing.
        if (24 != variableId) {
            variableSet = false;
        } else {
            setAdvert((AdvertInfo) variable);
        }
        return variableSet;
    }

    public void setAdvert(AdvertInfo Advert) {
        this.advert = Advert;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // The same id that setVariable dispatches on is reported to observers before the rebind is
        // queued.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public AdvertInfo getAdvert() {
        return this.advert;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a setter that runs during this pass
            // marks bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String contentBtnLogo = null;
        AdvertInfo advert = this.advert;
        AdvertInfo.Content content = null;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (advert != null) {
                content = advert.getContent();
            }
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            // A null advert or null content yields a null URL, which is still passed to the
            // loader.
            contentBtnLogo = (content != null) ? content.getBtnLogo() : null;
        }
        if ((dirtyFlags & 0x3L) != 0L)
            CommonUtils.loadImageFullSize(logoImage, contentBtnLogo);
    }

    public static AdvertTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachRoot) {
        return inflate(inflater, root, attachRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdvertTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachRoot, DataBindingComponent bindingComponent) {
        return (AdvertTextBinding) DataBindingUtil.inflate(inflater, R.layout.layout_advert_text, root, attachRoot, bindingComponent);
    }

    public static AdvertTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdvertTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_advert_text, (ViewGroup) null, false), bindingComponent);
    }

    public static AdvertTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdvertTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is anything else, including null, fails with a RuntimeException that
        // names the tag.
        if ("layout/layout_advert_text_0".equals(view.getTag())) {
            return new AdvertTextBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn\'t correct on view:").append(view.getTag()).toString());
    }

    public final FrameLayout rootLayout;
    public final ImageView logoImage;
    public final View dividerView;
    public final TextView titleView;
}

/*
 * Wraps the item_live_lobby_match_news_infolist layout: a root RelativeLayout holding a
 * RecyclerView exposed as tabRecyclerView. The layout declares no binding variables or
 * expressions, so setVariable rejects every id and executeBindings only clears the dirty flag.
 * Nothing here sets an adapter or data on the RecyclerView. Instances come from inflate or bind,
 * and bind checks the root's layout tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.vipc.R;

public class LiveLobbyMatchNewsInfolistBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, and the constructor's invalidateAll sets it to 1; hasPendingBindings stays
     * true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;
    public final RecyclerView tabRecyclerView;

    public LiveLobbyMatchNewsInfolistBinding(DataBindingComponent bindingcmp
            , View root) {
        super(bindingcmp, root, 0);
        // Two slots: the root at 0 and the RecyclerView at 1, found through its id in
        // sViewsWithIds, so only the root gets setTag(null).
        Object[] bindings = mapBindings(bindingcmp, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabRecyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings(){
        // Clearing the flag is the only effect, which makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static LiveLobbyMatchNewsInfolistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LiveLobbyMatchNewsInfolistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LiveLobbyMatchNewsInfolistBinding) DataBindingUtil.inflate(inflater, R.layout.item_live_lobby_match_news_infolist, root, attachToRoot, bindingComponent);
    }

    public static LiveLobbyMatchNewsInfolistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through the tag check in bind.
     */
    public static LiveLobbyMatchNewsInfolistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_live_lobby_match_news_infolist, null, false), bindingComponent);
    }

    public static LiveLobbyMatchNewsInfolistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LiveLobbyMatchNewsInfolistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's binding tag, including an untagged one, throws
        // RuntimeException.
        if ("layout/item_live_lobby_match_news_infolist_0".equals(view.getTag())) {
            return new LiveLobbyMatchNewsInfolistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id but no binding expression, so it is placed in slot 1 through
        // this map.
        sViewsWithIds.put(R.id.tabRecyclerView, 1);
    }
}

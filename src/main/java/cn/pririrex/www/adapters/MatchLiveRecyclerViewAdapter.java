/*
 * Base for match live lists: the row count is the size of items, and every position reports
 * MATCH_LIVE. Subclasses must register a binder for that type, because the constructor only stores
 * the list.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

import java.util.List;

public abstract class MatchLiveRecyclerViewAdapter<T extends MatchLiveBaseInfo> extends RecyclerViewBaseAdapter implements RecyclerViewLoadingManager.ValueCallback {
    public enum Type {
        MATCH_LIVE, MATCH_RECOMMEND, MATCH_RECOMMEND_PERCENT;
    }

    protected List<T> items;

    public MatchLiveRecyclerViewAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public boolean hasStickyHeader() {
        return false;
    }

    @Override
    public Enum getTypeByIndex(int i) {
        return Type.values()[i];
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public Enum getItemType(int position) {
        return Type.MATCH_LIVE;
    }
}

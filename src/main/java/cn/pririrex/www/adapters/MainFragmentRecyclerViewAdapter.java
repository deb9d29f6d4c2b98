/*
 * Base adapter for recommend pages: the page object decides both the row count (getTotalSize) and
 * the Type of each position (its getPos list). Only IMAGE_ITEM rows get a binder here, a
 * RecommendAdapter over the page's recommend infos. Subclasses can add binders for other types.
 * setPageData swaps the page and rebuilds that binder, so the binder reads the new page's list and
 * not the old one.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.delegates.RecommendAdapter;
import cn.pririrex.www.entities.AbstractRecommendPage;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

public abstract class MainFragmentRecyclerViewAdapter<T extends AbstractRecommendPage> extends RecyclerViewBaseAdapter implements RecyclerViewLoadingManager.ValueCallback<T> {
    protected T pageData;

    public enum Type {
        BANNER, HEADER, IMAGE_ITEM, TEXT_ITEM, MATCH_LIVE, PANEL, EXTRACT, RECOMMEND_HOT, RECOMMEND_SPORT_LIVE, RECOMMEND_LOTTERY_ENTRANCE, RECOMMEND_MORE, LOTTERY_INDICATOR;
    }

    public MainFragmentRecyclerViewAdapter(T pageData) {
        this.pageData = pageData;
        accept(pageData);
    }

    public void accept(T pageData) {
        addBinder(Type.IMAGE_ITEM, new RecommendAdapter(this, pageData.getRecommendInfos()));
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
        return pageData.getTotalSize();
    }

    @Override
    public Enum getItemType(int position) {
        // Each position's Type is read from the page's position list. That list must hold Type
        // values and have at least getTotalSize entries.
        return (Enum) pageData.getPos().get(position);
    }

    @Override
    public void setPageData(Object pageData) {
        this.pageData = (T) pageData;
        addBinder(Type.IMAGE_ITEM, new RecommendAdapter(this, this.pageData.getRecommendInfos()));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}

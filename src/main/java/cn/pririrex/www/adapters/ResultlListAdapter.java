/*
 * Lists one game's past draws, optionally behind an advert row, on RecyclerViewBaseAdapter. The
 * constructor fixes the layout. Category 5 gets a single empty-hint row; any other category gets
 * an optional advert binder and a result binder chosen by category. getItemType, getDataCount and
 * getItem all shift positions by one when an advert is present.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.delegates.AdvertAdapter;
import cn.pririrex.www.delegates.EmptyHintAdapter;
import cn.pririrex.www.delegates.Kuai3Binder;
import cn.pririrex.www.delegates.LotteryResultBinder;
import cn.pririrex.www.delegates.SfcResultBinder;
import cn.pririrex.www.entities.ListItem;

import com.baidu.mobads.AdView;
import com.qq.e.ads.banner.BannerView;

import java.util.List;

/**
 * The past draws of one game, newest first, below one advert row when a banner is given. The rows
 * are bound by category: 1 and 3 number draws, 2 football pool results, 4 k3 dice; category 5 is
 * the single "no draws that day" row for the date given by setDate.
 */
public class ResultlListAdapter extends RecyclerViewBaseAdapter {
    /**
     * The order matters: getTypeByIndex maps an ordinal back through values(), so reordering the
     * constants changes that mapping.
     */
    public enum Type {
        ADVERT, RESULT, EMPTY
    }

    private List results;
    private int category;
    /**
     * Stays false in category 5, because that branch returns before the advert check.
     */
    private boolean hasAdvert;
    /**
     * Set only for category 5, so setDate may only be called on that category.
     */
    private EmptyHintAdapter emptyHint;

    public ResultlListAdapter(BannerView bannerView, AdView nativeAd, List results, int category) {
        this.results = results;
        this.category = category;
        // Category 5 registers only the empty binder; results are kept but never counted.
        if (category == 5) {
            emptyHint = new EmptyHintAdapter(this, 5);
            addBinder(Type.EMPTY, emptyHint);
            return;
        }
        // When both are given, the banner wins and the native ad is not used.
        hasAdvert = bannerView != null || nativeAd != null;
        if (bannerView != null) {
            addBinder(Type.ADVERT, new AdvertAdapter(this, bannerView));
        } else if (nativeAd != null) {
            addBinder(Type.ADVERT, new AdvertAdapter(this, nativeAd));
        }
        switch (category) {
            case 2:
                addBinder(Type.RESULT, new SfcResultBinder(this, results));
                break;
            case 4:
                addBinder(Type.RESULT, new Kuai3Binder(this, results));
                break;
            // Categories 1 and 3, and any other number except 2, 4 and 5, use LotteryResultBinder.
            default:
                addBinder(Type.RESULT, new LotteryResultBinder(this, results));
                break;
        }
    }

    public ResultlListAdapter(List results, int category) {
        this(null, null, results, category);
    }

    /** The draw shown at an adapter position (the advert row comes first). */
    public ListItem getItem(int position) {
        // With an advert, position 1 maps to results[0]; position 0 is the advert row and would
        // index -1.
        return (ListItem) results.get(hasAdvert ? position - 1 : position);
    }

    /** The day the empty row names. */
    public void setDate(String date) {
        emptyHint.setText(date);
    }

    @Override
    public boolean hasStickyHeader() {
        return false;
    }

    @Override
    public Enum getItemType(int position) {
        if (category == 5) {
            return Type.EMPTY;
        }
        return hasAdvert && position == 0 ? Type.ADVERT : Type.RESULT;
    }

    @Override
    public Enum getTypeByIndex(int index) {
        return Type.values()[index];
    }

    @Override
    public int getDataCount() {
        // Ten results with an advert give 11 rows; category 5 always gives 1.
        return category == 5 ? 1 : results.size() + (hasAdvert ? 1 : 0);
    }
}

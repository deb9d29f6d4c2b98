/*
 * Sizes the view to 35 red columns and no blue, and trims each draw before building its TrendItem.
 */
package cn.pririrex.www.fragments;

import java.util.List;

/**
 * 大乐透 front-zone trend tab: 35 numbers, the first five of each draw.
 */
public class TrendDltRedFragment extends TrendBaseFragment {

    @Override
    protected int getRedCount() {
        return 35;
    }

    @Override
    protected int getBlueCount() {
        return 0;
    }

    @Override
    protected List<String> getWinNumbers(List<String> numbers) {
        // Each draw must carry at least five numbers, or subList throws.
        return numbers.subList(0, 5);
    }
}

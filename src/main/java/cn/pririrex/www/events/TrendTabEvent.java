/*
 * A mutable flag event: true means the national lottery collection is selected, false the
 * high-frequency one.
 */
package cn.pririrex.www.events;

/**
 * The trend collection switched between national and high-frequency lotteries.
 */
public class TrendTabEvent {

    private boolean national;

    public boolean isNational() {
        return national;
    }

    public void setNational(boolean national) {
        this.national = national;
    }
}

/*
 * Single-method callback through which a list reports the recharge amount the user chose.
 */
package cn.pririrex.www.callbacks;

/**
 * A recharge amount picked from the list.
 */
public interface OnAmountSelectedListener {
    void onAmountSelected(float amount);
}

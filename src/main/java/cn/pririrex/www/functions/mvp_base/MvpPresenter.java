/*
 * Marker interface tying a presenter type to the view type it serves; it declares no methods.
 */
package cn.pririrex.www.functions.mvp_base;

public interface MvpPresenter<T extends MvpView> {
}

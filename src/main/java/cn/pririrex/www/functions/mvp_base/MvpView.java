/*
 * Declares a view contract with one setup hook taking no arguments.
 */
package cn.pririrex.www.functions.mvp_base;

public interface MvpView {

    void setupView();
}

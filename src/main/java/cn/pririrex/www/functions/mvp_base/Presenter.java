/*
 * Declares a presenter contract with one start hook taking no arguments.
 */
package cn.pririrex.www.functions.mvp_base;

public interface Presenter {

    void start();
}

/*
 * Declares a stateless public class with only an empty constructor.
 */
package cn.pririrex.www.manager;

public class EmptyPlaceholder {
    public EmptyPlaceholder() {
    }
}

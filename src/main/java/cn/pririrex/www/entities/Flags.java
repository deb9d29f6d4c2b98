/*
 * Holds one int flags value with a getter and no setter.
 */
package cn.pririrex.www.entities;

public class Flags {
    private int flags;

    public int getFlags() {
        return flags;
    }
}

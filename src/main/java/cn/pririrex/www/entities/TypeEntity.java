/*
 * Holds one int type value with a getter and no setter.
 */
package cn.pririrex.www.entities;

public class TypeEntity {
    private int type;

    public int getType() {
        return type;
    }
}

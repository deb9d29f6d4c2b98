/*
 * Holds one int ok value with no accessors, so it stays 0.
 */
package cn.pririrex.www.entities;

public class OkResult {

    private int ok;

}

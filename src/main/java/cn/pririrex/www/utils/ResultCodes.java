/*
 * Named integer result codes: 0 as CODE_OK, -1 to -14 under error names, and 1 to 4 and 50 under
 * value and limit names. As static final ints they are copied into the code that uses them at
 * compile time, so changing a value requires rebuilding that code.
 */
package cn.pririrex.www.utils;

public class ResultCodes {
    public static final int CODE_OK = 0;
    public static final int CODE_ERROR_14 = -14;
    public static final int CODE_ERROR_11 = -11;
    public static final int CODE_ERROR_12 = -12;
    public static final int CODE_ERROR_13 = -13;
    public static final int CODE_ERROR_10 = -10;
    public static final int CODE_ERROR_2 = -2;
    public static final int CODE_ERROR_5 = -5;
    public static final int CODE_ERROR_3 = -3;
    public static final int CODE_ERROR_4 = -4;
    public static final int CODE_ERROR_1 = -1;
    public static final int CODE_VALUE_1 = 1;
    public static final int CODE_VALUE_2 = 2;
    public static final int CODE_VALUE_3 = 3;
    public static final int CODE_VALUE_4 = 4;
    public static final int CODE_LIMIT_50 = 50;
}

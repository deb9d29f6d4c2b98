/*
 * Holds global mutable settings shared as static fields: a token string and a debug flag that
 * starts true.
 */
package cai88.common;

public class AppConfig {


    public static String token="";

    public static boolean debugEnabled=true;

}

/*
 * Static string checks and formats, all of which accept null.
 */
package cn.pririrex.www.utils;

/**
 * String checks and formats shared by the screens.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNumeric(String s) {
        // Only the digits 0-9 match, so "-1", "1.5" and " 7" all give false. The length is not
        // limited.
        return isNotEmpty(s) && s.matches("\\d+");
    }

    /**
     * "yyyy-MM-dd HH:mm..." to "HH:mm"; a shorter time is returned as it is.
     */
    public static String formatTime(String time) {
        if (time == null || time.length() < 16) {
            return time;
        }
        // Characters 11 to 15 of "yyyy-MM-dd HH:mm:ss" are the "HH:mm" part. This assumes that
        // exact layout and does not parse the date.
        return time.substring(11, 16);
    }

    public static String formatAmount(float amount) {
        // Rounds to two decimals using the default locale, for example 2.5f gives "2.50" and
        // 3.456f gives "3.46".
        return String.format("%.2f", amount);
    }
}

/*
 * Returns a new Date holding the system clock's current time on each call.
 */
package cai88.common;

import java.util.Date;

/**
 * The current time.
 */
public class TimeUtils {

	public static Date getCurrentDate() {
		return new Date();
	}
}

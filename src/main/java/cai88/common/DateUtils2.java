/*
 * Parses yyyy-MM-dd strings to Dates at local midnight, throwing ParseException for unparseable
 * input.
 */
package cai88.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Day strings (yyyy-MM-dd) to dates, reporting a bad string to the caller.
 */
public class DateUtils2 {

	public static Date parseDate(String dateStr) throws ParseException {
		return new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
	}
}

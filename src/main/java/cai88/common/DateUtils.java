/*
 * Static helpers that parse and format dates, name the weekday of a date string, and turn a
 * remaining-time count into countdown text or a draw-status label. parseDateTime, formatDateTime
 * and the two weekday methods share the static format instances below, while parseDate and
 * formatDate build a new format on each call. Parse failures are logged and answered with the
 * current time, or an empty string for weekdays, rather than null, so callers cannot tell a
 * failure from a real result. parseUtcDate also stores its result in AppUtils.appStartDate.
 */
package cai88.common;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 描述：时间/日期/时间格式化/转换等相关
 */
public class DateUtils {
	/**
	 * Shared by parseDateTime and formatDateTime; both use the device's default time zone, unlike
	 * formatDate, which pins GMT+8.
	 */
	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Used by both weekday methods, so their input must be in yyyy/MM/dd form.
	 */
	private static SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");
	private static SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");
	
	/**
	 * 按指定格式把字符串转换成日期
	 * @param dateStr
	 * @param formatStr
	 * @return Date
	 */
	public static Date parseDate(String dateStr, String formatStr) {
		// Fallback result: if the text doesn't match formatStr, the caller gets the current time,
		// not null.
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 把日期按指定的格式转换成字符串
	 * @param d
	 * @param formatStr
	 * @return String
	 */
	public static String formatDate(Date d, String formatStr) {
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		// Output is always in GMT+8 whatever the device zone, so a round trip through parseDate,
		// which reads text in the device zone, shifts by the offset when the device isn't on
		// GMT+8.
		sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		return sdf.format(d);
	}
	/**
	 * 把字符串全(yyyy-MM-dd HH:mm:ss)转换成日期
	 * @param dateStr
	 * @return Date
	 */
	public static Date parseDateTime(String dateStr) {
		Date date = new Date();
		try {
			date = dateTimeFormat.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 计算倒计时，按时天时分秒格式显示
	 * 
	 * @return String
	 */
	public static String formatRemainTime(long serverRemainTime) {
		// Input is in seconds, scaled to milliseconds and divided back below. Example: 90061 s
		// gives day 1, hour 25 % 24 = 1, minute 1501 % 60 = 1, second 1, so the text is 1天1:01:01.
		long remainTime = serverRemainTime * 1000;
		String countDownTime = "获取中..";
		try {
			// Zero or negative input keeps the placeholder text.
			if (remainTime > 0) {
				long day = remainTime / 1000 / 60 / 60 / 24;
				long hour = remainTime / 1000 / 60 / 60 % 24;
				long minute = remainTime / 1000 / 60 % 60;
				long second = remainTime / 1000 % 60;
				countDownTime = "";
				if(day > 0) {
					countDownTime += day + "天";
				}
				// Hours are written only when nonzero, so 86401 s gives 1天00:01 with no hour
				// field; minutes and seconds are always two digits.
				if(hour > 0) {
					countDownTime += hour + ":";
				}
				if (minute >= 10) {
					countDownTime += minute;
				} else {
					countDownTime += "0" + minute;
				}
				if (second >= 10) {
					countDownTime += ":" + second;
				} else {
					countDownTime += ":0" + second;
				}
				countDownTime += "";
			}
		} catch (Exception e) {
			Log.e("iws", "GetRemainTime e:" + e);
		}
		return countDownTime;
	}

	/**
	 * 计算倒计时，按时分秒格式显示(最高显示到小时级)
	 * 
	 * @return String
	 */
	public static String formatRemainTimeMaxHour(long serverRemainTime) {
		String countDownTime = "获取中..";
		try {
			if (serverRemainTime > 0) {
				// Input here is already milliseconds, not seconds. Days fold into hours, so
				// 90,061,000 ms gives hour 1 + 24 = 25 and the text 25:01:01.
				long day = serverRemainTime / 1000 / 60 / 60 / 24;
				long hour = serverRemainTime / 1000 / 60 / 60 % 24;
				hour += day * 24;
				long minute = serverRemainTime / 1000 / 60 % 60;
				long second = serverRemainTime / 1000 % 60;
				countDownTime = "";
				if(hour > 0) {
					countDownTime += hour + ":";
				}
				if (minute >= 10) {
					countDownTime += minute;
				} else {
					countDownTime += "0" + minute;
				}
				if (second >= 10) {
					countDownTime += ":" + second;
				} else {
					countDownTime += ":0" + second;
				}
				countDownTime += "";
			}
		} catch (Exception e) {
			Log.e("iws", "GetRemainTime4MaxHour e:" + e);
		}
		return countDownTime;
	}
	/**
	 * 今天的日期(yyyy-MM-dd)
	 * @return String
	 */
	public static String getCurrentDate() {
		return formatDate(new Date(), "yyyy-MM-dd");
	}
	/**
	 * 把日期转换成字符串全(yyyy-MM-dd HH:mm:ss)
	 * @param date
	 * @return String
	 */
	public static String formatDateTime(Date date) {
		return dateTimeFormat.format(date);
	}
	/**
	 * 将完整的日期时间格式转换为周信息表示
	 * @param dateStr
	 * @return String
	 */
	public static String getWeekdayFull(String dateStr)
	{
		String day = "";
		try
		{
			// Date.getDay gives 0 for Sunday through 6 for Saturday in the default zone; text that
			// fails to parse returns an empty string.
			Date date = slashDateFormat.parse(dateStr);
			switch(date.getDay())
			{
			case 0:
				day = "星期日";
				break;
			case 1:
				day = "星期一";
				break;
			case 2:
				day = "星期二";
				break;
			case 3:
				day = "星期三";
				break;
			case 4:
				day = "星期四";
				break;
			case 5:
				day = "星期五";
				break;
			case 6:
				day = "星期六";
				break;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return day;
	}
	
	/**
	 * 将完整的日期时间格式转换为周信息表示
	 * @param dateStr
	 * @return String
	 */
	public static String getWeekdayShort(String dateStr)
	{
		String day = "";
		try
		{
			// Same mapping as getWeekdayFull, with the short weekday names.
			Date date = slashDateFormat.parse(dateStr);
			switch(date.getDay())
			{
			case 0:
				day = "周日";
				break;
			case 1:
				day = "周一";
				break;
			case 2:
				day = "周二";
				break;
			case 3:
				day = "周三";
				break;
			case 4:
				day = "周四";
				break;
			case 5:
				day = "周五";
				break;
			case 6:
				day = "周六";
				break;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return day;
	}
	
	/**
	 * 将UTC时间字符串转换为日期
	 * 
	 * @return Date
	 */
	public static Date parseUtcDate(String strdate ) {
		Date utcDate = new Date();
		try {
			// Fields are read at fixed offsets, so the text needs at least 23 characters, with
			// year, month, day, hour, minute, second and a three-digit millisecond at positions 0,
			// 5, 8, 11, 14, 17 and 20; the separators between them are never checked.
			String str_Year = strdate.substring(0, 4);
			String str_Month = strdate.substring(5, 7);
			String str_Day = strdate.substring(8, 10);
			String str_Hour = strdate.substring(11, 13);
			String str_Min = strdate.substring(14, 16);
			String str_Second = strdate.substring(17, 19);
			int millisecond = Integer.valueOf(strdate.substring(20, 23));
			// Calendar months are zero-based, hence the minus one.
			Calendar g_calendar = new GregorianCalendar(Integer
					.valueOf(str_Year), Integer.valueOf(str_Month) - 1, Integer
					.valueOf(str_Day), Integer.valueOf(str_Hour), Integer
					.valueOf(str_Min), Integer.valueOf(str_Second));
			g_calendar.set(Calendar.MILLISECOND, millisecond);// 毫秒

			// The zone is set before getTimeInMillis computes the instant, so the fields are read
			// as UTC rather than device time.
			g_calendar.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
			utcDate = new Date(g_calendar.getTimeInMillis());
			AppUtils.appStartDate = utcDate;
		} catch (Exception e) {
			// Short text or non-digits land here; the current time is returned and appStartDate is
			// left unchanged.
			Log.e("iws", "getUTCStringToDate e:" + e);
		}
		return utcDate;
	}

	/**
	 * 计算倒计时，按分秒格式显示(适应html)
	 * @return String
	 */	
	public static String formatCountdownHtml(long serverRemainTime, String lotteryStatus) {
		// Input is in seconds. Under one hour it shows mm:ss plus the draw suffix, e.g. 125 s
		// gives 02:05 后开奖; from 3600 s up it shows lotteryStatus instead.
		long remainTime = serverRemainTime * 1000;
		String countDownTime = "获取中..";
		if(remainTime > 0) {		
			try {			
				long day = remainTime / 1000 / 60 / 60 / 24;
				long hour = remainTime / 1000 / 60 / 60 % 24;
				long minute = remainTime / 1000 / 60 % 60;
				long second = remainTime / 1000 % 60;
				if (day > 0 || hour > 0) {
					// 超过1小时时的显示
					countDownTime = lotteryStatus;
				} else {
					// 不超过1小时时的显示
					if (minute >= 10) {
						countDownTime = minute + "";
					} else {
						countDownTime = "0" + minute;
					}
					if (second >= 10) {
						countDownTime += ":" + second;
					} else {
						countDownTime += ":0" + second;
					}
					countDownTime += " 后开奖";
				}	
				
			} catch (Exception e) {
				Log.e("iws", "GetRemainTime e:" + e);
				countDownTime = "获取中..";
			}
		}
		// Every outcome, including the placeholder for non-positive input, is wrapped in the same
		// grey font tag for HTML rendering.
		return "<font color=\"#898989\">" + countDownTime + "</font>";
	}

	/**
	 * 获取开奖时间状态标签，如：今天开奖
	 * 
	 * @param serverRemainTime
	 *            到下期截止时间剩余时间
	 * @param status
	 *            状态，如：已开奖、代销方停7、系统维护
	 * @return String 返回开奖时间状态标签
	 * 
	 */
	public static String getDrawTodayLabel(long serverRemainTime, String status) {
		long remainTime = serverRemainTime * 1000;
		String result = "";
		// Zero or negative remaining time returns an empty string whatever the status.
		if (remainTime > 0) {
			try {
				long day = remainTime / 1000 / 60 / 60 / 24;
				long hour = remainTime / 1000 / 60 / 60 % 24;
				long minute = remainTime / 1000 / 60 % 60;
				long second = remainTime / 1000 % 60;
				try {
					// Only whether status parses as a number matters. A numeric status gives the
					// today label under one hour and an empty string otherwise; a non-numeric one
					// is returned as is; a null status throws NullPointerException, caught below,
					// leaving an empty result.
					Double.parseDouble(status);
					if (day <= 0 && hour <= 0) {
						// 不超过1小时时的显示
						result = "今天开奖";
					}
				} catch (NumberFormatException e) {
					// 数字转化异常，非数字状态，属于特殊状态，如系统维护，代销方停7
					result = status;
				}
			} catch (Exception e) {
				Log.e("iws", "GetRemainTime e:" + e);
			}
		}
		return result;
	}
}

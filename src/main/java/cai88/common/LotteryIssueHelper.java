/*
 * Converts lottery issue strings into short in-cycle numbers, and those numbers into display
 * labels, keyed by a lottery code. parseIssueNumber cuts a code-specific digit range out of the
 * issue string. formatIssueNo zero-pads a number and appends 期. getIssueCount gives each code's
 * last number, which getNextIssue and getPrevIssue use to wrap around. Unknown codes fall back to
 * 1 when parsing and to 0 for the count.
 */
package cai88.common;

import android.util.Log;

public class LotteryIssueHelper {

	/**
	 * Returns 1 whenever parsing fails. An unknown code leaves strIssue empty, and a too-short
	 * issue or a non-digit slice throws; both are caught below. For example, ssq with issue
	 * 2015001 reads characters 4..6, giving "001" and 1.
	 */
	public static int parseIssueNumber(String issue, String lotCode) {
		int issueCode = 1;
		String strIssue = "";
		try {
			if ("024".equals(lotCode) || "bozhong31".equals(lotCode) ||
					"106".equals(lotCode) || "sh115".equals(lotCode)
					|| "xj115".equals(lotCode) || "klsf".equals(lotCode)) {
				strIssue = issue.substring(8, 10);
			} else if ("k3".equals(lotCode) || "023".equals(lotCode)
					|| "jxk3".equals(lotCode) || "gxk3".equals(lotCode)
					|| "cqklsf".equals(lotCode) || "gxklsf".equals(lotCode)
					|| "006".equals(lotCode)) {
				strIssue = issue.substring(7, 9);
			} else if ("022".equals(lotCode)) {
				strIssue = issue.substring(9, 11);
			} else if ("018".equals(lotCode)) {
				// Longer issue strings carry a longer prefix. An 11-character issue reads
				// characters 8..10, while a 9-character one reads 6..8.
				int offset = (issue.length() > 9) ? 4 : 2;
				strIssue = issue.substring(4 + offset, 7 + offset);
			} else if ("ssq".equals(lotCode) || "3d".equals(lotCode) || "307".equals(lotCode)) {
				strIssue = issue.substring(4, 7);
			} else if ("107".equals(lotCode)) {
				strIssue = issue.substring(6, 8);
			} else if ("PaiLieSan".equals(lotCode) || "PaiLieWu".equals(lotCode)
					|| "QiXingCai".equals(lotCode)
					|| "ChaoJiDaLeTou".equals(lotCode)) {
				strIssue = issue.substring(2, 5);
			}else if ("poker3".equals(lotCode)) {
				strIssue = issue.substring(6);
			}

			issueCode = Integer.parseInt(strIssue);
		} catch (Exception e) {
			Log.e("iws", "shortIssue e:" + e);
		}

		return issueCode;
	}

	/**
	 * Codes in the first two lists pad to three digits and every other code pads to two; wider
	 * numbers are left as they are. For example, 7 becomes 007期 for ssq, and 07期 for a code in
	 * neither list.
	 */
	private static String formatIssueNo(int shortIssue, String lotCode) {
		String strIssueNo = "";
		if ("ssq".equals(lotCode) || "ChaoJiDaLeTou".equals(lotCode)
				|| AppUtils.is018Code(lotCode)) {
			String pre = "";
			if (shortIssue < 10) {
				pre = "00";
			} else if (shortIssue > 9 && shortIssue < 100) {
				pre = "0";
			}

			strIssueNo = pre + shortIssue + "期";
		} else if ("023".equals(lotCode) || "k3".equals(lotCode)
				|| "022".equals(lotCode) || "jxk3".equals(lotCode)
				|| "gxk3".equals(lotCode)|| "3d".equals(lotCode)
				|| "PaiLieSan".equals(lotCode)|| "PaiLieWu".equals(lotCode)
				|| "307".equals(lotCode)|| "QiXingCai".equals(lotCode)|| "gxklsf".equals(lotCode)|| "cqklsf".equals(lotCode)) {
			String pre = "";
			if (shortIssue < 10) {
				pre = "00";
			} else if (shortIssue > 9 && shortIssue < 100) {
				pre = "0";
			}

			strIssueNo = pre + shortIssue + "期";
		} else {
			strIssueNo = (shortIssue < 10) ? ("0" + shortIssue) : shortIssue
					+ "";
			strIssueNo += "期";
		}
		return strIssueNo;
	}

	/**
	 * 获取当前期次的下一期
	 * 
	 * @param currentIssue
	 *            当前期次
	 * @param lotCode
	 *            彩种
	 * @return 当前期次的下一期
	 */
	public static int getNextIssue(int currentIssue, String lotCode) {
		// Wraps past the code's last number back to 1: for k3, whose count is 82, 82 gives 1.
		// Unknown codes count 0, so any positive result becomes 1. A null code throws inside the
		// try and yields currentIssue + 1.
		int issueCode = currentIssue + 1;
		try {
			int total = getIssueCount(lotCode);
			if (issueCode > total) {
				issueCode = 1;
			}
		} catch (Exception e) {
			Log.e("iws", "getNextIssue e:" + e);
		}
		return issueCode;
	}

	public static String formatIssue(String issue, String lotCode) {
		return formatIssueNo(parseIssueNumber(issue, lotCode), lotCode);
	}

	/**
	 * 获取当前期次的上一期
	 * 
	 * @param currentIssue
	 *            当前期次
	 * @param lotcode
	 *            彩种
	 * @return 上一期的期次字符串，没有时为空字符串
	 */
	public static String getPrevIssue(String currentIssue, String lotcode) {
		// Issue 1, which includes a parse failure, wraps to the code's last number: ssq issue
		// 2015001 gives 1, then 154, then 153期. An unknown code counts 0, so the result stays
		// empty. A null code throws from getIssueCount, which is outside any try.
		int issueCode = LotteryIssueHelper.parseIssueNumber(currentIssue, lotcode);
		if (issueCode == 1) {
			issueCode = LotteryIssueHelper.getIssueCount(lotcode) + 1;
		}

		String strIssueNo = "";
		if (issueCode > 1) {
			issueCode--;
			strIssueNo = LotteryIssueHelper.formatIssueNo(issueCode, lotcode);
		}
		return strIssueNo;
	}

	public static int getIssueCount(String lotCode) {
		// Gives the last in-cycle number per code for the wrap-around in getNextIssue and
		// getPrevIssue. The initial 78 is always overwritten, unknown codes get 0, and a null code
		// throws.
		int total = 78;
		if (lotCode.equals("024")) {
			total = 80;
		} else if (lotCode.equals("022")) {
			total = 78;
		} else if (lotCode.equals("k3")) {
			total = 82;
		} else if (lotCode.equals("023")) {
			total = 87;
		} else if (lotCode.equals("jxk3")) {
			total = 84;
		} else if (lotCode.equals("gxk3")) {
			total = 78;
		} else if (lotCode.equals("018")) {
			total = 120;
		} else if (lotCode.equals("006")) {
			total = 84;
		} else if (lotCode.equals("ssq")) {
			total = 153;
		} else if (lotCode.equals("3d")) {
			total = 358;
		} else if (lotCode.equals("307")) {
			total = 153;
		} else if (lotCode.equals("bozhong31")) {
			total = 84;
		} else if (lotCode.equals("106") || lotCode.equals("107")) {
			total = 78;
		} else if (lotCode.equals("sh115")) {
			total = 90;
		} else if (lotCode.equals("xj115")) {
			total = 97;
		} else if (lotCode.equals("ChaoJiDaLeTou")) {
			total = 154;
		} else if (lotCode.equals("QiXingCai")) {
			total = 153;
		} else if (lotCode.equals("PaiLieSan") || lotCode.equals("PaiLieWu")) {
			total = 358;
		} else if (lotCode.equals("klsf")) {
			total = 84;
		} else if (lotCode.equals("cqklsf")) {
			total = 97;
		} else if (lotCode.equals("gxklsf")) {
			total = 50;
		}else if (lotCode.equals("poker3")) {
			total = 79;
		} else {
			total = 0;
		}
		return total;
	}
}

/*
 * Static helpers for display code: joining strings, blank and empty checks, summing and sorting
 * numeric strings, and formatting money as HTML with Chinese units. Others build match titles and
 * take column-wise minimum and sum over two-dimensional data. joinRange builds on join. Several
 * helpers map null input to an empty result, while sumStrings, sortNumbers and sumColumns throw on
 * it.
 */
package cai88.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public class StringUtil {
    /**
     * join的字符串
     *
     * @param container 容器
     * @param delimiter 分隔符，为空时使用逗号
     * @return join的结果，若容器为null，返回空字符串，若容器只有一个对象，它也不会添加分隔符
     */
    public static String join(String[] container, String delimiter) {

        // Each value is prefixed with the delimiter, and the leading one is cut off afterwards: a
        // and b with - give -a-b, then a-b. An empty array yields an empty string, and null
        // elements appear as the text null.
        if (container == null) {
            return "";
        }

        String result = "";
        if (isBlank(delimiter)) {
            delimiter = ",";
        }
        for (String value : container) {
            result += delimiter + value;
        }

        if (isBlank(result)) {
            result = "";
        } else {
            result = result.substring(delimiter.length());
        }

        return result;
    }

    public static String joinList(ArrayList<String> container, String delimiter) {

        // Unlike join, a blank delimiter is used as given, and a null one fails when its length is
        // read at the end.
        if (container == null || container.size() == 0) {
            return "";
        }

        String result = "";
        for (String value : container) {
            result += delimiter + value;
        }

        if (isBlank(result)) {
            result = "";
        } else {
            result = result.substring(delimiter.length());
        }

        return result;
    }

    /**
     * 字符串是可见字符是否为空
     *
     * @param string 字符串
     * @return true 可见字符串为空，false 表示不为空
     */
    public static boolean isBlank(String string) {

        // trim drops characters up to U+0020, so a string of only spaces, tabs or newlines counts
        // as blank.
        if (string == null || "".equals(string.trim())) {
            return true;
        }

        return false;
    }

    /**
     * 字符串可见字符是否为不空
     *
     * @param string 字符串
     * @return true 有可见字符，false 表示字符串为空
     */
    public static boolean isNotBlank(String string) {

        return !isBlank(string);
    }

    /**
     * 把字符串数组中的数字相加
     *
     * @param strArr 字符串数组
     * @return 各数字之和
     */
    public static Integer sumStrings(String[] strArr) {
        // Every element must be a decimal integer: a null or non-numeric one makes Integer.valueOf
        // throw, and a null array fails in the loop. For example, {"1","2","3"} gives 6, and sums
        // past Integer.MAX_VALUE wrap.
        Integer result = 0;

        for (String str : strArr) {
            result += Integer.valueOf(str);
        }

        return result;
    }

    /**
     * 是否是实际是空的数组
     *
     * @param array 数组
     * @return true 数组为空
     */
    public static boolean isEmptyArray(Object[] array) {

        if (array == null || array.length <= 0) {
            return true;
        }

        return false;
    }

    /**
     * 是否是实际不为空的数组
     *
     * @param array 数组
     * @return true 数组不为空
     */
    public static boolean isNotEmptyArray(Object[] array) {

        return !isEmptyArray(array);
    }

    // 返回前count段（每段加一个分隔符）的总长度，无法分割时返回-1
    public static int getSplitOffset(String source, String regex, int count) {
        // Gives the index just past the count-th separator in the trimmed source, counting each
        // separator as one character. "01 02 03" split on a space with count 2 gives 3 + 3 = 6,
        // where 03 starts. Blank input, a source that does not split, or a count above the piece
        // count give -1.
        int offset = -1;

        if (StringUtil.isBlank(source)) {
            return offset;
        }
        source = source.trim();
        String[] strings = source.split(regex);
        if (strings.length == 1 || count > strings.length) {
            return offset;
        }

        offset = 0;
        for (int i = 0; i < count; i++) {
            offset += strings[i].length() + 1;
        }

        return offset;
    }

    /**
     * Splits the digits into 亿 (all but the last eight), 万 (the four before the last four) and 元
     * (the last four). Only the largest nonzero unit is returned, wrapped in a red font tag:
     * 123456789 gives 1亿 and 50000 gives 5万. Zero gives 暂无. A 亿 part above Integer.MAX_VALUE makes
     * Integer.valueOf throw.
     */
    public static String formatMoney(long bonus) {
        String str = "";
        String yi = "0";
        String wan = "0";
        String yuan = "";
        str += bonus;
        int len = str.length();
        if (len <= 4) {
            yuan = str;
        } else if (len <= 8) {
            wan = str.substring(0, len - 4);
            yuan = str.substring(len - 4);
        } else {
            yi = str.substring(0, len - 8);
            wan = str.substring(len - 8, len - 4);
            yuan = str.substring(len - 4);
        }
        if (Integer.valueOf(yi) > 0) {
            yi = "<font color=\"#e5233f\">" + Integer.valueOf(yi) + "</font>";
            yi += "亿";
            return yi;
        } else if (Integer.valueOf(wan) > 0) {
            wan = "<font color=\"#e5233f\">" + Integer.valueOf(wan) + "</font>";
            wan += "万";
            return wan;
        } else if (Integer.valueOf(yuan) > 0) {
            yuan = "<font color=\"#e5233f\">" + Integer.valueOf(yuan) + "</font>";
            yuan += "元";
            return yuan;
        } else {
            return "暂无";
        }
    }

    /**
     * Non-numeric entries, null included, become 999999 so they sort last and print as -; a
     * genuine 999999 prints as - too. For example, ("12", "x", "3") gives [3, 12, -].
     */
    public static String[] sortNumbers(String... numbers) {
        String[] strings = new String[numbers.length];
        ArrayList<Integer> intNumbers = new ArrayList<Integer>();
        for (String str : numbers) {
            try {
                intNumbers.add(Integer.valueOf(str));
            } catch (Exception ex) {
                intNumbers.add(999999);
            }
        }
        Collections.sort(intNumbers);

        for (int i = 0; i < strings.length; i++) {
            if (intNumbers.get(i) == 999999) {
                strings[i] = "-";
            } else {
                strings[i] = intNumbers.get(i).toString();
            }

        }

        return strings;
    }

    /**
     * 取空字符串
     *
     * @param source 源字符串，可能会为null
     * @return 去除前后可见字符后的字符串，如果是null返回空字符串，如果是空字符串，返回空字符串
     */
    public static String trimToEmpty(String source) {
        if (source == null) {
            return "";
        }

        return source.trim();
    }

    /**
     * 把一个字符串，通过逗号分割，取出相对于开始位置到结束位置的模块，比如1-10的值
     *
     * @param source 需要获取字串的字符串，逗号分割
     * @param begin  开始位置
     * @param end    结束位置
     * @param linker 连接符
     * @return 将获取的字串用此连接符组合
     */
    public static String joinRange(String source, int begin, int end,
                                   String linker) {
        // Takes comma pieces begin through end inclusive and joins them with linker, which join
        // turns into a comma when blank: "a,b,c,d" from 1 to 2 with - gives b-c. If end passes the
        // last piece, unfilled slots stay null and print as null. An end below begin - 1 leaves
        // the array null and the result empty.
        String[] tempArray = null;

        try {
            String[] temp = source.split(",");
            tempArray = new String[end - begin + 1];
            int count = 0;
            for (int i = begin; i <= end; i++) {
                tempArray[count] = temp[i];
                count++;
            }
        } catch (Exception e) {
            Log.e("iws", "getStrByArrPosition e:" + e);
        }

        return join(tempArray, linker);
    }

    /**
     * 获取赛事头部名称
     *
     * @param homeTeam 主队
     * @param awayTeam 客队
     * @param homeRank 主队排名，为0或空时不显示
     * @param vsText   两队之间显示的文字，为空时显示VS
     * @param vsType   VS类型，为4时客队在前
     * @return 头部名称
     */
    public static String buildMatchTitle(String homeTeam, String awayTeam,
                                         String homeRank, String vsText, int vsType) {
        // The normal order is home, rank, the vs text, then away: (A, B, 3, blank, 0) gives A 3 VS
        // B. Type 4 discards that start and gives B VS A 3. A rank shows only when it is non-blank
        // and not 0.
        String result = homeTeam;
        if (!"0".equals(homeRank) && StringUtil.isNotBlank(homeRank)) {
            result += " " + homeRank;
        }

        if (vsType == 4) {
            // 反过来排
            result = awayTeam;
        }

        result += StringUtil.isBlank(vsText) ? " VS " : " " + vsText + " ";

        if (vsType == 4) {
            result += homeTeam;
            if (!"0".equals(homeRank) && StringUtil.isNotBlank(homeRank)) {
                result += " " + homeRank;
            }
        } else {
            result += awayTeam;
        }

        return result;
    }

    /**
     * 二维数组，每一行对应的下文作为投注候选。按列取得最小值
     *
     * @param allItem 所有投注候选
     * @return 每一列最小的值的集合
     */
    public static String[] minPerColumn(String[][] allItem) {
        // The result is the first row itself, so that row's array is overwritten with the minima.
        // Each column keeps the string of its smallest numeric value: [[3,5],[2,7]] gives [2,5].
        // An empty outer array makes allItem[0] throw.
        String[] result = null;
        if (allItem != null) {
            result = allItem[0];
        }

        if (allItem != null) {
            for (int i = 1; i < allItem.length; i++) {
                for (int j = 0; j < allItem[i].length; j++) {
                    try {
                        if (Integer.valueOf(result[j]) > Integer
                                .valueOf(allItem[i][j])) {
                            result[j] = allItem[i][j];
                        }
                    } catch (Exception e) {
                        // 非数字或越界的值忽略
                    }
                }
            }

        }
        return result;
    }

    /**
     * 二维数组，按列相加
     *
     * @param allItem 所有投注候选
     * @return 每一列相加的值的集合
     */
    public static ArrayList<Integer> sumColumns(ArrayList<ArrayList<Integer>> allItem) {
        // The first row is copied into a new list, so unlike minPerColumn the input stays
        // unchanged: [[1,2],[3,4,5]] gives [4,6]. allItem.get(0) runs before the null check, so
        // null or empty input throws.
        ArrayList<Integer> result = new ArrayList<Integer>();
        result.addAll(allItem.get(0));

        if (allItem != null) {
            for (int i = 1; i < allItem.size(); i++) {
                ArrayList<Integer> tempList = allItem.get(i);
                for (int j = 0; j < tempList.size(); j++) {
                    try {
                        int temp = result.get(j);
                        temp += tempList.get(j);
                        result.set(j, temp);
                    } catch (Exception e) {
                        // 超出第一行长度的列忽略
                    }
                }
            }
        }

        return result;
    }
}

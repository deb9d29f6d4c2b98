/*
 * Downloads a page, flattens its HTML into one line and splits it into table rows, turning the
 * first two cells of each row into a LotteryRecord. pickNumbers maps these records into fixed
 * slots by name and tops up slot 4 from slot 5 to twelve numbers. Network and parse errors reach
 * the caller as exceptions.
 */
package cai88;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LotteryScraper {

    // 正则以类成员形式定义，确保编译一次
    static Pattern ROW_PATTERN = Pattern.compile(
            "<td>(.*?)</td>\\s*<td>(.*?)</td>\\s*<td>(.*?)</td>\\s*", Pattern.DOTALL);

    /**
     * Fills slots from records by name, and later rows with the same name overwrite earlier ones.
     * Slot 6 is derived from slot 7, and slot 9 is never set. Returns the ten slots.
     */
    public static String[] pickNumbers(String[] args) throws Exception {

        List<LotteryRecord> list = fetchRecords(
                "http://m.cjcp.com.cn/index.php?m=Recommend&a=wzListOne&zjid=17871288",
                "utf-8");

        // Slots that no record matches stay null. Slots 4, 5 and 7 are dereferenced below, so a
        // page lacking them throws NullPointerException.
        String[] myNumbers = new String[10];

        for (LotteryRecord item : list) {

            if ("红球双胆".equals(item.getName())) {
                myNumbers[0] = item.getNumbers();
            }
            if ("红球三胆".equals(item.getName())) {
                myNumbers[1] = item.getNumbers();
            }
            if ("红球杀三码".equals(item.getName())) {
                myNumbers[2] = item.getNumbers();
            }
            if ("红球杀六码".equals(item.getName())) {
                myNumbers[3] = item.getNumbers();
            }
            // Both name variants fill the same slot, so whichever row comes last wins.
            if ("红球10码".equals(item.getName()) || "红球12码".equals(item.getName())) {
                myNumbers[4] = item.getNumbers();
            }
            if ("红球20码".equals(item.getName())) {
                myNumbers[5] = item.getNumbers();
            }
            if ("蓝球定六码".equals(item.getName()) || "蓝球定五码".equals(item.getName())) {

                myNumbers[7] = item.getNumbers();
            }
            if ("蓝球杀三码".equals(item.getName()) || "蓝球杀五码".equals(item.getName())) {

                myNumbers[8] = item.getNumbers();
            }
        }
        //十二码不足时，用二十码中未出现的数补足
        if (myNumbers[4].split(",").length != 12) {
            // Runs only when slot 4 does not hold exactly 12 numbers. Numbers from slot 5 that are
            // missing from slot 4 are prepended in order until the count reaches 12.
            String[] twenty = myNumbers[5].split(",");

            for (String e : twenty) {
                if (myNumbers[4].split(",").length >= 12) {
                    break;
                }
                // Wrapping both sides in commas makes each match exact, so "1" is not found inside
                // "11".
                if (("," + myNumbers[4] + ",").indexOf("," + e + ",") == -1) {
                    // Example: slot 4 "03,07" and slot 5 "01,03,09" give "01,03,07" and then
                    // "09,01,03,07".
                    myNumbers[4] = e + "," + myNumbers[4];
                }
            }

        }
        //取蓝球定码的第1、3、4、5个数
        String[] blue5 = myNumbers[7].split(",");
        // Needs at least five numbers in slot 7 and skips the second. For example,
        // "01,02,03,04,05" yields "01,03,04,05".
        myNumbers[6] = blue5[0] + "," + blue5[2] + "," + blue5[3] + "," + blue5[4];
        return myNumbers;
    }

    public static List<LotteryRecord> fetchRecords(String urlx, String charset) throws Exception {
        URL url = new URL(urlx);
        HttpURLConnection hcon = (HttpURLConnection) url.openConnection();
        InputStream in = hcon.getInputStream();
        BufferedReader r = new BufferedReader(new InputStreamReader(in, "utf-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        // readLine drops line breaks and the lines are appended with nothing between them, so the
        // whole page becomes one string. For example, <td class="x"> becomes <td>.
        while ((line = r.readLine()) != null) {
            // 去掉a标签，并去掉其他标签的属性
            sb.append(line.replaceAll("</?a[^>]*>", "").replaceAll("<(\\w+)[^>]*>", "<$1>"));
        }
        in.close();
        r.close();

        return parseRecords(sb.toString().trim());
    }

    private static List<LotteryRecord> parseRecords(String html) {
        // Each chunk ending at a closing row tag is one candidate row. Chunks without three
        // consecutive cells are dropped, and the third cell is matched but not used.
        String[] rows = html.split("</tr>");
        List<LotteryRecord> results = new ArrayList<>();
        for (String row : rows) {

            Matcher m = ROW_PATTERN.matcher(row);
            if (m.find()) {
                LotteryRecord pick = new LotteryRecord();
                // Spaces are removed so the names compare equal to the literal names checked in
                // pickNumbers.
                pick.setName(m.group(1).trim().replace(" ", ""));

                // Closing tags become commas and empty tags vanish, so
                // "<span>01</span><span>05</span>" becomes "01,05,". The trailing comma is cut
                // next, unless the result is empty.
                String numbers = m.group(2).toLowerCase().trim().replace(" ", "").replace("<span></span>", "").
                        replace("<span>", "").replace("</span>", ",").replace("<em></em>", "").replace("<em>", "").replace("</em>", ",");
                String trimmed = numbers.isEmpty() ? numbers : numbers.substring(0, numbers.length() - 1);
                pick.setNumbers(trimmed);
                results.add(pick);

                // Every parsed row is also printed to standard output.
                System.out.println(pick.toString());
            }
        }
        return results;
    }

}

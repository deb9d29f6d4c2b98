/*
 * Draws the trend chart for one of three tabs and broadcasts the picked ball numbers. drawChart
 * resets the two-area selection model once, sets header labels and cell widths for the tab, then
 * calls buildRows, which turns each OmissionModel into one row of cells and appends its issue
 * label. The composite tab shows span, zone ratio and odd/even ratio per draw; the two
 * distribution tabs show, per ball, either its number or its omission value. buildRows reads
 * rangeStart, which drawChart sets just before for the same tab.
 */
package cai88.ssq;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import cai88.common.AppUtils;
import cai88.common.LotteryIssueHelper;
import cai88.common.StringUtil;
import cai88.common.TrendChartsActivity;
import cai88.entities.OmissionModel;
import cai88.entities.TrendCell;

import java.util.ArrayList;

/**
 * Tabs are told apart by comparing tabTitles entries with the three names below, not by index.
 * Renaming one label changes which branch a tab takes.
 */
public class TrendChartsSsqActivity extends TrendChartsActivity {

    /**
     * Set by drawChart for a distribution tab, to 1 and 33 or 1 and 16; the composite tab leaves
     * both as they were, and only buildRows reads rangeStart.
     */
    private int rangeStart = 0;
    private int rangeEnd = 0;
    private String redDistName;
    private String blueDistName;
    private String compositeName;
    /**
     * The composite tab's first header cell, three cells wide; drawChart sets its width once
     * cellWidth is known.
     */
    private LinearLayout.LayoutParams firstColumnParams;

    public TrendChartsSsqActivity() {
        redDistName = "红球分布";
        blueDistName = "蓝球分布";
        compositeName = "综合指数";
    }

    @Override
    protected void initTabTitles() {
        // The order sets the tab indices: 0 composite, 1 red, 2 blue. drawChart relies on it when
        // it passes tab - 1 to buildSelectionRow.
        tabTitles = new String[]{compositeName, redDistName, blueDistName};
        firstColumnParams = new LinearLayout.LayoutParams(0, rowHeight);
    }

    @Override
    protected void drawChart(int tab) {
        // Runs only once. Index 0 of selections and optionLabels is the red area (33 entries)
        // and index 1 is blue (16). broadcastBallChoice reads them in that order.
        if (needResetSelection) {
            needResetSelection = false;

            selections.clear();
            optionLabels.clear();

            selections.add(createEmptySelection(33));
            selections.add(createEmptySelection(16));

            optionLabels.add("01,02,03,04,05,06,07,08,09,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33".split(","));
            optionLabels.add("01,02,03,04,05,06,07,08,09,10,11,12,13,14,15,16".split(","));
        }

        clearChart();

        ballType = 0;
        String codeStr[];
        if (compositeName.equals(tabTitles[tab])) {
            codeStr = new String[]{"开奖号码", "跨度", "区间比", "奇偶比"};
        } else {
            rangeStart = 0;
            rangeEnd = 0;
            if (redDistName.equals(tabTitles[tab])) {
                rangeStart = 1;
                rangeEnd = 33;
            } else if (blueDistName.equals(tabTitles[tab])) {
                ballType = 2;
                rangeStart = 1;
                rangeEnd = 16;
            }
            // One zero-padded label per ball: "01" to "33" for red, "01" to "16" for blue.
            codeStr = new String[rangeEnd - rangeStart + 1];
            for (int i = 0; i < codeStr.length; i++) {
                int a = rangeStart + i;
                codeStr[i] = (a < 10 ? "0" : "") + a;
            }
        }

        int columnCount;
        // In portrait at most 11 columns share the visible width, so red and blue cells are sized
        // for 11 and the chart grows wider than the screen.
        if (codeStr.length > 11 && !isLandscape()) {
            columnCount = 11;
        } else {
            columnCount = codeStr.length;
        }
        if (compositeName.equals(tabTitles[tab])) {
            // A composite row is a three-cell code plus three single cells, so four labels take
            // six units: 600 px left after the issue column gives 600 / 6 = 100 before
            // computeCellWidth.
            cellWidth = computeCellWidth((chartAreaWidth - issueColumnWidth) / (columnCount + 2));
            firstColumnParams.width = cellWidth * 3;
        } else {
            cellWidth = computeCellWidth((chartAreaWidth - issueColumnWidth) / columnCount);
        }

        scalePercent = 1;
        if (codeStr.length > 11 && isLandscape()) {
            // Screen height split over all columns, divided by screen width split over 11: 660 /
            // 33 = 20 and 2200 / 11 = 200 give 0.1. The next line caps the value at 1.
            scalePercent = (float) AppUtils.getScreenHeight(context) / columnCount / (AppUtils.getScreenWidth(context) / 11.0F);
        }
        scalePercent = scalePercent > 1 ? 1 : scalePercent;

        headerCellParams.width = cellWidth;
        setColumnCount(codeStr.length);
        if (compositeName.equals(tabTitles[tab])) {
            addHeaderCells(new String[]{"开奖号码"}, firstColumnParams);
            addHeaderCells(new String[]{"跨度", "区间比", "奇偶比"}, headerCellParams);
        } else {
            addHeaderCells(codeStr, headerCellParams);
        }

        // Without omission data only the headers are drawn; chart sizes and the picker stay as
        // they were.
        if (omissions != null && omissions.size() > 0) {

            // buildRows appends one label per row, so the labels of an earlier draw must be
            // removed first.
            issueLabels.clear();
            ArrayList<ArrayList<TrendCell>> chartDatas = buildRows(omissions, chartTitle, tab);
            // Emptied after buildRows, so when buildStatistics is skipped, statistic rows from an
            // earlier draw do not add the four extra rows below.
            statisticRows.clear();

            if (statisticsEnabled && !compositeName.equals(tabTitles[tab])) {
                buildStatistics();
            }

            //添加新状态
            if (issueLabels != null && issueLabels.size() > 0 && !hasNewIssue()) {
                // With no newer issue the last data label gets the suffix; otherwise an extra
                // label built from getPrevIssue(currentIssue) is appended after the data rows.
                issueLabels.set(issueLabels.size() - 1, issueLabels.get(issueLabels.size() - 1) + "新");
            }

            if (hasNewIssue()) {
                issueLabels.add(LotteryIssueHelper.getPrevIssue(currentIssue, gameModel.gameCode) + "新");
            }

            // The extra issue label counts as a row. Four more rows are reserved when
            // statisticRows is non-empty at this point.
            int rowCount = issueLabels.size() + ((statisticRows != null && statisticRows.size() > 0) ? 4 : 0);

            if (compositeName.equals(tabTitles[tab])) {
                // Six cell units on the composite tab, one per ball otherwise, e.g. 33 × cellWidth
                // for red.
                chartParams.width = (codeStr.length + 2) * cellWidth;
            } else {
                chartParams.width = codeStr.length * cellWidth;
            }
            chartParams.height = rowHeight * rowCount;
            issueColumnParams.width = issueColumnWidth;
            issueColumnParams.height = rowCount * rowHeight;

            chartView.setLayoutParams(chartParams);
            issueColumnView.setLayoutParams(issueColumnParams);
            boolean hasNew = hasNewIssue();
            chartView.setPercent(scalePercent);
            // The composite tab gets no statistic rows, false where the distribution tabs pass
            // linesEnabled, and true where they pass showLabels.
            if (compositeName.equals(tabTitles[tab])) {
                chartView.setData(chartDatas, null, null, buildDrawOptions(false, false, hasNew, true));
                issueColumnView.setData(null, null, issueLabels, buildDrawOptions(true, false, hasNew, false));
            } else {
                chartView.setData(chartDatas, statisticRows, null, buildDrawOptions(false, linesEnabled, hasNew, showLabels));
                issueColumnView.setData(null, statisticRows, issueLabels, buildDrawOptions(true, false, hasNew, false));
            }

            if (compositeName.equals(tabTitles[tab])) {
                pickerPanel.setVisibility(View.GONE);
            } else {
                pickerRows.removeAllViews();
                maskParams.width = codeStr.length * cellWidth;
                maskLayout.setLayoutParams(maskParams);
                // The distribution tabs are 1 and 2, so buildSelectionRow receives 0 for red and 1 for
                // blue.
                buildSelectionRow(tab - 1, cellWidth, false);
            }
        }
    }

    /**
     * Builds one row per entity in list order and appends its formatted issue to issueLabels.
     * Composite rows summarise the drawn code; distribution rows read the omission string and
     * compare each position with the previous entity's value.
     */
    private ArrayList<ArrayList<TrendCell>> buildRows(ArrayList<OmissionModel> entities, String gameName, int tab) {
        ArrayList<ArrayList<TrendCell>> dataRows = new ArrayList<>();

        String preCode = "";
        boolean showZero = blueDistName.equals(tabTitles[tab]);
        if (compositeName.equals(tabTitles[tab])) {
            for (int i = 0; i < entities.size(); i++) {
                OmissionModel model = entities.get(i);
                ArrayList<TrendCell> dataRow = new ArrayList<>();

                // Keeps the part before the first "+", "|" or "#" and splits it on commas, so
                // "01,05,12,23,30,33|07" gives six numbers. A blank or non-numeric part makes
                // Integer.valueOf throw NumberFormatException.
                String[] front = model.code.replace("+", "#").replace("|", "#").split("#")[0].split(",");

                int maxCode = Integer.valueOf(front[0]);
                int minCode = Integer.valueOf(front[0]);
                int odd = 0;
                int range2 = 0;
                int range1 = 0;
                for (String fs : front) {
                    int num = Integer.valueOf(fs);
                    if (num < minCode) {
                        minCode = num;
                    }
                    if (num > maxCode) {
                        maxCode = num;
                    }
                    // The zones are 1–11, 12–22 and the rest, which is counted as range3. The
                    // example gives span 33 − 1 = 32, zones 2:1:3, and odd numbers 01, 05, 23 and
                    // 33 for 4:2.
                    if (num <= 11) {
                        range1++;
                    } else if (num >= 12 && num <= 22) {
                        range2++;
                    }
                    if (num % 2 == 1) {
                        odd++;
                    }
                }
                int range3 = front.length - range1 - range2;
                int even = front.length - odd;

                dataRow.add(new TrendCell(model.code, summaryTextColor, cellWidth * 3, true));
                dataRow.add(new TrendCell("" + (maxCode - minCode), summaryTextColor, cellWidth));
                dataRow.add(new TrendCell(range1 + ":" + range2 + ":" + range3, summaryTextColor, cellWidth));
                dataRow.add(new TrendCell(odd + ":" + even, summaryTextColor, cellWidth));
                dataRows.add(dataRow);
                issueLabels.add(LotteryIssueHelper.formatIssue(model.issue, gameModel.gameCode));
            }
        } else {
            if (blueDistName.equals(tabTitles[tab])) {
                ballBackground = backBallBackground;
            } else {
                ballBackground = frontBallBackground;
            }
            for (int ix = 0; ix < entities.size(); ix++) {
                ArrayList<TrendCell> dataRow = new ArrayList<>();
                OmissionModel model = entities.get(ix);
                String curCode = model.omission;
                int rs = 0;//区间起始位
                int re = 0;//区间结束位
                // Red passes bounds 0 and 32, blue 33 and 48: each pair spans as many positions as
                // the tab has columns, 33 and 16.
                if (redDistName.equals(tabTitles[tab])) {
                    rs = 0;
                    re = 32;
                } else if (blueDistName.equals(tabTitles[tab])) {
                    rs = 33;
                    re = 48;
                }
                String[] codeKey = AppUtils.splitRange(curCode, rs, re);
                String[] codeValue;
                if (StringUtil.isNotBlank(preCode)) {
                    codeValue = AppUtils.splitRange(preCode, rs, re);
                } else {
                    // The first row has no previous row. The array of nulls never equals "0", so
                    // every such cell gets ballBackground.
                    codeValue = new String[codeKey.length];
                }

                // Column ic shows rangeStart + ic, e.g. column 4 shows "05".
                int number = rangeStart;
                for (int ic = 0; ic < codeKey.length; ic++) {
                    TrendCell c;
                    // A "0" value is drawn as the ball's number, with repeatBallBackground when
                    // the previous row also had "0" in that column; any other value is shown as
                    // text.
                    if ("0".equals(codeKey[ic])) {
                        c = new TrendCell((number < 10 ? "0" : "") + number, ballTextColor, showZero, true, "0".equals(codeValue[ic]) ? repeatBallBackground : ballBackground, cellWidth);
                    } else {
                        c = new TrendCell(String.valueOf(codeKey[ic]), omissionTextColor, cellWidth);
                    }
                    number++;
                    dataRow.add(c);
                    countOmission(codeKey[ic], codeValue[ic], ic, entities.size(), ix);
                }

                dataRows.add(dataRow);
                issueLabels.add(LotteryIssueHelper.formatIssue(model.issue, gameModel.gameCode));
                preCode = model.omission;
            }
        }

        return dataRows;
    }

    /**
     * Joins the non-blank entries of selections 0 and 1 with commas and puts "|" between them: red
     * "03" and "15" with blue "07" give "03,15|07", and no red picks give "|07". With fewer than
     * two arrays the number extra is empty.
     */
    @Override
    protected void broadcastBallChoice(String playCode) {
        String numbers = "";
        if (selections != null && selections.size() >= 2) {
            String qt = "";
            String[] list = selections.get(0);
            for (int i = 0; i < list.length; i++) {
                if (StringUtil.isNotBlank(list[i])) {
                    qt += "," + list[i];
                }
            }
            numbers += StringUtil.isNotBlank(qt) ? qt.substring(1) : "";
            numbers += "|";
            String ht = "";
            list = selections.get(1);
            for (int i = 0; i < list.length; i++) {
                if (StringUtil.isNotBlank(list[i])) {
                    ht += "," + list[i];
                }
            }
            numbers += StringUtil.isNotBlank(ht) ? ht.substring(1) : "";
        }
        Intent intent = new Intent("com.toujiang.lottery.msg");
        intent.putExtra("action", "ballviewchoose");
        intent.putExtra("number", numbers);
        intent.putExtra("playcode", playCode);
        context.sendBroadcast(intent);//发出广播
    }
}

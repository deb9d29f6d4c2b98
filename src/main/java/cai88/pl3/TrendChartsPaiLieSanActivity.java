/*
 * Draws trend charts for a three-digit draw, with tabs that depend on playCode. An open-code tab
 * classes each draw as 组三 or 组六. After it come either one tab per digit position for "108-01-01"
 * or a single distribution tab. drawChart rebuilds the selection state when flagged and sizes the
 * header, the chart and the issue column. It then calls buildChartRows to turn each OmissionModel
 * into a row of TrendCells plus an issue label, and afterwards builds the picker rows.
 * buildChartRows takes a ten-entry slice of each omission string according to the tab and calls
 * countOmission per cell before buildStatistics runs. broadcastBallChoice sends the picked digits,
 * grouped by position, together with playCode.
 */
package cai88.pl3;

import android.content.Intent;
import android.view.View;

import cai88.common.AppUtils;
import cai88.common.LotteryIssueHelper;
import cai88.common.StringUtil;
import cai88.common.TrendChartsActivity;
import cai88.entities.OmissionModel;
import cai88.entities.ProxyModel;
import cai88.entities.TrendCell;
import cai88.views.TrendOptionView;

import java.util.ArrayList;

/**
 * Tabs depend on playCode. Under "108-01-01" there is the open code plus one tab per
 * position; otherwise the open code plus a distribution tab.
 */
public class TrendChartsPaiLieSanActivity extends TrendChartsActivity {

    /**
     * The open-code tab is recognised by this title in tabTitles, not by its index.
     */
    String openCodeTitle = "开奖号码";

    @Override
    protected void initTabTitles() {


        // This play code has four tabs, so buildChartRows maps tabs 1 to 3 onto the three position
        // slices.
        if ("108-01-01".equals(playCode)) {
            tabTitles = new String[]{openCodeTitle, "百位", "十位", "个位"};
        } else {
            tabTitles = new String[]{openCodeTitle, "号码分布"};
        }
    }


    @Override
    protected void drawChart(final int tab) {

        // Rebuilds one selection row of ten digits per picker row: three rows for "108-01-01", one
        // otherwise.
        if (needResetSelection) {
            needResetSelection = false;
            selections.clear();
            optionLabels.clear();
            int len = 1;
            if ("108-01-01".equals(playCode)) {
                len = 3;
            }
            for (int i = 0; i < len; i++) {
                selections.add(createEmptySelection(10));
                optionLabels.add("0,1,2,3,4,5,6,7,8,9".split(","));
                optionViews.add(new TrendOptionView[10]);
            }

            // The mask height is 35 density units per picker row. For example, three rows at
            // density 2.0 give 210 px.
            maskParams.height = ( int ) (len * 35 * AppUtils.getScreenDensity( context ));
        }

        clearChart();
        String[] headStrs;

        // Position and distribution tabs get ten digit columns, and the open-code tab gets three.
        if (!openCodeTitle.equals(tabTitles[tab])) {
            headStrs = new String[]{"0", "1", "2", "3", "4", "5",
                    "6", "7", "8", "9"};
        } else {
            headStrs = new String[]{"开奖号", "组三", "组六"};

        }

        // The width left after the issue column is split evenly over the header count. The
        // headers, buildChartRows and the chart size all use this cellWidth, so it must be set
        // first.
        cellWidth = computeCellWidth((chartAreaWidth - issueColumnWidth) / headStrs.length);
        headerCellParams.width = cellWidth;
        addHeaderCells(headStrs, headerCellParams);

        setColumnCount(headStrs.length);
        if (omissions != null && omissions.size() > 0) {
            issueLabels.clear();
            ArrayList<ArrayList<TrendCell>> models = buildChartRows(
                    omissions, detailItems, playCode,
                    tab);
            statisticRows.clear();

            // Statistics are built only for digit tabs, because the open-code tab has no omission
            // columns.
            if (!openCodeTitle.equals(tabTitles[tab])) {
                if (statisticsEnabled) {
                    buildStatistics();
                }
            }

            if (issueLabels != null && issueLabels.size() > 0) {//标记最新一期
                // With no pending issue, the last drawn issue gets 新. Otherwise a label for the
                // issue before currentIssue is appended as an extra row with no chart cells.
                if (!hasNewIssue()) {
                    issueLabels.set(issueLabels.size() - 1,
                            issueLabels.get(issueLabels.size() - 1) + "新");
                }
            }
            if (hasNewIssue()) {
                issueLabels.add(LotteryIssueHelper.getPrevIssue(currentIssue,gameModel.gameCode) + "新");
            }

            // Four extra rows of height are reserved whenever statistics were built.
            int rowCount = issueLabels.size();
            if (statisticRows != null && statisticRows.size() > 0) {
                rowCount += 4;
            }

            maskParams.width = cellWidth * (headStrs.length);

            chartParams.width = headStrs.length * cellWidth;
            chartParams.height = rowHeight * rowCount;


            issueColumnParams.width = issueColumnWidth;
            issueColumnParams.height = rowCount * rowHeight;

            chartView.setLayoutParams(chartParams);
            issueColumnView.setLayoutParams(issueColumnParams);

            // The pending issue row is flagged only on digit tabs.
            boolean hasNew = hasNewIssue()
                    && !openCodeTitle.equals(tabTitles[tab]);


            // Trend lines are possible only for "108-01-01" with linesEnabled, and the issue
            // column gets labels but no cell rows.
            chartView.setData(models, statisticRows,
                    null,buildDrawOptions(false,
                            "108-01-01".equals(playCode)
                                    && linesEnabled, hasNew,showLabels));

            issueColumnView.setData(null, statisticRows, issueLabels,
                    buildDrawOptions(true,
                            false, hasNew,false));

            // The picker is shown on every tab, and maskLayout takes the height set when the
            // selections were last rebuilt.
            pickerPanel.setVisibility(View.VISIBLE);

            maskLayout.setLayoutParams(maskParams);
            // Picker cells always use a tenth of the chart area, independent of cellWidth. For
            // example, a chart area of 1080 with an issue column of 120 gives 96 px each.
            buildSelectionRow(0, ( int ) ((chartAreaWidth - issueColumnWidth) / 10f), false);
            if ("108-01-01".equals(playCode)) {
                buildSelectionRow(1, ( int ) ((chartAreaWidth - issueColumnWidth) / 10f),
                        false);
                buildSelectionRow(2, ( int ) ((chartAreaWidth - issueColumnWidth) / 10f),
                        false);
            }

        }
    }

    /**
     * Builds one row per omission model in list order and appends its issue label to issueLabels,
     * keeping rows and labels parallel. The distribution branch needs every code to have at least
     * three numeric entries.
     */
    private ArrayList<ArrayList<TrendCell>> buildChartRows(
            ArrayList<OmissionModel> omissionModels,
            ArrayList<ProxyModel.DetailsListItemModel> items, String playCode,
            int tab) {

        ArrayList<ArrayList<TrendCell>> models = new ArrayList<>();
        String prevOmission = "";
        int indexBall;

        if (openCodeTitle.equals(tabTitles[tab])) {
            for (int i = 0; i < omissionModels.size(); i++) {

                OmissionModel omissionModel = omissionModels.get(i);
                String[] digits = omissionModel.code.split(",");

                // component is 2 for a triple, 1 for a pair (组三), 0 for three distinct digits
                // (组六), and -1 when the code does not split into exactly three parts. For example,
                // "3,3,7" gives 1.
                int component = -1;

                if (StringUtil.isNotEmptyArray(digits) && digits.length == 3) {
                    if (digits[0].equals(digits[1]) && digits[0].equals(digits[2])) {
                        component = 2;
                    } else if (digits[0].equals(digits[1])
                            || digits[0].equals(digits[2])
                            || digits[1].equals(digits[2])) {
                        component = 1;
                    } else {
                        component = 0;
                    }
                }


                ArrayList<TrendCell> row = new ArrayList<>();

                // The first cell repeats the code with its commas. A triple or a malformed code
                // leaves both following cells empty.
                row.add(new TrendCell(StringUtil.join(digits, ","), summaryTextColor, cellWidth));

//组三
                row.add(new TrendCell(component == 1 ? "组三" : "", ballTextColor, component == 1,-13850165,
                        cellWidth));
//组六
                row.add(new TrendCell(component == 0 ? "组六" : "", ballTextColor, component == 0,-6308295,
                        cellWidth));


                models.add(row);

                issueLabels.add(LotteryIssueHelper.formatIssue(
                        omissionModel.issue,gameModel.gameCode));
            }
        }
        else if ("108-01-01".equals(playCode)) {

            int indexEnd = 0;

            // Tab 1 reads omission positions 0 to 9, tab 2 positions 10 to 19 and tab 3 positions
            // 20 to 29. Cell j stands for digit j of that position.
            if (tab - 1 == 0) {
                indexEnd = 9;
                indexBall = 0;

            } else if (tab - 1 == 1) {
                indexEnd = 19;
                indexBall = 10;

            } else if (tab - 1 == 2) {
                indexEnd = 29;
                indexBall = 20;
            } else {
                indexBall = 0;
            }

            String[] rowOmissions;
            String[] prevOmissions;


            for (int i = 0; i < omissionModels.size(); i++) {
                OmissionModel omissionModel = omissionModels.get(i);
                rowOmissions = AppUtils.splitRange(omissionModel.omission, indexBall, indexEnd);
                if (StringUtil.isNotBlank(prevOmission)) {


                    // The previous row's slice lets a digit hit on two consecutive rows get
                    // repeatBallBackground.
                    prevOmissions = AppUtils.splitRange(prevOmission, indexBall, indexEnd);
                } else {
                    // On the first row prevOmissions is all null, so no cell gets repeatBallBackground.
                    prevOmissions = new String[rowOmissions.length];
                }

                ArrayList<TrendCell> row = new ArrayList<>();

                for (int j = 0; j < rowOmissions.length; j++) {
                    TrendCell model;
                    if ("0".equals(rowOmissions[j] )) {
                        model = new TrendCell(j + "", ballTextColor,
                                true, true,
                                "0".equals(prevOmissions[j]) ? repeatBallBackground
                                        : ballBackground,cellWidth);
                    } else {
                        model = new TrendCell(rowOmissions[j] + "",omissionTextColor,cellWidth);
                    }

                    row.add(model);
                    // Each digit column passes its current and previous omission, its index, the
                    // row total and the row index.
                    countOmission(rowOmissions[j], prevOmissions[j], j, omissionModels.size(), i);
                }


                models.add(row);
                issueLabels.add(LotteryIssueHelper.formatIssue(
                        omissionModel.issue,gameModel.gameCode));
                // Becomes the previous row for the next iteration.
                prevOmission = omissionModel.omission;
            }
        }
        else {

            // The distribution tab reads positions 30 to 39, one per digit from 0 to 9.
            indexBall = 30;
            int endIndex = 39;
            String[] rowOmissions;
            String[] prevOmissions;


            for (int i = 0; i < omissionModels.size(); i++) {

                OmissionModel omissionModel = omissionModels.get(i);
                String[] opencode = omissionModel.code.split(",");
                rowOmissions = AppUtils.splitRange(omissionModel.omission, indexBall, endIndex);
                if (StringUtil.isNotBlank(prevOmission)) {


                    prevOmissions = AppUtils.splitRange(prevOmission, indexBall, endIndex);
                } else {
                    prevOmissions = new String[rowOmissions.length];
                }


                // The digit that appears at least twice, or -1 when all differ. Digits equal the
                // column indexes, so no offset is needed; for example, "6,1,6" marks column 6.
                int twoSameBall = -1;
                if (opencode[0].equals(opencode[1])
                        || opencode[0].equals(opencode[2])) {
                    twoSameBall = Integer.valueOf(opencode[0]);
                } else if (opencode[1].equals(opencode[2])) {
                    twoSameBall = Integer.valueOf(opencode[1]);
                }

                ArrayList<TrendCell> row = new ArrayList<>();

                for (int j = 0; j < rowOmissions.length; j++) {
                    TrendCell model;
                    if ("0".equals(rowOmissions[j] )) {
                        if (j == twoSameBall) {

                            // sameCount is 3 for a triple such as "2,2,2", and 2 for a pair.
                            int sameCount = 2;
                            if (opencode[0].equals(opencode[1])
                                    && opencode[0].equals(opencode[2])
                                    && opencode[1].equals(opencode[2])) {
                                sameCount = 3;
                            } else if (opencode[0].equals(opencode[1])
                                    || opencode[0].equals(opencode[2])
                                    || opencode[1].equals(opencode[2])) {
                                sameCount = 2;
                            }

                            model = new TrendCell(j + "", ballTextColor,
                                    false, true,
                                    "0".equals(prevOmissions[j]) ? repeatBallBackground
                                            : ballBackground, cellWidth,sameCount,-12766);
                        } else {
                            model = new TrendCell(j + "", ballTextColor,
                                    false, true,
                                    "0".equals(prevOmissions[j]) ? repeatBallBackground
                                            : ballBackground, cellWidth);
                        }

                    } else {
                        // A non-zero entry shows the omission count itself.
                        model = new TrendCell(rowOmissions[j] + "",omissionTextColor,cellWidth);
                    }

                    row.add(model);
                    countOmission(rowOmissions[j], prevOmissions[j], j, omissionModels.size(), i);

                }

                models.add(row);
                issueLabels.add(LotteryIssueHelper.formatIssue(
                        omissionModel.issue,gameModel.gameCode));
                prevOmission = omissionModel.omission;
            }
        }


        return models;
    }


    @Override
    protected void broadcastBallChoice(String playCode) {
        // Joins each position's non-blank digits with commas and separates the positions with "|".
        // For example, picks {1,5}, {0} and none across three positions give "1,5|0|".
        String codes = "";
        for (int j = 0; j < selections.size(); j++) {

            String[] chosen = selections.get(j);

            String code = "";
            for (int i = 0; i < chosen.length; i++) {
                if (StringUtil.isNotBlank(chosen[i])) {
                    code += "," + chosen[i];
                }
            }
            // The leading comma is cut off only when at least one digit was picked, so an empty
            // position stays an empty string.
            if (StringUtil.isNotBlank(code)) {
                code = code.substring(1);
            }
            codes += code + (j == selections.size() - 1 ? "" : "|");
        }


        // The broadcast carries the joined codes together with the play code that was passed in.
        Intent intent = new Intent("com.toujiang.lottery.msg");
        intent.putExtra("action", "ballviewchoose");
        intent.putExtra("number", codes);
        intent.putExtra("playcode", playCode);
        context.sendBroadcast(intent);
    }

}

/*
 * Draws the trend chart for a lottery with three tabs: a summary of each draw (numbers, span, zone
 * ratio, odd/even ratio), the front zone 1–35 and the back zone 1–12. drawChart resets the two
 * selection rows when flagged, sizes cells from the free width and adds headers; buildChartCells
 * then turns the omission list into one row of cells per issue. drawChart sizes chartView and
 * issueColumnView from those rows, hands them the data and, on zone tabs, builds a number-picker
 * row. broadcastBallChoice joins the picked numbers of both rows and sends them as a broadcast.
 */
package cai88.dlt;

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
 * 大乐透走势图
 */
public class TrendChartsDaletouActivity extends TrendChartsActivity {
	private String summaryLabel;
	/**
	 * Header layout for the summary tab's draw-number column: initTabTitles creates it at width 0
	 * and height rowHeight, and drawChart widens it to three cells.
	 */
	private LinearLayout.LayoutParams cellLayoutParams;
	private String frontZoneLabel;
	private String backZoneLabel;
	/**
	 * Number range of the current zone tab: 1–35 front, 1–12 back, both 0 on the summary tab.
	 */
	private int rangeMin = 0;
	private int rangeMax = 0;

	{
		// This initializer runs before initTabTitles copies these labels into tabTitles. Tabs are
		// identified by comparing tabTitles entries with these exact strings.
		rangeMin = 0;
		rangeMax = 0;
		frontZoneLabel = "前区";
		backZoneLabel = "后区";
		summaryLabel = "综合指数";
	}

	@Override
	protected void initTabTitles() {
		// Order matters: drawChart passes tab - 1 to buildSelectionRow, so front (tab 1) maps to
		// selection row 0 and back (tab 2) to row 1.
		tabTitles = new String[] {summaryLabel,frontZoneLabel,backZoneLabel};
		cellLayoutParams = new LinearLayout.LayoutParams(0, rowHeight);
	}
	
	@Override
    protected void drawChart(int tab) {
		String headers[];
		String columnLabels[];

		// Selection state holds two rows in fixed order, front (35 numbers) then back (12).
		// buildSelectionRow and broadcastBallChoice index them as 0 and 1.
		if (needResetSelection){
			needResetSelection = false;
			selections.clear();
			optionLabels.clear();
			selections.add(createEmptySelection(35));
			selections.add(createEmptySelection(12));
			// Option labels are two-digit and zero-padded, like the column headers.
			optionLabels.add("01,02,03,04,05,06,07,08,09,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35".split(","));
			optionLabels.add("01,02,03,04,05,06,07,08,09,10,11,12".split(","));
		}
		clearChart();
		// ballType stays 0 except on the back-zone tab, where it is 2.
		ballType = 0;
		if(summaryLabel.equals(tabTitles[tab]))
        {
			columnLabels = new String[4];
			columnLabels[0] = "开奖号码";
			columnLabels[1] = "跨度";
			columnLabels[2] = "区间比";
			columnLabels[3] = "奇偶比";
        } else
        {
        	rangeMin = 0;
        	rangeMax = 0;
            if(frontZoneLabel.equals(tabTitles[tab]))
            {
            	rangeMin = 1;
            	rangeMax = 35;
            }
            else
            if(backZoneLabel.equals(tabTitles[tab]))
            {
            	ballType = 2;
            	rangeMin = 1;
            	rangeMax = 12;
            }
            // Front gives 35 - 1 + 1 = 35 columns, back 12; numbers under 10 get a leading zero,
            // so 7 becomes 07.
            columnLabels = new String[(rangeMax - rangeMin) + 1];
            for(int i = 0; i < columnLabels.length; i++)
            {
                int number = rangeMin + i;
                columnLabels[i] = (number < 10 ? "0" : "") + number;
            }

        }
        int columnCount;
        // In portrait any tab with more than 11 numbers is sized as if it had 11, while the chart
        // spans columnLabels.length cells of that width, so the front tab is 35 cells sized for 11
        // and wider than the free area.
        if(columnLabels.length > 11 && !isLandscape())
            columnCount = 11;
        else
            columnCount = columnLabels.length;
        if(summaryLabel.equals(tabTitles[tab]))
        {
            // The draw-number column spans three cells, plus three stat columns, hence columnCount + 2 = 6
            // divisions. Example: 980 px free / 6 = 163 before computeCellWidth.
            cellWidth = computeCellWidth((chartAreaWidth - issueColumnWidth) / (columnCount + 2));
            cellLayoutParams.width = cellWidth * 3;
        } else
        {
            // Example: 980 px free over 11 columns gives 89 before computeCellWidth.
            cellWidth = computeCellWidth((chartAreaWidth - issueColumnWidth) / columnCount);
        }
        scalePercent = 1.0F;
        // Example: height 1080, width 1920, 35 columns: 1080 / 35 ≈ 30.9 over 1920 / 11 ≈ 174.5
        // gives about 0.18.
        if(columnLabels.length > 11 && isLandscape())
        {
            // scale = (screen height / columnCount) / (screen width / 11). The cap below keeps it at most
            // 1, so it never enlarges.
            scalePercent = AppUtils.getScreenHeight(context) / (float)columnCount / (AppUtils.getScreenWidth(context) / 11F);
        }
        scalePercent = scalePercent <= 1.0F ? scalePercent : 1.0F;
        headerCellParams.width = cellWidth;
        // Uses the full label count, not the capped columnCount.
        setColumnCount(columnLabels.length);
        if(summaryLabel.equals(tabTitles[tab]))
        {
            // Summary headers come in two calls: one triple-width draw-number cell with
            // cellLayoutParams, then three single-width stat cells.
            headers = new String[1];
            headers[0] = "开奖号码";
            addHeaderCells(headers, cellLayoutParams);
            headers = new String[3];
            headers[0] = "跨度";
            headers[1] = "区间比";
            headers[2] = "奇偶比";
            addHeaderCells(headers, headerCellParams);
        } else
        {
            addHeaderCells(columnLabels, headerCellParams);
        }
        // With no omission data only the headers are drawn.
        if(omissions != null && omissions.size() > 0)
        {
			issueLabels.clear();
            ArrayList<ArrayList<TrendCell>> chartCellList = buildChartCells(omissions, chartTitle, tab);
			statisticRows.clear();
            if(statisticsEnabled && !summaryLabel.equals(tabTitles[tab]))
            {
                buildStatistics();
            }
			// Without a new issue, the last row's label gets the 新 mark; with one, an extra label
			// for the issue before currentIssue is appended, so issueLabels then has one more
			// entry than there are cell rows.
			if (issueLabels != null && issueLabels.size() > 0 && !hasNewIssue()) {
				issueLabels.set(issueLabels.size() - 1, issueLabels
						.get(issueLabels.size() - 1)
						+ "新");
			}
			if (hasNewIssue()) {
				issueLabels.add(LotteryIssueHelper.getPrevIssue(currentIssue, gameModel.gameCode)
						+ "新");
			}
			// Example: 30 issues plus a new-issue label make 31 labels; with statistics k is 35,
			// so both views are 35 rows tall.
			int j = issueLabels.size();
			int k = 0;
			// Four extra rows are reserved when statisticRows has entries, so height =
			// rowHeight * (labels + 4).
			if (statisticRows != null && statisticRows.size() > 0)
				k = 4;
			k = j + k;
			if (summaryLabel.equals(tabTitles[tab])) {
				// Summary: 4 labels + 2 = 6 cells, matching the three-cell draw column plus three
				// stat columns.
				maskParams.width = (columnLabels.length + 2)
						* cellWidth;
				chartParams.width = (columnLabels.length + 2)
						* cellWidth;
			} else {
				maskParams.width = columnLabels.length
						* cellWidth;
				chartParams.width = columnLabels.length
						* cellWidth;
			}
			chartParams.height = rowHeight * k;
            issueColumnParams.width = issueColumnWidth;
			issueColumnParams.height = k * rowHeight;
            chartView.setLayoutParams(chartParams);
            issueColumnView.setLayoutParams(issueColumnParams);
			boolean hasNew = hasNewIssue();
			chartView.setPercent(scalePercent);
			if (summaryLabel.equals(tabTitles[tab])) {
				// The summary tab passes no statistic rows, false where zone tabs pass
				// linesEnabled, and true where they pass showLabels.
				chartView.setData(chartCellList, null, null,
						buildDrawOptions(false, false, hasNew, true));
				issueColumnView.setData(null, null, issueLabels, buildDrawOptions(true, false,
						hasNew, false));
			} else {
				chartView.setData(chartCellList, statisticRows, null,
						buildDrawOptions(false, linesEnabled, hasNew,
								showLabels));
				issueColumnView.setData(null, statisticRows, issueLabels, buildDrawOptions(true, false,
						hasNew, false));
			}
            if(summaryLabel.equals(tabTitles[tab]))
            {
                // The picker is hidden on the summary tab; zone tabs rebuild its rows and size the
                // mask to the zone's columns.
                this.pickerPanel.setVisibility(View.GONE);
            } else
            {
                this.pickerRows.removeAllViews();
            	maskParams.width = columnLabels.length * cellWidth;
            	this.maskLayout.setLayoutParams(maskParams);	
                buildSelectionRow(tab - 1, cellWidth, false);
            }
			
		}
    }

	/**
	 * Builds one row of cells per issue and appends that issue's label to issueLabels, so the two
	 * stay aligned by index.
	 */
	private ArrayList<ArrayList<TrendCell>> buildChartCells(
			ArrayList<OmissionModel> chartDataList, String title, int tabIndex) {
		ArrayList<ArrayList<TrendCell>> chartCellList = new ArrayList<ArrayList<TrendCell>>();
		if (summaryLabel.equals(tabTitles[tabIndex])) {
			
			for (int i = 0; i < chartDataList.size(); i++) {
				OmissionModel model = chartDataList.get(i);
				ArrayList<TrendCell> models = new ArrayList<TrendCell>();
				String sourceCode = model.code;
				// Both + and | become # so only the part before the first separator, the front
				// numbers, is used. Example 03,11,19,27,33+05,09: span 33 - 3 = 30, zones 2:1:2
				// (03 and 11 up to 12, 19 in 13–24, the rest above), odd/even 5:0.
				String newCode = sourceCode.replace("+", "#").replace("|", "#");
				String codes[] = newCode.split("#")[0].split(",");
				// A code part that isn't a comma list of integers throws NumberFormatException,
				// which neither this method nor drawChart catches.
				int maxValue = Integer.valueOf(codes[0]);
				int minValue = Integer.valueOf(codes[0]);
				int zeroCount = 0;
				int oneCount = 0;
				int twoCount = 0;
				int singleCount = 0;
				for (int k2 = 0; k2 < codes.length; k2++) {
					int code = Integer.valueOf(codes[k2]);
					if (code < minValue) {
						minValue = code;
					}
					if (code > maxValue) {
						maxValue = code;
					}
					// Numbers above 24 are not counted here; the third ratio term is derived as
					// the remainder.
					if (code <= 12) {
						zeroCount += 1;
					} else if (code >= 13 && code <= 24) {
						oneCount += 1;
					}
					if (code % 2 == 1) {
						singleCount += 1;
					}
					
				}
				models.add(new TrendCell(model.code, summaryTextColor, cellWidth * 3, true));
				String span = (maxValue - minValue) + "";
				models.add(new TrendCell(span, summaryTextColor, cellWidth));
				String rate = zeroCount + ":" + oneCount + ":"
						+ (codes.length - zeroCount - oneCount);
				models.add(new TrendCell(rate, summaryTextColor, cellWidth));
				models.add(new TrendCell(singleCount + ":"
						+ (codes.length - singleCount), summaryTextColor, cellWidth));
				chartCellList.add(models);
				issueLabels.add(LotteryIssueHelper.formatIssue(model.issue, gameModel.gameCode));
			}
			
		} else {
			String lastCode = "";
		    // Background is chosen once per call, by tab.
		    ballBackground = backZoneLabel.equals(tabTitles[tabIndex]) ? backBallBackground : frontBallBackground;
			for (int i = 0; i < chartDataList.size(); i++) {
				ArrayList<TrendCell> models = new ArrayList<TrendCell>();
				OmissionModel model = chartDataList.get(i);
				int startFrom = 0;
				int endTo = 0;
				if (frontZoneLabel.equals(tabTitles[tabIndex])) {
					startFrom = 0;
					endTo = 34;

				} else if (backZoneLabel.equals(tabTitles[tabIndex])) {
					// The index pairs 0–34 and 35–46 match the 35 front and 12 back numbers. Ball
					// labels start from rangeMin, which drawChart sets first.
					startFrom = 35;
					endTo = 46;
				}
				String[] codes = AppUtils.splitRange(model.omission, startFrom, endTo);
				// On the first row lastCodes holds only nulls, so no cell gets the repeat
				// background and countOmission receives null as the previous value.
				String[] lastCodes = new String[codes.length];
				if (StringUtil.isNotBlank(lastCode)) {
					lastCodes = AppUtils.splitRange(lastCode, startFrom, endTo);
				}
				int num2 = rangeMin;
				for (int k = 0; k < codes.length; k++) {
					TrendCell cell = null;
					if ("0".equals(codes[k])) {
						// 遗漏为0表示本期开出该号码，上期也开出时使用连号背景
						cell = new TrendCell(((num2 < 10) ? "0" : "") + num2,
								ballTextColor, false, true,
								("0".equals(lastCodes[k])) ? repeatBallBackground : ballBackground, cellWidth);
					} else {
						cell = new TrendCell(String.valueOf(codes[k]), omissionTextColor, cellWidth);
					}
					num2++;
					models.add(cell);
					// Called once per cell with the current and previous omission, the column
					// index, the total row count and the row index.
					countOmission(codes[k], lastCodes[k], k, chartDataList.size(), i);
				}
				chartCellList.add(models);
				issueLabels.add(LotteryIssueHelper.formatIssue(model.issue, gameModel.gameCode));
				// Kept so the next row can tell which numbers repeat.
				lastCode = model.omission;
			}
		}
		return chartCellList;
	}

	@Override
	protected void broadcastBallChoice(String playCode)
    {
		String choiceNum =  "";
        // Fewer than two rows leaves number empty. Otherwise the non-blank entries of each row are
        // comma-joined and the rows joined by |, e.g. front 01,05 and back 03 give 01,05|03; with
        // nothing picked the text is just |.
        if(selections != null && selections.size() >= 2)
        {
            String allObj0[] = selections.get(0);
			String onchoice0 = "";
            for(int j = 0; j < allObj0.length; j++)
            {
				String code = allObj0[j];
				if (StringUtil.isNotBlank(code)) {
					onchoice0 += "," + code;
				}
            }
			if (StringUtil.isNotBlank(onchoice0)) {
				onchoice0 = onchoice0.substring(1);
			}
			onchoice0 += "|";
			String allObj1[] = selections.get(1);
			String onchoice1 = "";
            for(int j = 0; j < allObj1.length; j++)
            {
            	String code = allObj1[j];
            	if (StringUtil.isNotBlank(code)) {
					onchoice1 += "," + code;
				}
            }
            if (StringUtil.isNotBlank(onchoice1)) {
            	onchoice1 = onchoice1.substring(1);
			}
            choiceNum = onchoice0 + onchoice1;
        }
        // Receivers tell this message apart by the action extra ballviewchoose; playcode is passed
        // through unchanged.
        Intent intent = new Intent("com.toujiang.lottery.msg");
        intent.putExtra("action","ballviewchoose");
        intent.putExtra("number", choiceNum);
        intent.putExtra("playcode", playCode);
        context.sendBroadcast(intent);
    }
}

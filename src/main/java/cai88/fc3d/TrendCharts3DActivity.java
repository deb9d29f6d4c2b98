/*
 * Draws the trend chart for a three-digit draw game: an open-number tab plus either three
 * per-position tabs or one combined distribution tab, chosen by playCode. drawChart rebuilds the
 * picker rows when needResetSelection is set, adds header cells, then calls buildTrendRows, which
 * returns the cell rows and also fills issueLabels and calls countOmission for every cell. Only
 * after that do statistics, the "新" issue mark, row counts and view sizes get computed, so that
 * order must be kept. broadcastBallChoice turns the picker selections into a single token and
 * sends it out as a broadcast Intent.
 */
package cai88.fc3d;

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

//福彩3D走势图。
public class TrendCharts3DActivity extends TrendChartsActivity {

	/**
	 * Tab title used to recognise the open-number page; drawChart and buildTrendRows compare
	 * tabTitles[pageIndex] against it instead of using a fixed index.
	 */
	String openNumberLabel = "开奖号码";

	@Override
	protected void initTabTitles() {
		// Direct pick gets one tab per digit position, so pageIndex 1..3 map to hundreds, tens and
		// units in buildTrendRows; any other code shares one distribution tab.
		if ("002-01-01".equals(playCode)) {// 直选
			tabTitles = new String[] { openNumberLabel, "百位", "十位", "个位" };
		} else {
			tabTitles = new String[] { openNumberLabel, "号码分布" };
		}
	}

	@Override
	protected void drawChart(int pageIndex) {
		// Selection rows are built once per needResetSelection. positions is the number of ten-digit rows: one
		// per position for "002-01-01", otherwise one.
		if (needResetSelection) {
			needResetSelection = false;
			int positions;
			selections.clear();
			optionLabels.clear();
			if ("002-01-01".equals(playCode)) {// 直选
				positions = 3;
			} else {
				positions = 1;
			}
			for (int i = 0; i < positions; i++) {
				selections.add(createEmptySelection(10));
				optionLabels.add("0,1,2,3,4,5,6,7,8,9".split(","));
				// One view slot per option, ten per row, matching the ten labels added just above.
				optionViews.add(new TrendOptionView[10]);
			}

			// Picker mask height is 35 dp per row, scaled by screen density; e.g. 3 rows at
			// density 2.0 gives 3*35*2 = 210 px.
			maskParams.height = (int) (positions * 35 * AppUtils.getScreenDensity(context));
		}
		clearChart();
		String[] header = null;
		// Trend tabs show the ten digits 0-9 as columns; the open-number tab shows six summary
		// columns matching the six cells built per row in buildTrendRows.
		if (!openNumberLabel.equals(tabTitles[pageIndex])) {
			header = "0,1,2,3,4,5,6,7,8,9".split(",");
		} else {
			header = ("开奖号,组三,组六,试机号,组三,组六").split(",");
		}
		// 开奖号 组三 组六 试机号 组三 组六
		cellWidth = computeCellWidth(((chartAreaWidth - issueColumnWidth) / header.length));
		// Cell width comes from the chart area minus the issue column, split across the header
		// columns; e.g. (1080 - 180) / 6 = 150 is what goes into computeCellWidth for the
		// open-number tab.
		headerCellParams.width = cellWidth;
		addHeaderCells(header, headerCellParams);
		setColumnCount(header.length);
		// The open-number tab reads detailItems and trend tabs read omissions. With no
		// data the page keeps the reset layout.
		boolean hasData = openNumberLabel.equals(tabTitles[pageIndex]) ? detailItems != null && detailItems.size() > 0
				: omissions != null && omissions.size() > 0;
		if (hasData) {
			// issueLabels is cleared here because buildTrendRows appends one label per row it
			// builds.
			issueLabels.clear();
			ArrayList<ArrayList<TrendCell>> rowsList = buildTrendRows(omissions, detailItems, playCode, pageIndex);
			statisticRows.clear();

			// Statistics rows exist only on trend tabs, and only after buildTrendRows has run
			// countOmission over all rows.
			if (!openNumberLabel.equals(tabTitles[pageIndex]) && statisticsEnabled) {
				buildStatistics();
			}
			// With no pending new issue, the newest row's label gets "新" appended; otherwise an
			// extra label for the issue before currentIssue is appended, which adds one more row
			// to rowCount.
			if (issueLabels != null && issueLabels.size() > 0 && !hasNewIssue()) {
				issueLabels.set(issueLabels.size() - 1, issueLabels.get(issueLabels.size() - 1) + "新");
			}
			if (hasNewIssue()) {
				issueLabels.add(LotteryIssueHelper.getPrevIssue(currentIssue, gameModel.gameCode) + "新");
			}
			int rowCount;
			// Four extra rows are reserved whenever statisticRows has entries.
			if (statisticRows != null && statisticRows.size() > 0) {
				// e.g. 30 issue labels plus statistics gives 34 rows of rowHeight for both the
				// chart and the issue column.
				rowCount = 4 + issueLabels.size();
			} else {
				rowCount = issueLabels.size();
			}
			int widthLength = header.length;

			maskParams.width = cellWidth * widthLength;
			chartParams.width = widthLength * cellWidth;
			chartParams.height = rowHeight * rowCount;
			issueColumnParams.width = issueColumnWidth;
			issueColumnParams.height = rowCount * rowHeight;
			chartView.setLayoutParams(chartParams);
			issueColumnView.setLayoutParams(issueColumnParams);

			// The new-issue flag is passed only on trend tabs; on the open-number tab both views
			// get false.
			boolean hasNew = hasNewIssue() && !openNumberLabel.equals(tabTitles[pageIndex]);
			chartView.setData(rowsList, statisticRows, null,
					buildDrawOptions(false, "002-01-01".equals(playCode) && linesEnabled, hasNew, showLabels));

			issueColumnView.setData(null, statisticRows, issueLabels, buildDrawOptions(true, false, hasNew, false));
			pickerPanel.setVisibility(View.VISIBLE);
			maskLayout.setLayoutParams(maskParams);
			// Each picker row spreads ten options over the chart width; rows 1 and 2 exist only
			// for direct pick, matching positions = 3 above.
			buildSelectionRow(0, (int) ((chartAreaWidth - issueColumnWidth) / 10F), false);
			if ("002-01-01".equals(playCode)) {
				buildSelectionRow(1, (int) ((chartAreaWidth - issueColumnWidth) / 10F), false);
				buildSelectionRow(2, (int) ((chartAreaWidth - issueColumnWidth) / 10F), false);
			}

		}
	}

	/**
	 * 根据开奖号码或遗漏数据构建走势图各行单元格
	 */
	private ArrayList<ArrayList<TrendCell>> buildTrendRows(ArrayList<OmissionModel> openSource, ArrayList<ProxyModel.DetailsListItemModel> details,
			String code, int pageIndex) {
		// 根据不同的玩法构建走势图cell。
		ArrayList<ArrayList<TrendCell>> rows = new ArrayList<ArrayList<TrendCell>>();
		// Omission string of the previous row. It is empty for the first row, which then compares
		// against an all-null array and never gets repeatBallBackground.
		String prevOmiss = "";
		// 开奖号码
		if (openNumberLabel.equals(tabTitles[pageIndex])) {
			// Pattern of the draw number: 2 for three equal digits, 1 for a pair, 0 for all
			// different, -1 when BaseCode is not exactly three characters.
			int dh = 0;// 2 三个相同，1 组三，0 组六，-1 无号码
			int dx = 0;
			for (int i = 0; i < details.size(); i++) {
				ProxyModel.DetailsListItemModel detail = details.get(i);
				String[] dss = { "", "", "" };
				String[] para = { "", "", "" };
				dh = -1;
				dx = -1;
				if (StringUtil.isNotBlank(detail.BaseCode) && detail.BaseCode.length() == 3) {
					dss[0] = detail.BaseCode.substring(0, 1);
					dss[1] = detail.BaseCode.substring(1, 2);
					dss[2] = detail.BaseCode.substring(2);
					// e.g. "111" gives dh = 2, "112" gives dh = 1 and "123" gives dh = 0; with dh
					// = 2 neither the 组三 nor the 组六 cell is highlighted.
					if (dss[0].equals(dss[1]) && dss[0].equals(dss[2]))
					{
						dh = 2;
					} else if (dss[0].equals(dss[1]) || dss[0].equals(dss[2]) || dss[1].equals(dss[2])) {
						dh = 1;
					} else {
						dh = 0;
					}
				}

				// The test number in SpecialCode is read as three comma-separated parts and
				// classified the same way into dx; e.g. "3,3,5" gives dx = 1.
				if (StringUtil.isNotBlank(detail.SpecialCode) && detail.SpecialCode.split(",").length == 3) {
					para = detail.SpecialCode.split(",");
					if (para[0].equals(para[1]) && para[0].equals(para[2])) {
						dx = 2;
					} else if (para[0].equals(para[1]) || para[0].equals(para[2]) || para[1].equals(para[2])) {
						dx = 1;
					} else {
						dx = 0;
					}
				}
				ArrayList<TrendCell> rowCells = new ArrayList<TrendCell>();
				rowCells.add(new TrendCell(StringUtil.join(dss, ","), summaryTextColor, cellWidth));
				rowCells.add(new TrendCell(dh == 1 ? "组三" : "", ballTextColor, dh == 1, 0xFF2CA9CB, cellWidth));
				rowCells.add(new TrendCell(dh == 0 ? "组六" : "", ballTextColor, dh == 0, 0xFF9FBE39, cellWidth));
				rowCells.add(new TrendCell(detail.SpecialCode, summaryTextColor, cellWidth));
				rowCells.add(new TrendCell(dx == 1 ? "组三" : "", ballTextColor, dx == 1, 0xFF2CA9CB, cellWidth));
				rowCells.add(new TrendCell(dx == 0 ? "组六" : "", ballTextColor, dx == 0, 0xFF9FBE39, cellWidth));
				rows.add(rowCells);
				issueLabels.add(LotteryIssueHelper.formatIssue(detail.IssueNumber, gameModel.gameCode));
			}
		}
		// 走势图
		else {
			// 直选分为百位十位个位，组选不分
			if ("002-01-01".equals(code)) {
				int minValue = 0;
				int maxValue = 0;

				// pageIndex 0 is the open-number tab, so trend pages 1..3 select the index ranges
				// 0-9, 10-19 and 20-29 passed to AppUtils.splitRange for hundreds, tens and units.
				switch (pageIndex - 1) {
				case 0:
					minValue = 0;
					maxValue = 9;
					break;
				case 1:
					minValue = 10;
					maxValue = 19;
					break;
				case 2:
					minValue = 20;
					maxValue = 29;
					break;
				}

				for (int i = 0; i < openSource.size(); i++) {
					String[] splitOmissBuffer = null;
					String[] splitHotOmissBuffer = null;

					OmissionModel omi = openSource.get(i);
					splitOmissBuffer = AppUtils.splitRange(omi.omission, minValue, maxValue);

					if (StringUtil.isNotBlank(prevOmiss)) {
						splitHotOmissBuffer = AppUtils.splitRange(prevOmiss, minValue, maxValue);
					} else {
						// On the first row the previous values are all null, so no cell can match
						// "0" and none gets repeatBallBackground.
						splitHotOmissBuffer = new String[splitOmissBuffer.length];
					}

					ArrayList<TrendCell> subList = new ArrayList<TrendCell>();
					for (int k = 0; k < splitOmissBuffer.length; k++) {
						// 遗漏为0用圆代替
						TrendCell trendCell = null;
						// A zero in both this row and the previous one selects repeatBallBackground.
						if ("0".equals(splitOmissBuffer[k])) {
							trendCell = new TrendCell(k + "", ballTextColor, true, true,
									"0".equals(splitHotOmissBuffer[k]) ? repeatBallBackground : ballBackground, cellWidth);
						} else {
							trendCell = new TrendCell(String.valueOf(splitOmissBuffer[k]), omissionTextColor, cellWidth);
						}

						subList.add(trendCell);
						// countOmission gets the current and previous value of column k, plus the
						// total row count and this row's index.
						countOmission(splitOmissBuffer[k], splitHotOmissBuffer[k], k, openSource.size(), i);
					}
					rows.add(subList);
					issueLabels.add(LotteryIssueHelper.formatIssue(omi.issue, gameModel.gameCode));
					// The full omission string is kept, so the next row slices the same range out
					// of it.
					prevOmiss = omi.omission;
				}
			} else {
				for (int i = 0; i < openSource.size(); i++) {
					String[] splitHotOmissBuffer = null;

					OmissionModel omi = openSource.get(i);
					String[] split = omi.code.split(",");
					// The combined distribution reads the range 30-39 of the omission string, one
					// value per digit 0-9.
					String[] splitOmissBuffer = AppUtils.splitRange(omi.omission, 30, 39);
					if (StringUtil.isNotBlank(prevOmiss)) {
						splitHotOmissBuffer = AppUtils.splitRange(prevOmiss, 30, 39);
					} else {
						splitHotOmissBuffer = new String[splitOmissBuffer.length];
					}

					// 开奖号码中有重复的数字时标记该数字
					int bgNumber = -1;
					// bgNumber is the digit that appears at least twice in the draw: "3,5,3" or
					// "3,3,5" give 3, "5,3,3" gives 3, "1,2,3" gives -1. omi.code must split into
					// at least three parts.
					if (!split[0].equals(split[1]) && !split[0].equals(split[2])) {
						if (split[1].equals(split[2])) {
							bgNumber = Integer.valueOf(split[1]);
						}
					} else {
						bgNumber = Integer.valueOf(split[0]);
					}

					ArrayList<TrendCell> subList = new ArrayList<TrendCell>();
					for (int k = 0; k < splitOmissBuffer.length; k++) {
						// 遗漏为0用圆代替
						TrendCell textItem = null;
						if ("0".equals(splitOmissBuffer[k])) {
							if (k == bgNumber) {
								int shapeLevel = 2;
								// All three digits equal (e.g. "7,7,7") raises the shape level
								// from 2 to 3 for that digit's ball.
								if (split[0].equals(split[1]) && split[0].equals(split[2]) && split[1].equals(split[2])) {
									shapeLevel = 3;
								}
								textItem = new TrendCell(k + "", ballTextColor, false, true,
										"0".equals(splitHotOmissBuffer[k]) ? repeatBallBackground : ballBackground, cellWidth,
										shapeLevel, 0xFFFFCE22);
							} else {
								textItem = new TrendCell(k + "", ballTextColor, false, true,
										"0".equals(splitHotOmissBuffer[k]) ? repeatBallBackground : ballBackground, cellWidth);
							}

						} else {
							textItem = new TrendCell(String.valueOf(splitOmissBuffer[k]), omissionTextColor, cellWidth);
						}

						subList.add(textItem);
						countOmission(splitOmissBuffer[k], splitHotOmissBuffer[k], k, openSource.size(), i);
					}
					rows.add(subList);
					issueLabels.add(LotteryIssueHelper.formatIssue(omi.issue, gameModel.gameCode));
					prevOmiss = omi.omission;
				}
			}
		}
		return rows;
	}

	@Override
	protected void broadcastBallChoice(String playCode) {
		String token = "";
		for (int i = 0; i < selections.size(); i++) {
			{
				String[] subList = selections.get(i);
				String subToken = "";
				for (int j = 0; j < subList.length; j++) {
					String cellToken = subList[j];
					if (StringUtil.isNotBlank(cellToken)) {
						subToken += "," + cellToken;
					}
				}
				// Rows are joined by "|" and the non-blank values in a row by ","; e.g. rows
				// {"1","5"}, {}, {"9"} give "1,5||9". The leading comma is dropped with
				// substring(1).
				token += (StringUtil.isNotBlank(subToken) ? subToken.substring(1) : "") + (i == selections.size() - 1 ? "" : "|");
			}
		}

		// The token and play code travel as the "number" and "playcode" extras, with action
		// "ballviewchoose".
		Intent i = new Intent("com.toujiang.lottery.msg");
		i.putExtra("action", "ballviewchoose");
		i.putExtra("number", token);
		i.putExtra("playcode", playCode);
		context.sendBroadcast(i);
	}
}

/*
 * Draws the trend chart for a twenty-number draw game with two tabs: a distribution tab first and
 * the open-number tab second. drawChart rebuilds one to three picker rows of twenty options
 * depending on the play code, sets up the header and cell width, and, when omissions has data,
 * calls buildTrendRows. buildTrendRows fills issueLabels and runs countOmission before statistics,
 * labels and view sizes are computed. It picks an omission slice per play type: 0-19 for pick-one,
 * the smallest of the slices 0-19, 20-39 and 40-59 for pick-three-front, and 160-179 otherwise.
 * Options preset to "-1" in the picker are left out of the token that broadcastBallChoice sends.
 */
package cai88.klsf;

import android.content.Intent;

import cai88.common.AppUtils;
import cai88.common.LotteryIssueHelper;
import cai88.common.LotteryPlayCodes;
import cai88.common.StringUtil;
import cai88.common.TrendChartsActivity;
import cai88.entities.OmissionModel;
import cai88.entities.TrendCell;
import cai88.views.TrendOptionView;

import java.util.ArrayList;

// 快乐10分
public class TrendChartsKlsfActivity extends TrendChartsActivity {
	private String openNumberLabel = "开奖号码";

	@Override
	protected void initTabTitles() {
		// 猜一号
		if (LotteryPlayCodes.isPickOneNumber(playCode) || LotteryPlayCodes.isPickOneRed(playCode)) {
			// Pick-one play codes label the trend tab "前一"; all others use "号码分布". The open-number
			// tab is always at index 1.
			tabTitles = new String[] { "前一", openNumberLabel, };
		} else {
			tabTitles = new String[] { "号码分布", openNumberLabel };
		}
	}

	@Override
	protected void drawChart(int pageIndex) {
		if (needResetSelection) {
			needResetSelection = false;
			int positions = 1;// 默认1行
			selections.clear();
			optionLabels.clear();
			// Unlike the per-row arrays, labelText is also reset so a previous choice summary is
			// not left on screen.
			optionViews.clear();
			labelText.setText("");
			// 选二
			if (LotteryPlayCodes.isPickTwoStraight(playCode)) {
				positions = 2;
			}
			// 选三
			else if (LotteryPlayCodes.isPickThreeFrontStraight(playCode)) {
				positions = 3;
			}
			String optionText = "";
			// Builds the zero-padded option list "01,02,...,20" used for every picker row and for
			// the trend header.
			for (int i = 1; i <= 20; i++) {
				optionText += "," + (i < 10 ? "0" + i : i);
			}
			optionText = optionText.substring(1);
			for (int i = 0; i < positions; i++) {
				selections.add(createEmptySelection(20));
				optionLabels.add(optionText.split(","));
				optionViews.add(new TrendOptionView[20]);
			}
			// 猜选一
			if (LotteryPlayCodes.isPickOneRed(playCode)) {
				// Pick-one-red presets options 01-18 to "-1", leaving only 19 and 20 selectable.
				// Pick-one-number presets 19 and 20 instead; broadcastBallChoice skips every "-1".
				for (int i = 0; i < 18; i++) {
					selections.get(0)[i] = "-1";
				}
			} else if (LotteryPlayCodes.isPickOneNumber(playCode)) {
				selections.get(0)[18] = "-1";
				selections.get(0)[19] = "-1";
			}
			// 35 dp per picker row scaled by density; e.g. 2 rows at density 3.0 give 210 px.
			maskParams.height = (int) (positions * 35 * AppUtils.getScreenDensity(context));
		}
		clearChart();
		String[] headerText = null;
		if (openNumberLabel.equals(tabTitles[pageIndex])) {
			// The open-number tab has no header cells and one column: its cell width uses divisor
			// 1, and chartParams.width below uses 1 column.
			headerText = new String[0];
		} else {
			String optionText = "";
			for (int i = 1; i <= 20; i++) {
				optionText += "," + (i < 10 ? "0" + i : i);
			}
			headerText = optionText.substring(1).split(",");
		}
		// Trend tabs divide the free width by 11, not 20; e.g. (1080 - 180) / 11 is what goes into
		// computeCellWidth, so twenty columns end up wider than the visible area.
		cellWidth = computeCellWidth(((chartAreaWidth - issueColumnWidth) / (openNumberLabel.equals(tabTitles[pageIndex]) ? 1 : 11)));
		headerCellParams.width = cellWidth;
		setColumnCount(headerText.length);
		addHeaderCells(headerText, headerCellParams);

		// Both tabs read omissions here; the open-number tab takes each row's code string from it.
		if (omissions != null && omissions.size() > 0) {
			issueLabels.clear();
			ArrayList<ArrayList<TrendCell>> rowsList = buildTrendRows(omissions, playCode, pageIndex);
			statisticRows.clear();

			if (statisticsEnabled && !openNumberLabel.equals(tabTitles[pageIndex])) {
				buildStatistics();
			}
			// Without a pending new issue the newest label gets "新"; with one, an extra label is
			// added for the issue before currentIssue.
			if (issueLabels != null && issueLabels.size() > 0 && !hasNewIssue()) {
				issueLabels.set(issueLabels.size() - 1, issueLabels.get(issueLabels.size() - 1) + "新");
			}
			if (hasNewIssue()) {
				issueLabels.add(LotteryIssueHelper.getPrevIssue(currentIssue, gameModel.gameCode) + "新");
			}
			int rowCount;
			// Four extra rows are reserved whenever statisticRows has entries.
			if (statisticRows != null && statisticRows.size() > 0) {
				// Statistics add four rows below the issue rows, e.g. 50 labels give 54 rows.
				rowCount = issueLabels.size() + 4;
			} else {
				rowCount = issueLabels.size();
			}
			chartParams.width = (openNumberLabel.equals(tabTitles[pageIndex]) ? 1 : headerText.length) * cellWidth;
			chartParams.height = rowHeight * rowCount;
			issueColumnParams.width = issueColumnWidth;
			issueColumnParams.height = rowHeight * rowCount;
			chartView.setLayoutParams(chartParams);
			issueColumnView.setLayoutParams(issueColumnParams);

			// Here the new-issue flag applies to both tabs, and chart labels are always requested.
			boolean hasNew = hasNewIssue();
			chartView.setData(rowsList, statisticRows, null, buildDrawOptions(false, linesEnabled, hasNew, true));

			issueColumnView.setData(null, statisticRows, issueLabels, buildDrawOptions(true, false, hasNew, false));
			// Picker rows use width / 11 per option, matching the trend cell divisor; extra rows
			// are built only for the two play codes that set positions above 1.
			buildSelectionRow(0, (int) ((chartAreaWidth - issueColumnWidth) / 11F), true);
			if (LotteryPlayCodes.isPickTwoStraight(playCode)) {
				buildSelectionRow(1, (int) ((chartAreaWidth - issueColumnWidth) / 11F), true);
			} else if (LotteryPlayCodes.isPickThreeFrontStraight(playCode)) {
				buildSelectionRow(1, (int) ((chartAreaWidth - issueColumnWidth) / 11F), true);
				buildSelectionRow(2, (int) ((chartAreaWidth - issueColumnWidth) / 11F), true);
			}

		}
	}

	/**
	 * 根据开奖号码或遗漏数据构建走势图各行单元格
	 */
	private ArrayList<ArrayList<TrendCell>> buildTrendRows(ArrayList<OmissionModel> openSource, String code, int pageIndex) {
		ArrayList<ArrayList<TrendCell>> rows = new ArrayList<ArrayList<TrendCell>>();
		// 根据不同的玩法构建走势图cell。
		if (openNumberLabel.equals(tabTitles[pageIndex])) {
			for (int i = 0; i < openSource.size(); i++) {
				OmissionModel openCode = openSource.get(i);
				ArrayList<TrendCell> subList = new ArrayList<TrendCell>();
				TrendCell item = new TrendCell(openCode.code, summaryTextColor, cellWidth, true);
				// Each open-number row is a single cell holding the whole draw string for that
				// issue.
				item.drawLayout = 3;
				subList.add(item);
				rows.add(subList);
				issueLabels.add(LotteryIssueHelper.formatIssue(openCode.issue, gameModel.gameCode));
			}
		} else {
			// 上一期的遗漏数据
			String prevOmission = "";
			// 猜选一
			if (LotteryPlayCodes.isPickOneNumber(code) || LotteryPlayCodes.isPickOneRed(code)) {
				for (int i = 0; i < openSource.size(); i++) {
					ArrayList<TrendCell> subList = new ArrayList<TrendCell>();
					String[] rowOmissions = null;
					String[] splitLastOmiss = null;
					OmissionModel openCode = openSource.get(i);
					// Pick-one reads the range 0-19, one omission value per number 01-20.
					rowOmissions = AppUtils.splitRange(openCode.omission, 0, 19);
					if (StringUtil.isNotBlank(prevOmission)) {
						splitLastOmiss = AppUtils.splitRange(prevOmission, 0, 19);
					} else {
						// The first row compares against an all-null array, so its balls never get
						// repeatBallBackground.
						splitLastOmiss = new String[rowOmissions.length];
					}
					for (int k = 0; k < rowOmissions.length; k++) {
						TrendCell item = null;
						if ("0".equals(rowOmissions[k])) {
							// Ball label is the 1-based number, zero-padded: column 0 shows "01",
							// column 9 shows "10".
							item = new TrendCell(((k + 1 < 10 ? "0" : "") + (k + 1)), ballTextColor, true, true,
									"0".equals(splitLastOmiss[k]) ? repeatBallBackground : ballBackground, cellWidth);
						} else {
							item = new TrendCell(String.valueOf(rowOmissions[k]), omissionTextColor, cellWidth);
						}
						subList.add(item);
						countOmission(rowOmissions[k], splitLastOmiss[k], k, openSource.size(), i);
					}
					rows.add(subList);
					prevOmission = openCode.omission;
					issueLabels.add(LotteryIssueHelper.formatIssue(openCode.issue, gameModel.gameCode));
				}
			}
			// 猜选三，组选与直选走势图走势一样
			else if (LotteryPlayCodes.isPickThreeFrontGroup(code) || LotteryPlayCodes.isPickThreeFrontStraight(code)) {
				for (int i = 0; i < openSource.size(); i++) {
					ArrayList<TrendCell> subList = new ArrayList<TrendCell>();
					String[] splitOmissGroup1 = null;
					String[] splitOmissGroup2 = null;
					String[] splitOmissGroup3 = null;
					String[] splitOmissGroup1Last = null;
					String[] splitOmissGroup2Last = null;
					String[] splitOmissGroup3Last = null;
					OmissionModel openCode = openSource.get(i);
					String[] rowOmissions = new String[20];
					String[] splitOmissBufferLast = new String[20];

					// Pick-three-front reads three 20-value slices of the omission string and
					// merges them column by column.
					splitOmissGroup1 = AppUtils.splitRange(openCode.omission, 0, 19);
					splitOmissGroup2 = AppUtils.splitRange(openCode.omission, 20, 39);
					splitOmissGroup3 = AppUtils.splitRange(openCode.omission, 40, 59);
					if (StringUtil.isNotBlank(prevOmission)) {
						splitOmissGroup1Last = AppUtils.splitRange(prevOmission, 0, 19);
						splitOmissGroup2Last = AppUtils.splitRange(prevOmission, 20, 39);
						splitOmissGroup3Last = AppUtils.splitRange(prevOmission, 40, 59);
					} else {
						splitOmissGroup1Last = new String[splitOmissGroup1.length];
						splitOmissGroup2Last = new String[splitOmissGroup2.length];
						splitOmissGroup3Last = new String[splitOmissGroup3.length];
					}

					// 合并同行所有数据，以最小值为准
					for (int k = 0; k < splitOmissGroup1.length; k++) {
						// 999999 marks a value that is missing or cannot be parsed;
						// Integer.valueOf on null or text throws, and the catch keeps the marker.
						int value1 = 999999;
						int value2 = 999999;
						int value3 = 999999;
						int valueLast1 = 999999;
						int valueLast2 = 999999;
						int valueLast3 = 999999;
						try {
							value1 = Integer.valueOf(splitOmissGroup1[k]);
						} catch (Exception e) {

						}
						try {
							value2 = Integer.valueOf(splitOmissGroup2[k]);
						} catch (Exception e) {

						}
						try {
							value3 = Integer.valueOf(splitOmissGroup3[k]);
						} catch (Exception e) {

						}
						try {
							valueLast1 = Integer.valueOf(splitOmissGroup1Last[k]);
						} catch (Exception e) {

						}
						try {
							valueLast2 = Integer.valueOf(splitOmissGroup2Last[k]);
						} catch (Exception e) {

						}
						try {
							valueLast3 = Integer.valueOf(splitOmissGroup3Last[k]);
						} catch (Exception e) {

						}
						// Takes the smallest of the three values; e.g. "4", "0", "7" give 0, so
						// the number shows as a ball. If all three are unusable the cell shows
						// "-".
						if (value1 >= value2) {
							value1 = value2;
						}
						// The previous row is merged the same way; on the first row all three
						// previous values are null, so it becomes "-" and no repeat background
						// applies.
						if (valueLast1 >= valueLast2) {
							valueLast1 = valueLast2;
						}
						if (value1 >= value3) {
							value1 = value3;
						}
						if (valueLast1 >= valueLast3) {
							valueLast1 = valueLast3;
						}
						rowOmissions[k] = value1 == 999999 ? "-" : String.valueOf(value1);
						splitOmissBufferLast[k] = valueLast1 == 999999 ? "-" : String.valueOf(valueLast1);
					}
					for (int k = 0; k < rowOmissions.length; k++) {
						TrendCell item = null;
						if ("0".equals(rowOmissions[k])) {
							item = new TrendCell(((k + 1 < 10 ? "0" : "") + (k + 1)), ballTextColor, false, true,
									"0".equals(splitOmissBufferLast[k]) ? repeatBallBackground : ballBackground, cellWidth);
						} else {
							item = new TrendCell(String.valueOf(rowOmissions[k]), omissionTextColor, cellWidth);
						}
						subList.add(item);
						countOmission(rowOmissions[k], splitOmissBufferLast[k], k, openSource.size(), i);
					}
					rows.add(subList);
					prevOmission = openCode.omission;
					issueLabels.add(LotteryIssueHelper.formatIssue(openCode.issue, gameModel.gameCode));
				}
			}
			// 一般
			else {
				for (int i = 0; i < openSource.size(); i++) {
					ArrayList<TrendCell> subList = new ArrayList<TrendCell>();
					String[] splitOmiss = null;
					String[] splitOmissLast = null;
					OmissionModel openCode = openSource.get(i);
					// Every other play code reads the range 160-179 for the twenty numbers.
					splitOmiss = AppUtils.splitRange(openCode.omission, 160, 179);
					if (StringUtil.isNotBlank(prevOmission)) {
						splitOmissLast = AppUtils.splitRange(prevOmission, 160, 179);
					} else {
						splitOmissLast = new String[splitOmiss.length];
					}
					for (int k = 0; k < splitOmiss.length; k++) {
						TrendCell item = null;
						if ("0".equals(splitOmiss[k])) {
							item = new TrendCell(((k + 1 < 10 ? "0" : "") + (k + 1)), ballTextColor, false, true,
									"0".equals(splitOmissLast[k]) ? repeatBallBackground : ballBackground, cellWidth);
						} else {
							item = new TrendCell(String.valueOf(splitOmiss[k]), omissionTextColor, cellWidth);
						}
						subList.add(item);
						countOmission(splitOmiss[k], splitOmissLast[k], k, openSource.size(), i);
					}
					// Two "-" placeholder cells follow the twenty number columns in every row of
					// this branch.
					subList.add(new TrendCell("-", omissionTextColor, cellWidth));
					subList.add(new TrendCell("-", omissionTextColor, cellWidth));
					rows.add(subList);
					// prevOmission keeps the raw string so the next row can slice the same range
					// from it.
					prevOmission = openCode.omission;
					issueLabels.add(LotteryIssueHelper.formatIssue(openCode.issue, gameModel.gameCode));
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
					// "-1" entries preset for pick-one codes are left out, so only real choices
					// reach the token; rows are still separated by "|".
					if (StringUtil.isNotBlank(cellToken) && !"-1".equals(cellToken)) {
						subToken += "," + cellToken;
					}
				}
				token += (StringUtil.isNotBlank(subToken) ? subToken.substring(1) : "") + (i == selections.size() - 1 ? "" : "|");
			}
		}

		Intent i = new Intent("com.toujiang.lottery.msg");
		i.putExtra("action", "ballviewchoose");
		i.putExtra("number", token);
		i.putExtra("playcode", playCode);
		context.sendBroadcast(i);
	}

}

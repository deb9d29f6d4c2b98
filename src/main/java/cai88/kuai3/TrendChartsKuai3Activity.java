/*
 * Draws a two-tab trend chart for a three-dice draw: a face distribution tab with sum, 三不同 and 二同号
 * columns, and a sum tab for the totals 3 to 18. drawChart sizes the header, the chart and the
 * issue column from the tab. It then calls buildChartRows, which turns each OmissionModel into a
 * row of TrendCells, fills issueLabels in the same order and calls countOmission for each column
 * before buildStatistics runs. Afterwards the newest issue label is tagged with 新, and the chart
 * and the issue column receive the same statisticRows so their heights line up. No number picker
 * is shown, so the ball-choice broadcast carries an empty number.
 */
package cai88.kuai3;

import android.content.Intent;
import android.view.View;

import com.app.vipc.R;

import cai88.common.AppUtils;
import cai88.common.LotteryIssueHelper;
import cai88.common.StringUtil;
import cai88.common.TrendChartsActivity;
import cai88.entities.OmissionModel;
import cai88.entities.TrendCell;

import java.util.ArrayList;

public class TrendChartsKuai3Activity extends TrendChartsActivity {

	
	@Override
	protected void initTabTitles() {
		// Index 0 selects the face distribution layout in drawChart and buildChartRows, and index
		// 1 selects the sum layout.
		tabTitles = new String[] { "号码分布", "和值" };
	}


	@Override
	protected void drawChart( int tab ) {

		// Only the flag is cleared, because this chart keeps no selection rows to rebuild.
		if (needResetSelection) {
			needResetSelection = false;
		}

		clearChart();
		String[] headStrs;
		int colCount;
		// Scale factor handed to chartView.setPercent. It is reset to 1 on every draw and only
		// lowered on the sum tab.
		scalePercent = 1.0f;

		if (tab == 0) {
			headStrs = new String[] { "1", "2", "3", "4", "5", "6", "和值", "三不同", "二同号" };
			// Eleven cell widths: seven single columns plus two double-width columns for 三不同 and
			// 二同号, matching the header and the chart width set below.
			colCount = 11;
		} else {
			headStrs = new String[16];
			for (int i = 0; i < headStrs.length; i++) {
				// The headers run from "3" to "18", the possible totals of three faces.
				headStrs[i] = i + 3 + "";
			}
			if (isLandscape()) {
				colCount = headStrs.length;
				// Fits all 16 sum columns into the screen height, measured against the 11-column
				// cell width. For example, height 1080 and width 1920 give 1080/16 = 67.5 over
				// 1920/11 ≈ 174.5, about 0.39. A ratio above 1 is capped to 1 a few lines below.
				scalePercent = ( float ) AppUtils.getScreenHeight( context )
						/ colCount /( AppUtils.getScreenWidth( context ) / 11.0f );
			} else {
				// In portrait the 16 sum columns keep the 11-column cell width, so the chart is
				// wider than the visible area.
				colCount = 11;
			}
		}
		scalePercent=scalePercent > 1 ? 1 : scalePercent;


		// The width left after the issue column is split into colCount cells. buildChartRows, the
		// headers and the chart size all use this cellWidth, so it must be set before them.
		cellWidth = computeCellWidth((chartAreaWidth - issueColumnWidth) / colCount);
		headerCellParams.width=cellWidth;
		setColumnCount(headStrs.length);
		
		if (tab == 0) {
			addHeaderCells(new String[] { headStrs[0], headStrs[1], headStrs[2],headStrs[3], headStrs[4], headStrs[5], headStrs[6] },headerCellParams);
			// The last two headers span two cells each, as their row cells do.
			addHeaderCells( new String[] {headStrs[7], headStrs[8] }, cellWidth * 2 );
		} else {
			addHeaderCells(headStrs,headerCellParams);
		}

		if (omissions != null && omissions.size() > 0) {
			// Cleared before buildChartRows, which appends one label per row.
			issueLabels.clear();
			ArrayList<ArrayList<TrendCell>> models = buildChartRows(
					omissions, tab);

			statisticRows.clear();
			if (statisticsEnabled) {
				buildStatistics();
			}

			if (issueLabels != null && issueLabels.size() > 0) {//标记最新一期
				// With no pending issue, the last drawn issue gets 新. Otherwise a label for the
				// issue before currentIssue is appended, which adds one row that has no chart
				// cells.
				if (!hasNewIssue()) {
					issueLabels.set(issueLabels.size() - 1,
							issueLabels.get(issueLabels.size() - 1) + "新");
				}
			}
			if (hasNewIssue()) {
				issueLabels.add(LotteryIssueHelper.getPrevIssue(currentIssue,gameModel.gameCode) + "新");
			}

			int rowCount = issueLabels.size();
			if (statisticRows != null && statisticRows.size() > 0) {
				// Four extra rows of height are reserved whenever statisticRows has entries.
				rowCount += 4;
			}

			if (tab == 0) {
				// Nine headers plus two extra widths for the double-width columns make 11 cells.
				maskParams.width = (headStrs.length + 2) * cellWidth;
				chartParams.width = (headStrs.length + 2) * cellWidth;
			}
			else {
				maskParams.width = headStrs.length * cellWidth;
				chartParams.width = headStrs.length * cellWidth;
			}

			chartParams.height = rowHeight * rowCount;

			issueColumnParams.width = issueColumnWidth;
			issueColumnParams.height = rowCount * rowHeight;
	
			chartView.setLayoutParams(chartParams);
			issueColumnView.setLayoutParams(issueColumnParams);

			boolean isNewIssue = hasNewIssue();

			chartView.setPercent(scalePercent);

			// Trend lines are drawn only on the sum tab, and only when linesEnabled is set. The
			// issue column gets the labels but no cell rows.
			chartView.setData(models, statisticRows, null,buildDrawOptions(false,
					tab == 1 && linesEnabled, isNewIssue,showLabels));

			issueColumnView.setData(null, statisticRows, issueLabels,buildDrawOptions(true,
					false, isNewIssue,false));

			// Hidden because this chart offers no digit selection.
			pickerPanel.setVisibility(View.GONE);

		}
	}

	/**
	 * Builds one row per omission model, in list order, and appends the matching issue label to
	 * issueLabels, so rows and labels stay parallel. On the face tab each code must split into at
	 * least three numeric entries, or the parse throws.
	 */
	private ArrayList<ArrayList<TrendCell>> buildChartRows(
			ArrayList<OmissionModel> omissionModels, int tab) {

		ArrayList<ArrayList<TrendCell>> models = new ArrayList<>();
		String prevSumOmission = "";
		String prevOmission = "";
		omissionTextColor = context.getResources().getColor(R.color.lightGreen);
		if (tab == 0) {// 号码分布
			int threeDifferentOmission = 0;
			int twoSameOmission = 0;
			for (int i = 0; i < omissionModels.size(); i++) {

				OmissionModel omissionModel = omissionModels.get(i);
				String[] opencode = omissionModel.code.split(",");
				// Face omissions come from the slice of the omission string between positions 16
				// and 21, and cell j stands for face j + 1.
				String[] rowOmissions = AppUtils.splitRange(omissionModel.omission, 16, 21);
				String[] prevOmissions;
				// The first row has no predecessor, so prevOmissions stays all null and no cell gets
				// repeatBallBackground.
				if (StringUtil.isNotBlank(prevOmission)) {


					prevOmissions = AppUtils.splitRange(prevOmission, 16, 21);
				} else {
					prevOmissions = new String[rowOmissions.length];
				}


				// The face that appears at least twice, or -1 when all three differ. For example,
				// code "4,2,4" gives 4, so the hit cell at index 3 gets the same-count marker.
				int pairedFace = -1;
				if (opencode[0].equals(opencode[1])
						|| opencode[0].equals(opencode[2])) {
					pairedFace = Integer.valueOf(opencode[0]);
				} else if (opencode[1].equals(opencode[2])) {
					pairedFace = Integer.valueOf(opencode[1]);
				}

				ArrayList<TrendCell> row = new ArrayList<>();
				for (int j = 0; j < rowOmissions.length; j++) {
					TrendCell model;
					if ("0".equals(rowOmissions[j] )) {
						if (j == pairedFace - 1) {
							// sameCount is 3 for a triple such as "5,5,5" and 2 for a pair, and
							// the marker color is fixed.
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


							model = new TrendCell(j + 1 + "", ballTextColor,true,
									true, "0".equals(prevOmissions[j]) ? repeatBallBackground: ballBackground,cellWidth, sameCount, -2900166);
						} else {

							model = new TrendCell(j + 1 + "",ballTextColor,true,
									true, "0".equals(prevOmissions[j]) ? repeatBallBackground: ballBackground,cellWidth);
						}

					} else {
						// A non-zero entry shows the omission count itself.
						model = new TrendCell(rowOmissions[j] + "", omissionTextColor,cellWidth);
					}

					row.add(model);

					// Each face column passes its current and previous omission, its column index,
					// the row total and the row index.
					countOmission(rowOmissions[j], prevOmissions[j], j, omissionModels.size(), i);

				}
				// The sum column: code "1,3,5" gives 9. Integer.valueOf throws on an entry that is
				// not numeric.
				row.add(new TrendCell(Integer.valueOf(opencode[0]) + Integer.valueOf(opencode[1])
						+ Integer.valueOf(opencode[2]) + "",omissionTextColor,cellWidth));

				if (i == 0) {
					// On the first row only, the sum column (index rowOmissions.length) gets -1 in all four
					// mark lists.
					drawCounts.set(rowOmissions.length, -1);
					averageOmissions.set(rowOmissions.length, -1);
					maxOmissions.set(rowOmissions.length, -1);
					maxRuns.set(rowOmissions.length, -1);
				}
				// threeDifferentOmission is the omission of column 7 (三不同) and twoSameOmission the omission of
				// column 8 (二同号). A triple misses both, a pair hits 二同号, and all different hits
				// 三不同. countOmission always receives the new value followed by the previous one.
				if (opencode[0].equals(opencode[1])
						&& opencode[1].equals(opencode[2])) {
					// Trace: codes "1,2,3", "2,2,5" and "4,4,4" give the cells (三不同, 1), (1, 二同号)
					// and (2, 1). Each counter rises by one on a miss and drops to 0 on a hit.
					threeDifferentOmission++;
					countOmission(threeDifferentOmission + "", (threeDifferentOmission - 1) + "",
							rowOmissions.length + 1, omissionModels.size(), i);
					countOmission(twoSameOmission + 1 + "", (twoSameOmission) + "",
							rowOmissions.length + 2, omissionModels.size(), i);

					twoSameOmission++;

					// Both counters were already raised, so the cells show this row's omissions,
					// each two cells wide.
					row.add(new TrendCell(threeDifferentOmission + "",omissionTextColor,cellWidth*2));
					row.add(new TrendCell(twoSameOmission + "",omissionTextColor,cellWidth*2));

				} else if (opencode[0].equals(opencode[1])
						|| opencode[0].equals(opencode[2])
						|| opencode[1].equals(opencode[2])) {


					countOmission(threeDifferentOmission + 1 + "", (threeDifferentOmission) + "",
							rowOmissions.length + 1, omissionModels.size(), i);
					countOmission("0", (twoSameOmission) + "", rowOmissions.length + 2,
							omissionModels.size(), i);

					threeDifferentOmission++;
					row.add(new TrendCell(threeDifferentOmission + "",omissionTextColor,cellWidth*2));
					row.add(new TrendCell("二同号", ballTextColor,true,
							context.getResources().getColor(R.color.chartBgBrownGreen),cellWidth*2));
					// Reset after its cell is labelled, so the next row counts up from 0.
					twoSameOmission = 0;
				} else {
					countOmission("0", (threeDifferentOmission) + "", rowOmissions.length + 1,
							omissionModels.size(), i);
					countOmission(twoSameOmission + 1 + "", (twoSameOmission) + "",
							rowOmissions.length + 2, omissionModels.size(), i);
					twoSameOmission++;
					threeDifferentOmission = 0;
					row.add(new TrendCell("三不同", ballTextColor,true,
							context.getResources().getColor(R.color.chartBgSkyBlue),cellWidth*2));
					row.add(new TrendCell(twoSameOmission + "",omissionTextColor,cellWidth*2));

				}


				models.add(row);

				issueLabels.add(LotteryIssueHelper.formatIssue(omissionModel.issue, gameModel.gameCode));
				prevOmission = omissionModel.omission;
			}

		} else if (tab == 1) {// 和值
			for (int i = 0; i < omissionModels.size(); i++) {
				OmissionModel omissionModel = omissionModels.get(i);
				// The sum tab reads positions 0 to 15 of the omission string, and cell j stands
				// for the total j + 3.
				String[] rowOmissions = AppUtils.splitRange(omissionModel.omission, 0, 15);
				String[] prevOmissions;
				if (StringUtil.isNotBlank(prevSumOmission)) {
					prevOmissions = AppUtils.splitRange(prevSumOmission, 0, 15);
				} else {
					prevOmissions = new String[rowOmissions.length];
				}


				ArrayList<TrendCell> row = new ArrayList<>();
				for (int j = 0; j < rowOmissions.length; j++) {
					TrendCell model;
					if ("0".equals(rowOmissions[j] )) {
						model = new TrendCell(j + 3 + "",ballTextColor,true,
								true, "0".equals(prevOmissions[j]) ? repeatBallBackground: ballBackground,cellWidth);
					} else {

						model = new TrendCell(rowOmissions[j] + "",omissionTextColor,cellWidth);
					}

					row.add(model);
					countOmission(rowOmissions[j], prevOmissions[j], j, omissionModels.size(), i);

				}


				models.add(row);
				issueLabels.add(LotteryIssueHelper.formatIssue(omissionModel.issue,gameModel.gameCode));
				prevSumOmission = omissionModel.omission;
			}
		}


		return models;
	}


	@Override
	protected void broadcastBallChoice(String playCode) {


		// Sends an empty number with the play code, because this chart has no selection to pass
		// on.
		Intent intent = new Intent("com.toujiang.lottery.msg");
		intent.putExtra("action", "ballviewchoose");
		intent.putExtra("number", "");
		intent.putExtra("playcode", playCode);
		context.sendBroadcast(intent);
	}
}

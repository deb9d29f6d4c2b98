package cai88.pl5;

import android.content.Intent;
import android.view.View;

import cai88.common.AppUtils;
import cai88.common.LotteryIssueHelper;
import cai88.common.LotteryPlayCodes;
import cai88.common.StringUtil;
import cai88.common.TrendChartsActivity;
import cai88.entities.OmissionModel;
import cai88.entities.TrendCell;

import java.util.ArrayList;

/**
 * Trend chart for the five-position draw. The last tab lists the raw draw numbers; every other tab
 * charts the ten digits of one position.
 */
public class TrendChartsPaiLieWuActivity extends TrendChartsActivity
{
	private String drawNumberLabel = "开奖号码";
	/**
	 * drawNumberLabel is set before tabTitles because both methods below find the draw-number tab
	 * by comparing tabTitles[index] with it.
	 */
	@Override
	protected void initTabTitles() {
		if (LotteryPlayCodes.isPlay109(playCode)) {
			drawNumberLabel = "开奖号";
		} else {
			drawNumberLabel = "开奖号码";
		}
		if (LotteryPlayCodes.isPlay109(playCode)) {
			tabTitles = new String[]{"万位", "千位", "百位", "十位", "个位", drawNumberLabel};	
		} else {
			tabTitles = new String[]{"号码分布", drawNumberLabel};
		}
	}

	private int columnCount = 0;
	@Override
	protected void drawChart(int index)
	{
		// Selections are rebuilt only once per reset. Play 109 gets five ten-digit selections, one
		// per position; any other play gets none.
		if (needResetSelection) {
			needResetSelection = false;
			
			selections.clear();
			optionLabels.clear();
			String[] itemList = "0,1,2,3,4,5,6,7,8,9".split(",");
				
			//初始化选号
			int selectCount = 0;
			if (LotteryPlayCodes.isPlay109(playCode)) {
				selectCount = 5;
			}
			for (int i = 0; i < selectCount; i++)
			{
				selections.add(createEmptySelection(itemList.length) );
				optionLabels.add(itemList);
			}
		}
		
		clearChart();
		columnCount = 10;
		setColumnCount(columnCount);
		// Ten columns share the width left of the label column. For example, (1080 - 200) / 10
		// gives 88 before computeCellWidth adjusts it.
		cellWidth = computeCellWidth((chartAreaWidth - issueColumnWidth) / columnCount);
		headerCellParams.width = cellWidth;
		
		if (drawNumberLabel.equals(tabTitles[index])) {
			addHeaderCells(null, null);
		} else {
			addHeaderCells(new String[]{"0", "1","2", "3", "4", "5", "6", "7", "8", "9"}, headerCellParams);
		}
		if (omissions == null || omissions.size() <= 0) {
			return;
		}
		
		// This must be emptied before buildChartRows runs, because that method appends one issue
		// label per row.
		issueLabels.clear();
		
		ArrayList<ArrayList<TrendCell>> cells = buildChartRows(omissions, playCode, index);
		// This is cleared after the rows are built, so only buildStatistics can leave entries in it for
		// the row count below.
		statisticRows.clear();
		if (statisticsEnabled && !drawNumberLabel.equals(tabTitles[index])) {
			buildStatistics();
		}
		 
		// If no newer issue exists, the last drawn issue gets the "新" suffix. Otherwise an extra
		// row for the issue being drawn now (the one before the issue on sale) carries the suffix.
		if (issueLabels != null && issueLabels.size() > 0 && !hasNewIssue())
		{
			issueLabels.set(issueLabels.size() - 1, issueLabels.get(issueLabels.size() - 1) + "新");
		}
		
		//添加当前期
		if (hasNewIssue())
			issueLabels.add(LotteryIssueHelper.getPrevIssue(currentIssue, gameModel.gameCode) + "新");
		
		// Four extra rows are reserved whenever statisticRows holds entries.
		int rowsCount = issueLabels.size() + (statisticRows != null && statisticRows.size() > 0 ? 4 : 0);	
		boolean hasNew = hasNewIssue();
		
		chartParams.width = columnCount * cellWidth;
		chartParams.height = rowHeight * rowsCount;
		chartView.setLayoutParams(chartParams);
		chartView.setData(cells, statisticRows, null, this.buildDrawOptions(false, linesEnabled, hasNew, showLabels));
		
		issueColumnParams.width = issueColumnWidth;
		issueColumnParams.height = rowsCount * rowHeight;
		issueColumnView.setLayoutParams(issueColumnParams);
		issueColumnView.setData(null, statisticRows, issueLabels, this.buildDrawOptions(true, false, hasNew, false));

		maskParams.width = columnCount * cellWidth;
		maskLayout.setLayoutParams(maskParams);
		
		if (drawNumberLabel.equals(tabTitles[index])) {
			pickerPanel.setVisibility(View.GONE);
		} else {
			if (LotteryPlayCodes.isPlay109(playCode)) {
				if (index == 0) {
					labelText.setText("万位");
				} else if (index == 1) {
					labelText.setText("千位");
				} else if (index == 2) {
					labelText.setText("百位");
				} else if (index == 3) {
					labelText.setText("十位");
				} else {
					labelText.setText("个位");
				}
			} else {
				labelText.setText("选号");
			}
			buildSelectionRow(index, cellWidth, false);
		}
	}

	/**
	 * Builds one row of cells per issue and appends each issue's label to issueLabels in the same
	 * order.
	 */
	private ArrayList<ArrayList<TrendCell>> buildChartRows(ArrayList<OmissionModel> models, String playCode, int index){
		ArrayList<ArrayList<TrendCell>> result = new ArrayList<ArrayList<TrendCell>>();
		
		//上一期的数据
		String prevOmission = "";
		// On the draw-number tab, each issue gets one cell holding its whole code and spanning all
		// columns.
		if (this.drawNumberLabel.equals(tabTitles[index])) {
			for (int i = 0; i < models.size(); i++)
			{
				OmissionModel item = models.get(i);
				ArrayList<TrendCell> list = new ArrayList<TrendCell>();
				
				TrendCell cell = new TrendCell(item.code, summaryTextColor, columnCount * cellWidth, true);
				cell.drawLayout = 3;
				list.add(cell);
				result.add(list);
				
				issueLabels.add(LotteryIssueHelper.formatIssue(item.issue, gameModel.gameCode));
			}
		} else {
			if (index == 1) {
				ballBackground = colorSecond;
			} else if (index == 2) {
				ballBackground = colorThird;
			} else {
				ballBackground = colorFirst;
			}
			int iMax = 0;
			int iMin = 0;
			{
				// The tab index selects ten consecutive values of item.omission. For example, index 2
				// reads 20..29.
				iMin = index * 10;
				iMax = iMin + 9;
			}
		
			boolean skipSeqNumber = LotteryPlayCodes.isPlay109(playCode);
			for (int i = 0; i < models.size(); i++)
			{
				OmissionModel item = models.get(i);
				ArrayList<TrendCell> list = new ArrayList<TrendCell>();
				
				String[] numbers = AppUtils.splitRange(item.omission, iMin, iMax);
				// On the first row prevNumbers is all null, so no cell in that row uses
				// repeatBallBackground.
				String[] prevNumbers = StringUtil.isNotBlank(prevOmission) ? AppUtils.splitRange(prevOmission, iMin, iMax) : new String[numbers.length];
				
				// item.code needs at least five comma-separated numeric parts, or the lookups
				// below throw.
				String[] splitCode = item.code.split(",");
				//后三位中重复的号码
				int repeatedDigit = -1;
				// repeatedDigit is the digit repeated among parts 2..4, or -1 when all three
				// differ.
				if (splitCode[2].equals(splitCode[3]) || splitCode[2].equals(splitCode[4])) {
					repeatedDigit = Integer.valueOf(splitCode[2]);
				} else if (splitCode[3].equals(splitCode[4])) {
					repeatedDigit = Integer.valueOf(splitCode[3]);
				}
				
				//号码
				for (int j = 0; j < numbers.length; j++) {
					TrendCell cell = null;
					// A value of "0" marks a hit and is drawn as the digit itself. Any other value
					// is shown as plain text.
					if ("0".equals(numbers[j])) {
						if (j == repeatedDigit && !skipSeqNumber) {
							int sameCount = 2;
							if (splitCode[2].equals(splitCode[3]) && splitCode[2].equals(splitCode[4]) && splitCode[3].equals(splitCode[4])) {
								// sameCount is 3 when all three parts match and 2 for a pair.
								sameCount = 3;
							}
							cell = new TrendCell("" + j, ballTextColor, false, true, "0".equals(prevNumbers[j]) ? repeatBallBackground : ballBackground, cellWidth, sameCount, -2900166);
						} else {
							cell = new TrendCell("" + j, ballTextColor, skipSeqNumber, true, "0".equals(prevNumbers[j]) ? repeatBallBackground : ballBackground, cellWidth);
						}
					} else {
						cell = new TrendCell(String.valueOf(numbers[j]), omissionTextColor, cellWidth);
					}
					list.add(cell);
					countOmission(numbers[j], prevNumbers[j], j, models.size(), i);
				}
				
				result.add(list);
				issueLabels.add(LotteryIssueHelper.formatIssue(item.issue, gameModel.gameCode));
				prevOmission = item.omission;
			}
		}
		return result;
	}
	
	/** 发送选号广播*/
	@Override
	protected void broadcastBallChoice(String playCode)	{
		// Picks within a position are joined by commas and positions by "|". A position with no
		// picks leaves an empty slot, e.g. "1,3||5".
		String betCode = "";
		for (int position = 0; position < selections.size(); position++)
		{
			String item = "";
			String[] itemList = selections.get(position);
			for (int i = 0; i < itemList.length; i++)
			{
				if (StringUtil.isNotBlank(itemList[i])) {
					item += "," + itemList[i];
				}
			}
			item = StringUtil.isNotBlank(item) ? item.substring(1) : "";
			betCode += item + (position == selections.size() - 1 ? "" : "|");
		}
		
		Intent i = new Intent("com.toujiang.lottery.msg");
		i.putExtra("action", "ballviewchoose");
		i.putExtra("number", betCode);
		i.putExtra("playcode", playCode);
		context.sendBroadcast(i);
	}
}

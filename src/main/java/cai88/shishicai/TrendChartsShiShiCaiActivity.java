/*
 * Draws an omission trend chart for a five-part draw code whose layout depends on playCode.
 * drawChart rebuilds the picker state (selections, optionLabels) when needResetSelection is set,
 * sizes the columns, adds the header, then calls buildChartRows, which turns each OmissionModel
 * into one row of TrendCells and appends its issue label to issueLabels. Afterwards it builds
 * statistics, adjusts the issue labels, and gives both views matching sizes and data. drawChart
 * reads tabTitles and drawNumberLabel, which initTabTitles fills. broadcastBallChoice turns the
 * picks in selections into a bet string and sends it as a broadcast Intent.
 */
package cai88.shishicai;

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
 * Trend chart whose tabs, column count and ranges of item.omission all depend on the play code.
 */
public class TrendChartsShiShiCaiActivity extends TrendChartsActivity
{
	private String drawNumberLabel = "开奖号码";
	/**
	 * drawNumberLabel must be set first: tabTitles contains it, and the draw-number tab is
	 * detected by comparing against it.
	 */
	@Override
	protected void initTabTitles() {
		if (LotteryPlayCodes.isFiveStarDirect(playCode) || LotteryPlayCodes.isFiveStarGeneral(playCode)) {
			drawNumberLabel = "开奖号";
		} else {
			drawNumberLabel = "开奖号码";
		}
		if (LotteryPlayCodes.isFiveStarDirect(playCode) || LotteryPlayCodes.isFiveStarGeneral(playCode)) {
			tabTitles = new String[]{"万位", "千位", "百位", "十位", "个位", drawNumberLabel};	
		} else if (LotteryPlayCodes.isThreeStarDirect(playCode)) {
			tabTitles = new String[]{"百位", "十位", "个位", drawNumberLabel};
		} else if (LotteryPlayCodes.isTwoStarDirect(playCode)){
			tabTitles = new String[]{"十位", "个位", drawNumberLabel};
		} else {
			tabTitles = new String[]{"号码分布", drawNumberLabel};
		}
	}

	/**
	 * Set in drawChart before buildChartRows runs, because buildChartRows uses it to make each
	 * draw-number cell as wide as the whole chart (columnCount * cellWidth).
	 */
	private int columnCount = 0;
	@Override
	protected void drawChart(int index)
	{
		if (needResetSelection) {
			needResetSelection = false;
			
			selections.clear();
			optionLabels.clear();
			// The big/small/odd/even play uses two groups of four labels, the first for the tens
			// digit and the second for the units digit, so itemCount is 8 rather than 10.
			String number = "0,1,2,3,4,5,6,7,8,9";
			if (LotteryPlayCodes.isBigSmallOddEven(playCode)) {
				number = "大,小,单,双,大,小,单,双";
			}
			int itemCount = number.split(",").length;
				
			//初始化选号
			int selectCount = 0;
			// selectCount is the number of picker rows, one per position. Group plays and one-star
			// share a single row. A play that matches none of these branches gets no rows, so
			// selections stays empty.
			if (LotteryPlayCodes.isOneStar(playCode) || LotteryPlayCodes.isBigSmallOddEven(playCode) 
					|| LotteryPlayCodes.isTwoStarGroup(playCode) || LotteryPlayCodes.isThreeStarGroupSix(playCode) 
					|| LotteryPlayCodes.isThreeStarGroupThree(playCode)) {
				selectCount = 1;
			} else if (LotteryPlayCodes.isTwoStarDirect(playCode)) {
				selectCount = 2;
			} else if (LotteryPlayCodes.isThreeStarDirect(playCode)) {
				selectCount = 3;
			} else if (LotteryPlayCodes.isFiveStarGeneral(playCode) || LotteryPlayCodes.isFiveStarDirect(playCode)) {
				selectCount = 5;
			}
			for (int i = 0; i < selectCount; i++)
			{
				selections.add(createEmptySelection(itemCount) );
				optionLabels.add(number.split(","));
			}
		}
		
		clearChart();
		// Eight columns for big/small/odd/even match the two header cells below, each spanning
		// four cell widths.
		columnCount = LotteryPlayCodes.isBigSmallOddEven(playCode) ? 8 : 10;
		setColumnCount(columnCount);
		// Integer division over the width left beside the issue column. For example,
		// chartAreaWidth 1080 and issueColumnWidth 180 give 900 / 10 = 90, which is passed to
		// computeCellWidth.
		cellWidth = computeCellWidth((chartAreaWidth - issueColumnWidth) / columnCount);
		headerCellParams.width = cellWidth;
		
		if (drawNumberLabel.equals(tabTitles[index])) {
			addHeaderCells(null, null);
		} else if (LotteryPlayCodes.isBigSmallOddEven(playCode)) {
			addHeaderCells(new String[]{"十位号码走势", "个位号码走势"}, cellWidth * 4);
		} else {
			addHeaderCells(new String[]{"0", "1","2", "3", "4", "5", "6", "7", "8", "9"}, headerCellParams);
		}
		// With no data, only the header is redrawn; rows and issueLabels keep their previous
		// contents.
		if (omissions == null || omissions.size() <= 0) {
			return;
		}
		
		// buildChartRows only appends to issueLabels, so it must be emptied first or labels from
		// the previous tab would stay in front of the new ones.
		issueLabels.clear();
		
		ArrayList<ArrayList<TrendCell>> cells = buildChartRows(omissions, playCode, index);
		statisticRows.clear();
		// On the draw-number tab statistics are skipped, so statisticRows stays empty and
		// rowsCount adds no extra rows.
		if (statisticsEnabled && !drawNumberLabel.equals(tabTitles[index])) {
			buildStatistics();
		}
		 
		// buildChartRows adds one label per model, so the list is non-empty here. Without a newer
		// issue, the latest listed issue is marked with "新". Otherwise an extra row is appended
		// for the issue before currentIssue, and that row carries the suffix.
		if (issueLabels != null && issueLabels.size() > 0 && !hasNewIssue())
		{
			issueLabels.set(issueLabels.size() - 1, issueLabels.get(issueLabels.size() - 1) + "新");
		}
		
		//添加当前期
		if (hasNewIssue())
			issueLabels.add(LotteryIssueHelper.getPrevIssue(currentIssue, gameModel.gameCode) + "新");
		
		// Example: 30 issue labels plus a new-issue row gives 31, and with statistics this becomes
		// 35 rows. Both views use the same count, so their heights stay aligned.
		int rowsCount = issueLabels.size() + (statisticRows != null && statisticRows.size() > 0 ? 4 : 0);	
		boolean hasNew = hasNewIssue();
		
		chartParams.width = columnCount * cellWidth;
		chartParams.height = rowHeight * rowsCount;
		this.chartView.setLayoutParams(chartParams);
		this.chartView.setData(cells, statisticRows, null, this.buildDrawOptions(false, linesEnabled, hasNew, showLabels));
		
		issueColumnParams.width = issueColumnWidth;
		issueColumnParams.height = rowsCount * rowHeight;
		issueColumnView.setLayoutParams(issueColumnParams);
		issueColumnView.setData(null, statisticRows, issueLabels, this.buildDrawOptions(true, false, hasNew, false));

		// The mask is sized to the same width as the chart.
		maskParams.width = columnCount * cellWidth;
		maskLayout.setLayoutParams(maskParams);
		
		// Only positional plays hide pickerPanel on the draw-number tab. Other plays still get
		// "选号" and a column mark there.
		if (drawNumberLabel.equals(tabTitles[index]) && (LotteryPlayCodes.isTwoStarDirect(playCode) || LotteryPlayCodes.isThreeStarDirect(playCode)
				|| LotteryPlayCodes.isFiveStarDirect(playCode) || LotteryPlayCodes.isFiveStarGeneral(playCode))) {
			pickerPanel.setVisibility(View.GONE);
		} else {
			// The label names the position whose picker row is shown for this tab. It follows the
			// same order as tabTitles.
			if (LotteryPlayCodes.isOneStar(playCode)) {
				labelText.setText("个位");
			} else if (LotteryPlayCodes.isTwoStarDirect(playCode)) {
				if (index == 0) {
					labelText.setText("十位");
				} else {
					labelText.setText("个位");
				}
			} else if (LotteryPlayCodes.isThreeStarDirect(playCode)) {
				if (index == 0) {
					labelText.setText("百位");
				} else if (index == 1) {
					labelText.setText("十位");
				} else {
					labelText.setText("个位");
				}
			} else if (LotteryPlayCodes.isFiveStarDirect(playCode) || LotteryPlayCodes.isFiveStarGeneral(playCode)) {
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
	 * Builds one row per issue and appends that issue's label to issueLabels in the same order.
	 */
	private ArrayList<ArrayList<TrendCell>> buildChartRows(ArrayList<OmissionModel> models, String playCode, int index){
		ArrayList<ArrayList<TrendCell>> result = new ArrayList<ArrayList<TrendCell>>();
		
		//上一期的数据
		String prevOmission = "";
		// The draw-number tab shows one cell per issue spanning the whole chart width with
		// item.code as the text. countOmission is not called on this path.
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
			// ballBackground follows the tab index as passed in, before any offset is added below.
			if (index == 1) {
				ballBackground = colorSecond;
			} else if (index == 2) {
				ballBackground = colorThird;
			} else {
				ballBackground = colorFirst;
			}
			//第一段、第二段(A)、第三段(B)号码的范围，小于0表示不使用该段
			int iMax = -1;
			int iMin = -1;
			int countiMaxA = -1;
			int countiMinA = -1;
			int countiMaxB = -1;
			int countiMinB = -3;
			// Group plays ignore the tab and read fixed ranges of item.omission. Two-star group
			// and big/small read 30..39 and 40..49. Three-star groups add a third range, giving
			// 20..29, 30..39 and 40..49.
			if (LotteryPlayCodes.isTwoStarGroup(playCode) || LotteryPlayCodes.isBigSmallOddEven(playCode)) {
				iMax = 39;
				iMin = 30;
				countiMaxA = 49;
				countiMinA = 40;
			} else if (LotteryPlayCodes.isThreeStarGroupSix(playCode) || LotteryPlayCodes.isThreeStarGroupThree(playCode)) {
				iMax = 29;
				iMin = 20;
				countiMaxA = 39;
				countiMinA = 30;
				countiMaxB = 49;
				countiMinB = 40;
			} else {
				// Positional plays shift the tab index so their tabs read the last positions. For
				// example, three-star direct tab 0 becomes index 2 and reads 20..29, and one-star
				// tab 0 becomes index 4 and reads 40..49. The five-star plays use the index
				// unchanged.
				if (LotteryPlayCodes.isThreeStarDirect(playCode)) {
					index += 2;
				} else if (LotteryPlayCodes.isTwoStarDirect(playCode)) {
					index += 3;
				} else if (LotteryPlayCodes.isOneStar(playCode)) {
					index += 4;
				}
				if (index == 0) {
					iMax = 9;
					iMin = 0;
				} else if (index == 1) {
					iMax = 19;
					iMin = 10;
				} else if (index == 2) {
					iMax = 29;
					iMin = 20;
				} else if (index == 3) {
					iMax = 39;
					iMin = 30;
				} else if (index == 4) {
					iMax = 49;
					iMin = 40;
				}
			}
		
			// numberCountA holds the tens values (iMin..iMax, 30..39) and numberCountB holds the
			// units values (countiMinA..countiMaxA, 40..49), each ten entries indexed by digit.
			if (LotteryPlayCodes.isBigSmallOddEven(playCode)) {
				prevOmission = "";
				for (int i = 0; i < models.size(); i++)
				{
					OmissionModel item = models.get(i);
					ArrayList<TrendCell> list = new ArrayList<TrendCell>();
										
					//十位个位需要的号码
					String[] numberCountA = AppUtils.splitRange(item.omission, iMin, iMax);
					String[] numberCountB = AppUtils.splitRange(item.omission, countiMinA, countiMaxA);
					String[] prevNumberCountA = StringUtil.isNotBlank(prevOmission) ? AppUtils.splitRange(prevOmission, iMin, iMax) : new String[numberCountA.length];
					String[] prevNumberCountB = StringUtil.isNotBlank(prevOmission) ? AppUtils.splitRange(prevOmission, countiMinA, countiMaxA) : new String[numberCountB.length]; 
					
					// Each of the eight cells takes the first element StringUtil.sortNumbers
					// returns for five digits: big uses 5..9, small 0..4, odd 1,3,5,7,9 and even
					// 0,2,4,6,8, in order for the tens and then the units. A "0" result becomes
					// the label text, which marks that category as hit in this issue.
					String[] numbers = new String[]{StringUtil.sortNumbers(numberCountA[5], numberCountA[6], numberCountA[7], numberCountA[8], numberCountA[9])[0].replace("0", "大"), 
							StringUtil.sortNumbers(numberCountA[0], numberCountA[1], numberCountA[2], numberCountA[3], numberCountA[4])[0].replace("0", "小"), 
							StringUtil.sortNumbers(numberCountA[1], numberCountA[3], numberCountA[5], numberCountA[7], numberCountA[9])[0].replace("0", "单"),
							StringUtil.sortNumbers(numberCountA[0], numberCountA[2], numberCountA[4], numberCountA[6], numberCountA[8])[0].replace("0", "双"),
							StringUtil.sortNumbers(numberCountB[5], numberCountB[6], numberCountB[7], numberCountB[8], numberCountB[9])[0].replace("0", "大"), 
							StringUtil.sortNumbers(numberCountB[0], numberCountB[1], numberCountB[2], numberCountB[3], numberCountB[4])[0].replace("0", "小"), 
							StringUtil.sortNumbers(numberCountB[1], numberCountB[3], numberCountB[5], numberCountB[7], numberCountB[9])[0].replace("0", "单"),
							StringUtil.sortNumbers(numberCountB[0], numberCountB[2], numberCountB[4], numberCountB[6], numberCountB[8])[0].replace("0", "双")};
					
					// The same eight values for the previous row, kept as numbers so they can be
					// compared with "0". On the first row every prevNumberCount entry is null, so
					// every value passed in is null.
					String[] prevedNumber = new String[]{StringUtil.sortNumbers(prevNumberCountA[5], prevNumberCountA[6], prevNumberCountA[7], prevNumberCountA[8], prevNumberCountA[9])[0], 
							StringUtil.sortNumbers(prevNumberCountA[0], prevNumberCountA[1], prevNumberCountA[2], prevNumberCountA[3], prevNumberCountA[4])[0], 
							StringUtil.sortNumbers(prevNumberCountA[1], prevNumberCountA[3], prevNumberCountA[5], prevNumberCountA[7], prevNumberCountA[9])[0],
							StringUtil.sortNumbers(prevNumberCountA[0], prevNumberCountA[2], prevNumberCountA[4], prevNumberCountA[6], prevNumberCountA[8])[0],
							StringUtil.sortNumbers(prevNumberCountB[5], prevNumberCountB[6], prevNumberCountB[7], prevNumberCountB[8], prevNumberCountB[9])[0], 
							StringUtil.sortNumbers(prevNumberCountB[0], prevNumberCountB[1], prevNumberCountB[2], prevNumberCountB[3], prevNumberCountB[4])[0], 
							StringUtil.sortNumbers(prevNumberCountB[1], prevNumberCountB[3], prevNumberCountB[5], prevNumberCountB[7], prevNumberCountB[9])[0],
							StringUtil.sortNumbers(prevNumberCountB[0], prevNumberCountB[2], prevNumberCountB[4], prevNumberCountB[6], prevNumberCountB[8])[0]};
					
					for (int j = 0; j < numbers.length; j++)
					{
						String number = numbers[j];
						// Only a cell whose text became a label is drawn as a ball. It uses
						// repeatBallBackground when the previous row was also a hit in that
						// column.
						list.add(("大".equals(number) || "小".equals(number) || "单".equals(number) || "双".equals(number)) 
								? new TrendCell(number, ballTextColor, false, true, "0".equals(prevedNumber[j]) ? repeatBallBackground : ballBackground, cellWidth) 
								: new TrendCell(number, omissionTextColor, cellWidth));
						// countOmission receives the labels mapped back to "0", so hits are counted
						// the same way as in digit columns.
						countOmission(number.replace("大", "0").replace("小", "0").replace("单", "0").replace("双", "0"), prevedNumber[j], j, models.size(), i);
					}
					result.add(list);
					
					issueLabels.add(LotteryIssueHelper.formatIssue(item.issue, gameModel.gameCode));
					// prevOmission keeps this row's data so the next row can compare against it.
					prevOmission = item.omission;
				}
			} else {
				// skipSeqNumber is true for the positional plays. It is passed to TrendCell and
				// also turns off the repeated-digit marker, so only the group plays can show that
				// marker.
				boolean skipSeqNumber = LotteryPlayCodes.isOneStar(playCode) || LotteryPlayCodes.isTwoStarDirect(playCode) || LotteryPlayCodes.isThreeStarDirect(playCode)
						|| LotteryPlayCodes.isFiveStarGeneral(playCode) || LotteryPlayCodes.isFiveStarDirect(playCode);
				for (int i = 0; i < models.size(); i++)
				{
					OmissionModel item = models.get(i);
					ArrayList<TrendCell> list = new ArrayList<TrendCell>();
					
					String[] numbers = AppUtils.splitRange(item.omission, iMin, iMax);
					String[] prevNumbers = StringUtil.isNotBlank(prevOmission) ? AppUtils.splitRange(prevOmission, iMin, iMax) : new String[numbers.length];
					
					//追加第二段号码
					if (countiMinA >= 0) {
						// For group plays the next range is appended after the first, so each row
						// holds the values of all the ranges that apply. prevNumbers is extended
						// the same way so indexes stay aligned.
						numbers = mergeColumns(new String[][]{numbers, AppUtils.splitRange(item.omission, countiMinA, countiMaxA)});
						prevNumbers = mergeColumns(new String[][]{prevNumbers, StringUtil.isNotBlank(prevOmission) ? AppUtils.splitRange(prevOmission, countiMinA, countiMaxA) : new String[numbers.length]});
					}
					//追加第三段号码
					if (countiMinB >= 0) {
						numbers = mergeColumns(new String[][]{numbers, AppUtils.splitRange(item.omission, countiMinB, countiMaxB)});
						prevNumbers = mergeColumns(new String[][]{prevNumbers, StringUtil.isNotBlank(prevOmission) ? AppUtils.splitRange(prevOmission, countiMinB, countiMaxB) : new String[numbers.length]});
					}
					
					// Parts 2, 3 and 4 of item.code are its last three digits, so the code needs
					// at least five comma-separated parts. For example, "1,2,5,5,8" gives
					// repeatedDigit 5.
					String[] splitCode = item.code.split(",");
					//后三位中重复的号码
					int repeatedDigit = -1;
					// repeatedDigit is at most 9 and is compared with j, so the marker can only
					// land in the first segment.
					if (splitCode[2].equals(splitCode[3]) || splitCode[2].equals(splitCode[4])) {
						repeatedDigit = Integer.valueOf(splitCode[2]);
					} else if (splitCode[3].equals(splitCode[4])) {
						repeatedDigit = Integer.valueOf(splitCode[3]);
					}
					
					//号码
					for (int j = 0; j < numbers.length; j++) {
						TrendCell cell = null;
						if ("0".equals(numbers[j])) {
							// A hit on the repeated digit gets the pair/triple marker. For
							// example, code "3,0,7,7,7" on a three-star group tab marks column 7
							// with sameCount 3.
							if (j == repeatedDigit && !skipSeqNumber) {
								int sameCount = 2;
								// sameCount is 3 when all three parts match and 2 for a pair.
								if (splitCode[2].equals(splitCode[3]) && splitCode[2].equals(splitCode[4]) && splitCode[3].equals(splitCode[4])) {
									sameCount = 3;
								}
								cell = new TrendCell("" + j, ballTextColor, false, true, "0".equals(prevNumbers[j]) ? repeatBallBackground : ballBackground, cellWidth, sameCount, -2900166);
							} else {
								// This is a plain hit cell. Its background switches to
								// repeatBallBackground when the same column was also a hit in the
								// previous issue.
								cell = new TrendCell("" + j, ballTextColor, skipSeqNumber, true, "0".equals(prevNumbers[j]) ? repeatBallBackground : ballBackground, cellWidth);
							}
						} else {
							cell = new TrendCell(String.valueOf(numbers[j]), omissionTextColor, cellWidth);
						}
						list.add(cell);
						// Each cell's value is passed to countOmission together with the previous
						// row's value, its column, the total row count and this row's index.
						countOmission(numbers[j], prevNumbers[j], j, models.size(), i);
					}
					
					result.add(list);
					issueLabels.add(LotteryIssueHelper.formatIssue(item.issue, gameModel.gameCode));
					prevOmission = item.omission;
				}
			}
		}
		return result;
	}
	
	/** 发送选号广播*/
	@Override
	protected void broadcastBallChoice(String playCode)	{
		String betCode = "";
		if (LotteryPlayCodes.isBigSmallOddEven(playCode)) {
			// Picks come only from selections[0]. Its first four entries are the tens labels and
			// its last four the units labels, and at i == 3 the tens picks are closed off with
			// "|". For example, {"大",null,"单",null,null,"小",null,null} gives "大,单|小", which the
			// replacement below turns into "00,02|01". With no selections betCode stays empty.
			if ((selections != null && selections.size() >= 1)) {
				String[] itemList = selections.get(0);
				String item = "";
				for (int i = 0; i < itemList.length; i++)
				{
					if (StringUtil.isNotBlank(itemList[i])) {
						item += "," + itemList[i];
					}
					if (i == 3) {
						betCode += (StringUtil.isNotBlank(item) ? item.substring(1) : "") + "|";
						item = "";
					}
				}	
				item = StringUtil.isNotBlank(item) ? item.substring(1) : "";
			    betCode += item;
			    
			    //大=00 小=01 单=02 双=03
				betCode = betCode.replace("大", "00").replace("小", "01").replace("单", "02").replace("双", "03");
			}
		} else {
			// Each position's non-blank picks are joined with commas, and positions are joined
			// with "|". For example, two-star direct picks {"1","3"} and {"5"} give "1,3|5". A
			// position with no picks leaves an empty segment, such as "|5".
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
		}
		
		// The bet string and play code are sent together as extras of a broadcast with the action
		// "ballviewchoose".
		Intent i = new Intent("com.toujiang.lottery.msg");
		i.putExtra("action", "ballviewchoose");
		i.putExtra("number", betCode);
		i.putExtra("playcode", playCode);
		context.sendBroadcast(i);
	}
}

/*
 * Draws trend-chart pages for a lottery whose draws are five numbers from 01 to 11, picking each
 * page's columns and rows by play code and tab position, and broadcasts the numbers the user
 * picks. initTabTitles sets the tabs, and drawChart draws whichever tab is shown. drawChart
 * rebuilds the per-position pickers when needResetSelection is set, lays out the header, and calls
 * buildRows to turn the inherited omissions list into cell rows while filling issueLabels in step.
 * It then sizes the chart, issue column and mask and hands the rows to the views.
 * broadcastBallChoice reads the selections list that drawChart sized, one entry per picked
 * position.
 */
package cai88.xuan5;

import android.content.Intent;
import android.view.View;

import cai88.common.AppUtils;
import cai88.common.LotteryIssueHelper;
import cai88.common.LotteryPlayCodes;
import cai88.common.StringUtil;
import cai88.common.TrendChartsActivity;
import cai88.entities.OmissionModel;
import cai88.entities.TrendCell;
import cai88.views.TrendOptionView;

import com.app.vipc.R;

import java.util.ArrayList;

public class TrendCharts11xuan5Activity extends TrendChartsActivity {

	/**
	 * Serves both as the last tab title and, in drawChart, as the marker that finds the
	 * open-number tab by string equality, so every tab set must reuse this value.
	 */
	String openNumberLabel = "开奖号码";

	/**
	 * The tab index later passed to drawChart and buildRows indexes this array. The open-number
	 * tab is always last: index 2 for two- and three-tab sets, index 3 for front-three direct.
	 */
	@Override
    protected void initTabTitles() {
    	
    	//判断玩法类型
    	if(LotteryPlayCodes.isFrontOne(playCode)){
    		tabTitles = new String[]{"第一位","形态分布",openNumberLabel};
    	}else if(LotteryPlayCodes.isFrontTwoDirect(playCode)){
    		tabTitles = new String[]{"第一位","第二位",openNumberLabel};
    	}else if(LotteryPlayCodes.isFrontThreeDirect(playCode)){
    		tabTitles = new String[]{"第一位","第二位","第三位",openNumberLabel};
    	}else {
    		tabTitles = new String[]{"号码分布","形态分布",openNumberLabel};
    	}
    }
    /**
     * 绘制走势图
     * @param position
     */
    @Override
    protected void drawChart(int position) {

    	// Only runs when the flag is set, and it clears the flag at once, so later tab switches
    	// keep the picks in selections.
    	if(needResetSelection){
    		needResetSelection = false;
    		
    		//判断直选几位
    		int pos = 1;
    		
    		// Direct plays need one picker row per ordered position: two for front-two and three
    		// for front-three. Every other play keeps one row.
    		if(LotteryPlayCodes.isFrontTwoDirect(playCode)){
    			pos = 2;
    		}else if(LotteryPlayCodes.isFrontThreeDirect(playCode)){
    			pos = 3;
    		}
	    	
	    	// The three lists are cleared together and refilled in the same loop, so index i in
	    	// each always refers to the same position.
	    	selections.clear();
	    	optionLabels.clear();
	    	optionViews.clear();
	    	for(int i=0;i<pos;i++){
	    		selections.add(createEmptySelection(11));
		    	optionLabels.add("01,02,03,04,05,06,07,08,09,10,11".split(","));
		    	optionViews.add(new TrendOptionView[11]);
	    	}
			// Each picker row takes 35 dp. For example, three rows at density 2.0 give 3*35*2 =
			// 210 px.
			maskParams.height = (int)(pos * 35 * AppUtils.getScreenDensity(context));
		}
    	
    	// Clears before the early return below, so a page with no omissions shows only its header.
    	clearChart();
    	
    	//判断是否是组选，如果是组选并且不是第一位
		String[] titles;
    	// On the shape page, the seven columns match the seven cells buildRows makes for
    	// shapeMode, in the same order.
    	if(LotteryPlayCodes.isFrontOne(playCode) && position == 1){
    		titles = new String[]{"奇","偶","质","合","0路","1路","2路"};
    	}else if(position == 1 && (LotteryPlayCodes.isAnySelectPlay(playCode) || LotteryPlayCodes.isFrontTwoGroup(playCode) || LotteryPlayCodes.isFrontThreeGroup(playCode))){
    		// These five titles match the five cells, in this order, that the summary branch of
    		// buildRows adds per row.
    		titles = new String[]{"跨度","大小比","奇偶比","质合比","重号"};
    		
    	}else{
    		// Number pages and the open-number page get eleven columns, "01" to "11". The
    		// open-code cell in buildRows spans cellWidth * 11 to fill them.
    		titles = new String[11];      
	        for(int i=0;i<titles.length;i++){
	        	int j = i + 1;
	        	titles[i] = (j<10?"0":"") + j;
	        }
    	}
        
     
        
        // Width left after the label column is split evenly. For example, (720-120)/7 gives 85 on
        // the shape page before computeCellWidth.
        cellWidth = computeCellWidth((chartAreaWidth - issueColumnWidth) / titles.length);
        // headerCellParams is shared by every header cell, so all columns get the same width.
        headerCellParams.width = cellWidth;
        setColumnCount(titles.length);
        
        //开奖号码列不显示列头
      	if(openNumberLabel.equals(tabTitles[position])){
      		addHeaderCells(null, null);
      	}else{
      		addHeaderCells(titles, headerCellParams);      		
      	}
        if(omissions == null || omissions.size() <= 0){
        	return;
        }
        
        // buildRows appends one label per row, so the list is emptied first to keep labels aligned
        // with this page's rows.
        issueLabels.clear();
        ArrayList<ArrayList<TrendCell>> rows = buildRows(omissions,playCode,position);
        // Emptied here so statistic rows from an earlier drawChart call do not carry over into
        // this page's row count.
        statisticRows.clear();
        
        if(statisticsEnabled){
        	
        	// Statistics are only requested on the number-grid pages: position 0 for single and
        	// group plays, and each ordered position for direct plays.
        	if((LotteryPlayCodes.isAnySelectPlay(playCode) || LotteryPlayCodes.isFrontOne(playCode) || LotteryPlayCodes.isFrontTwoGroup(playCode) || LotteryPlayCodes.isFrontThreeGroup(playCode)) && position == 0){
	    		this.buildStatistics();
	    	}else if(LotteryPlayCodes.isFrontTwoDirect(playCode) && (position == 0 || position == 1)){
	    		this.buildStatistics();
	    	}else if(LotteryPlayCodes.isFrontThreeDirect(playCode) && (position == 0 || position == 1 || position == 2)){
	    		this.buildStatistics();
	    	}
        	
        }
        
        //不加载最新一期时，最后一条数据的期号后加"新"字
        if(issueLabels != null && issueLabels.size() > 0 && !hasNewIssue()){
        	// Marks the last loaded issue with the "新" suffix when no newer issue is pending.
        	issueLabels.set(issueLabels.size()-1, issueLabels.get(issueLabels.size()-1)+"新");           	      
        }
        //如果要加载最新一期
        if(hasNewIssue()){
        	//再加最新一期
            issueLabels.add(LotteryIssueHelper.getPrevIssue(currentIssue,gameModel.gameCode) + "新");
        }
        
        
        // One row per issue label, plus four more when statisticRows has entries. For example,
        // 30 issues with entries gives 34 rows of rowHeight.
        int rowNum = issueLabels.size();
        // With a pending issue, the extra label added above also counts as a row, so rowNum is one
        // more than the rows buildRows returned.
        if(statisticRows != null && statisticRows.size() > 0){
        	rowNum += 4;
        }
        
      //调整上下滚动区域高度      
        maskParams.width = titles.length * cellWidth;
        
        // The chart and the mask share width titles.length * cellWidth, so the mask lines up with
        // the columns.
        chartParams.width = titles.length * cellWidth;
        chartParams.height = rowHeight * rowNum;
        issueColumnParams.width = issueColumnWidth;
        issueColumnParams.height = rowNum * rowHeight;
        chartView.setLayoutParams(chartParams);          
        issueColumnView.setLayoutParams(issueColumnParams);
        
        // Computed once and used for both views, so the chart and the issue column agree on
        // whether a pending row is drawn.
        boolean isNew = hasNewIssue();
        // Shape and summary pages pass null instead of statisticRows and always show labels.
        if((LotteryPlayCodes.isAnySelectPlay(playCode) || LotteryPlayCodes.isFrontTwoGroup(playCode) || LotteryPlayCodes.isFrontThreeGroup(playCode) || LotteryPlayCodes.isFrontOne(playCode)) && position == 1){
        	// On these pages the fourth option is true rather than showLabels.
        	this.chartView.setData(rows,null, null,buildDrawOptions(false,linesEnabled,isNew,true));
        	this.issueColumnView.setData(null, null, issueLabels,buildDrawOptions(true,false,isNew,false));
        }else{
          this.chartView.setData(rows,statisticRows, null,buildDrawOptions(false,linesEnabled,isNew,showLabels));
          this.issueColumnView.setData(null, statisticRows, issueLabels,buildDrawOptions(true,false,isNew,false));
        }
        
      //设置一个遮罩区域边框大小
        pickerPanel.setVisibility(View.VISIBLE);
        // maskParams takes its height from the picker setup and its width from this page, so both
        // must be set before this call.
        maskLayout.setLayoutParams(maskParams);
        
        
        	// Picker cells always split the width by 11, whatever the page's column count. For
        	// example, (720-120)/11 = 54.5 is cut to 54.
        	int width = (int) ((float) (chartAreaWidth - issueColumnWidth) / 11);
        	this.buildSelectionRow(0, width, false);
    	//判断直选几位
        	if(LotteryPlayCodes.isFrontTwoDirect(playCode)){
    			
    			// Rows 1 and 2 exist only when the reset block above created two or three
    			// selections. The same play checks keep the indexes in range.
    			this.buildSelectionRow(1, width, false);
    		}else if(LotteryPlayCodes.isFrontThreeDirect(playCode)){
    			this.buildSelectionRow(1, width, false);
    			this.buildSelectionRow(2, width, false);
    		}
        
       
    }

    /**
     * Builds one row per model and appends that model's formatted issue to issueLabels in the same
     * order, so the issue labels line up with the rows.
     */
    private ArrayList<ArrayList<TrendCell>> buildRows(ArrayList<OmissionModel> models,String playCode,int position) {
        // Each branch adds exactly one row and one issue label per model, in model order, so row i
        // and label i refer to the same issue.
        ArrayList<ArrayList<TrendCell>> rows = new ArrayList<ArrayList<TrendCell>>();
        
        // Mode "" selects the summary page. It is also what stays when no play branch below
        // matches.
        String mode = "";

        //用于标记是否按第一位生成行，因为组选不用标记
        boolean markRow = false;     
        //组选
        if(LotteryPlayCodes.isAnySelectPlay(playCode) || LotteryPlayCodes.isFrontTwoGroup(playCode) || LotteryPlayCodes.isFrontThreeGroup(playCode)){
        		if(position == 0){
        			mode = firstPosMode;
        		}else if(position == 1){
        			mode = "";
        		}else{
        			mode = openCodeMode;
        		}
        		
        //单号
        }else if(LotteryPlayCodes.isFrontOne(playCode)){
        	if(position == 0){
    			mode = firstPosMode;
    			markRow = true;
    		}else if(position == 1){
    			mode = shapeMode;
    		}else{
    			mode = openCodeMode;
    		}
        }else if(LotteryPlayCodes.isFrontTwoDirect(playCode)){
        	if(position == 0){
    			mode = firstPosMode;
    			markRow = true;
    		}else if(position == 1){
    			mode = tailMode;
    			markRow = true;
    		}else{
    			mode = openCodeMode;
    		}
        }else if(LotteryPlayCodes.isFrontThreeDirect(playCode)){
        	if(position == 0){
    			mode = firstPosMode;
    			markRow = true;
    		}else if(position == 1){
    			mode = tailMode;
    			markRow = true;
    		}else if(position == 2){
    			mode = thirdPosMode;
    			markRow = true;
    		}else{
    			mode = openCodeMode;
    		}
        }
        
        if(openCodeMode.equals(mode)){
        	//开奖号码
            for(int i=0;i<models.size();i++){
            	OmissionModel model = models.get(i);
            	
                ArrayList<TrendCell> rRow = new ArrayList<TrendCell>();
                
                // A single cell spans all eleven column widths and shows the raw code text.
                TrendCell cell = new TrendCell(model.code , summaryTextColor , cellWidth * 11 , true);
                cell.drawLayout = 3;
                rRow.add(cell);
                rows.add(rRow);
                issueLabels.add(LotteryIssueHelper.formatIssue(model.issue, gameModel.gameCode));
               
            }
        }else if("".equals(mode)){
        	//计算跨度、大小比、奇偶比
        	
        	for(int row=0;row<models.size();row++){
        		OmissionModel model = models.get(row);
        		
                ArrayList<TrendCell> rRow = new ArrayList<TrendCell>();
           
                // Assumes five numbers per code: the ratios below take counts away from 5.
                String[] nums = model.code.split(",");
            
                int big=0;
                int odd=0;
                int max = 0;
                int min = 0;
                int repeat = 0;
                int prime=0;
               
                // Seeding min and max with the first number makes the span 0 for a single-number
                // code. Integer.valueOf reads "01" as 1.
                max = min = Integer.valueOf(nums[0]);
                for(String n:nums){
                	int e = Integer.valueOf(n);
                	min = e<min?e:min;
                	max = e>max?e:max;
                	
                	//大于等于6算大
                	if(e >= 6){
                		big ++;
                	}
                	
                	//计算奇数
                	if(e%2 != 0){
                		odd++;
                	}
                	
                	//质合
                	if(e == 1 || e == 2 || e == 3 || e == 5 || e == 7 || e == 11){

                		// For example, the code "01,05,07,09,11" gives span 10, big 3:2, odd 5:0
                		// and prime 4:1.
                		prime++;
                	}
                	
                	//计算重号，首行不算重号
                	if(row != 0){
                		// Repeats compare the number texts exactly against the previous model's
                		// code. The first row has no previous model, so it shows 0.
                		String [] nums2= models.get(row-1).code.split(",");
                		for(int a=0;a<nums2.length;a++){
                			if(n.equals(nums2[a])){
                				repeat++;
                			}
                		}               		
                	}
                	
                }
                //跨度
                 rRow.add(new TrendCell(String.valueOf(max-min), summaryTextColor, cellWidth));
                //大小
                 rRow.add(new TrendCell(big + ":" + (5 - big),summaryTextColor, cellWidth));
                //奇偶
                 rRow.add(new TrendCell(odd + ":" + (5-odd), summaryTextColor, cellWidth));
               //质合
                 rRow.add(new TrendCell(prime + ":" + (5-prime), summaryTextColor, cellWidth));
                //重号
                 rRow.add(new TrendCell(String.valueOf(repeat), summaryTextColor, cellWidth));
                
                rows.add(rRow);
                issueLabels.add(LotteryIssueHelper.formatIssue(model.issue, gameModel.gameCode));
                
        	}
        	
        	
        }else if(shapeMode.equals(mode)){
        	for(OmissionModel model : models){
                ArrayList<TrendCell> rRow = new ArrayList<TrendCell>();

                // Only the first number of the draw decides the shape cells. Each pair, or the
                // three 路 cells, highlights exactly one cell.
                String[] nums = model.code.split(",");

                //单个数字
                Integer item = Integer.valueOf(nums[0]);
                //是否奇数
                boolean isOdd = item%2 != 0;
                boolean prime = false;
                // For example, 7 is odd, prime and 7%3 = 1, so "奇", "质" and "1路" get ballTextColor
                // and their background flag. The other cells get omissionTextColor.
                if( item == 1 || item == 2 || item == 3 || item == 5 || item == 7 || item == 11){
                	prime = true;
           		}
                //奇偶
                rRow.add(new TrendCell("奇", isOdd?ballTextColor:omissionTextColor, isOdd, context.getResources().getColor(R.color.chartBgGreen), cellWidth));
                rRow.add(new TrendCell("偶", !isOdd?ballTextColor:omissionTextColor, !isOdd, context.getResources().getColor(R.color.chartBgGreen), cellWidth));
                //质数
                rRow.add(new TrendCell("质", prime?ballTextColor:omissionTextColor, prime, context.getResources().getColor(R.color.chartBgBlue), cellWidth));
                rRow.add(new TrendCell("合", !prime?ballTextColor:omissionTextColor, !prime, context.getResources().getColor(R.color.chartBgBlue), cellWidth));
                //0路
                rRow.add(new TrendCell("0路", item%3 == 0?ballTextColor:omissionTextColor, item%3 == 0, context.getResources().getColor(R.color.chartBgBrown), cellWidth));
                //1路
                rRow.add(new TrendCell("1路", item%3 == 1?ballTextColor:omissionTextColor, item%3 == 1, context.getResources().getColor(R.color.chartBgBrown), cellWidth));
                //2路
                rRow.add(new TrendCell("2路", item%3 == 2?ballTextColor:omissionTextColor, item%3 == 2, context.getResources().getColor(R.color.chartBgBrown), cellWidth));

                rows.add(rRow);
                issueLabels.add(LotteryIssueHelper.formatIssue(model.issue, gameModel.gameCode));
            }
        }else{
        	// Holds the previous model's omission string. It stays empty on the first row, so that
        	// row's preOmis values are nulls or "-".
        	String preCode = "";
        	// The third direct position uses colorThird, and the tail page uses colorSecond.
        	ballBackground = thirdPosMode.equals(mode) ? colorThird : (tailMode.endsWith(mode) ? colorSecond : colorFirst);
        	for(int i=0;i<models.size();i++){
                ArrayList<TrendCell> rRow = new ArrayList<TrendCell>();
                OmissionModel model = models.get(i);
                
                String[] omis = null;
                String[] preOmis = null;
                
                //如果组选，取出对应位的遗漏值             
                if(LotteryPlayCodes.isFrontTwoGroup(playCode)){
                	// For group plays, each number's value is its smallest omission across the
                	// positions read.
                	omis = new String[2+9];                	
                	preOmis = new String[2+9];
                	
                	String[] o1 = AppUtils.splitRange(model.omission,  0, 0+10);
                	String[] o2 = AppUtils.splitRange(model.omission,  11, 11+10);
                	String[] po1 = StringUtil.isBlank(preCode) ? new String[2+9] : AppUtils.splitRange(preCode,  0, 0+10); 
                	String[] po2 = StringUtil.isBlank(preCode) ? new String[2+9] : AppUtils.splitRange(preCode,  11, 11+10);
                	
                	int o,po;
                	for(int j=0;j<o1.length;j++){
                		// 999999 means no value was read. A missing index or an unparsable or null
                		// text throws, the catch skips it, and the cell becomes "-".
                		o = 999999;
                		po = 999999;
                		try{
                			o = Integer.valueOf(o1[j]);
                		}catch(Exception e){
                		}
                		try{
                			int t2 = Integer.valueOf(o2[j]);
                			// For example, o1[j] = "3" and o2[j] = "0" give 0. The number counts
                			// as drawn if it hit either position.
                			o = o < t2 ? o:t2;
                		}catch(Exception e){
                		}
                		try{
                			po = Integer.valueOf(po1[j]);
                		}catch(Exception e){
                		}
                		try{
                			int t2 = Integer.valueOf(po2[j]);
                			po = po < t2 ? po:t2;
                		}catch(Exception e){
                		}
                		
                		omis[j] = o==999999?"-":String.valueOf(o);
                		preOmis[j] = po==999999?"-":String.valueOf(po);
                	}
                	
                }else if(LotteryPlayCodes.isFrontThreeGroup(playCode)){
                	// Same method as the two-position case, with a third range starting at index
                	// 22.
                	omis = new String[3+8];                	
                	preOmis = new String[3+8];
                	
                	
                	String[] o1 = AppUtils.splitRange(model.omission,  0, 0+10);
                	String[] o2 = AppUtils.splitRange(model.omission,  11, 11+10);
                	String[] o3 = AppUtils.splitRange(model.omission,  22, 22+10);
                	
                	String[] po1 = StringUtil.isBlank(preCode) ? new String[3+8] : AppUtils.splitRange(preCode,  0, 0+10); 
                	String[] po2 = StringUtil.isBlank(preCode) ? new String[3+8] : AppUtils.splitRange(preCode,  11, 11+10);
                	String[] po3 = StringUtil.isBlank(preCode) ? new String[3+8] : AppUtils.splitRange(preCode,  22, 22+10);
                	int o,po;
                	for(int j=0;j<o1.length;j++){
                		// The sentinel is reset for each number, so a value from one column never
                		// carries into the next.
                		o = 999999;

                		po = 999999;
                		try{
                			o = Integer.valueOf(o1[j]);
                		}catch(Exception e){
                		}
                		try{
                			int t2 = Integer.valueOf(o2[j]);
                			o = o < t2? o:t2;
                		}catch(Exception e){
                		}
                		
                		try{
                			int t2 = Integer.valueOf(o3[j]);
                			o = o < t2 ? o:t2;
                		}catch(Exception e){
                		}
                		
                		try{
                			po = Integer.valueOf(po1[j]);
                		}catch(Exception e){
                		}
                		try{
                			int t2 = Integer.valueOf(po2[j]);
                			po = po < t2 ? po:t2;
                		}catch(Exception e){
                		}
                		
                		try{
	                			int t2 = Integer.valueOf(po3[j]);
	                			po = po < t2 ? po:t2;
                		}catch(Exception e){
                		}
                		
                		omis[j] = o==999999?"-":String.valueOf(o);
                		preOmis[j] = po==999999?"-":String.valueOf(po);
                	}
                	
                }else{
                	int fromIndex = 0;
                	int toIndex = 0;
                	// Single play and position 0 of direct plays read the omission range 0 to 10.
                	// Position 1 reads 11 to 21, and position 2 of front-three reads 22 to 32.
                	if(LotteryPlayCodes.isFrontOne(playCode) || (LotteryPlayCodes.isFrontTwoDirect(playCode) && position == 0) || (LotteryPlayCodes.isFrontThreeDirect(playCode) && position == 0)){
                		fromIndex = 0;
                		toIndex = 10;
                	}else if((LotteryPlayCodes.isFrontTwoDirect(playCode) && position == 1) || (LotteryPlayCodes.isFrontThreeDirect(playCode) && position == 1)){
                		fromIndex = 11;
                		toIndex = 21;
                	}else if(LotteryPlayCodes.isFrontThreeDirect(playCode) && position == 2){
                		fromIndex = 22;
                		toIndex = 32;
                	}else{
                		// Used for any play and position not matched above.
                		fromIndex = 55;
                		toIndex = 65;
                	}
            		omis = AppUtils.splitRange(model.omission,  fromIndex, toIndex);
                	// With no previous row, preOmis holds only nulls. "0".equals(null) is false,
                	// so the first row never gets repeatBallBackground.
                	preOmis = StringUtil.isNotBlank(preCode) ? AppUtils.splitRange(preCode,  fromIndex, toIndex) : new String[omis.length];   
                	
                }
               
                String code;
                for(int j=0;j<omis.length;j++){
                	code = omis[j];
                    // An omission of "0" means the number was drawn in that issue, so the cell
                    // shows the number itself (j+1, padded to two digits). It takes repeatBallBackground when
                    // the previous row was also "0", which marks a repeat. Otherwise it takes the
                    // page's hit color.
                    if("0".equals(code)){
                        rRow.add(new TrendCell(((j+1)<10?"0":"")+(j+1), ballTextColor, markRow, true, "0".equals(preOmis[j]) ? repeatBallBackground : ballBackground, cellWidth));
                    }else {
                        rRow.add(new TrendCell(String.valueOf(code), omissionTextColor, cellWidth));

                    }          
                    // Called for every column of every row, hits included, with the column, the
                    // total row count and the row index.
                    countOmission(omis[j], preOmis[j],j,models.size(),i);
                }
                
                rows.add(rRow);
                
                // Saved after the row is built, so the next row checks its repeats against this
                // one.
                preCode = model.omission;      
                // The issue label is added after the row, keeping the row and label lists the same
                // length.
                issueLabels.add(LotteryIssueHelper.formatIssue(model.issue, gameModel.gameCode));
            }
        }
        
        return rows;
    }


	
	/**
	 * 调用球选择完成发送广播
	 */
	@Override
	protected void broadcastBallChoice(String playCode){
		// Builds positions joined by "|", with each position's non-blank picks joined by ",". For
		// example, picks 01 and 03 in the first row and 05 in the second give "01,03|05".
		String numbers = "";
		String subNumber = "";
		for(int i=0;i<selections.size();i++){
			String[] subArr = selections.get(i);
			subNumber = "";
			for(int j=0;j<subArr.length;j++){
				if(StringUtil.isNotBlank(subArr[j])){
					// A comma goes before every pick, and substring(1) drops the first one. A row
					// with no picks adds an empty field, as in "|05".
					subNumber += "," + subArr[j];
				 }
			}
			
			numbers += (StringUtil.isNotBlank(subNumber)?subNumber.substring(1):"") + (i == (selections.size()-1) ? "" : "|");
		}
		

		
		// The joined numbers and the play code go out as extras with action "ballviewchoose" on a
		// system broadcast through the activity's context.
		Intent intent = new Intent("com.toujiang.lottery.msg");
		intent.putExtra("action", "ballviewchoose");
		intent.putExtra("number", numbers);
		intent.putExtra("playcode", playCode);		
		context.sendBroadcast(intent);
	}

}

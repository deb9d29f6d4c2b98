/*
 * Static helpers for an Android lottery app: cached screen metrics, string storage, message
 * display, lottery-code checks, poker display formatting and trend-grid building. Plain strings
 * are stored in the private "caibaba" SharedPreferences file. saveCache/loadCache also mirror each
 * value to a one-line text file on external storage and fall back to that file on read.
 * buildBetLayout relies on the code-family checks to pick a grid shape. It turns a draw result
 * plus a miss-count list into one comma-separated row of cells. needOpeningTips uses
 * isNumberGameCode and issue arithmetic to decide whether a notice is shown between issues.
 */
package cai88.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import cai88.entities.GameModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Date;

public class AppUtils {
	/**
	 * Zero means "not read yet"; after the first nonzero read, each value is kept for the life of
	 * the process and later Context arguments are ignored.
	 */
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	private static float screenDensity = 0;
	private static String userIdKey = "random_user_id";
	private static String defaultDeviceId = "6666666666666666";
	/**
	 * Set once when the class is first loaded, so it records the first use of AppUtils rather than
	 * any later moment.
	 */
	public static Date appStartDate = new Date(System.currentTimeMillis());
    //获取屏幕的宽度
    @SuppressWarnings("deprecation")
	public static int getScreenWidth(Context context)
    {
        // Reads the default display's metrics only on the first call; the height and density
        // getters below follow the same lazy pattern.
        if(screenWidth == 0) {
             WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
             Display display = wm.getDefaultDisplay();
             DisplayMetrics data = new DisplayMetrics();
             display.getMetrics(data);
             screenWidth = data.widthPixels;
        }
        return screenWidth ;
    }
 
    //获取屏幕的高度
  @SuppressWarnings("deprecation")
	public static int getScreenHeight(Context context)
    {
        if(screenHeight == 0) {
             WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
             Display display = wm.getDefaultDisplay();
             DisplayMetrics data = new DisplayMetrics();
             display.getMetrics(data);
             screenHeight = data.heightPixels;
        }
      return screenHeight ;
    }

    //获取屏幕的密度
 	@SuppressWarnings("deprecation")
	public static float getScreenDensity(Context context)
     {
        if(screenDensity == 0) {
             WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
             Display display = wm.getDefaultDisplay();
             DisplayMetrics data = new DisplayMetrics();
             display.getMetrics(data); 
             screenDensity = data.density;
        }
      return screenDensity ;
     }
 	
 	
 	public static String getSharedString(Context context,String key){
 		String result = "";
 		// A null context or an empty key returns "" without touching storage. The key must be
 		// non-null, because key.equals runs before the try block.
 		if(context!=null&&!key.equals("")){
 			try{
 				SharedPreferences share = context.getSharedPreferences("caibaba", Context.MODE_PRIVATE); //私有数据 
 				result = share.getString(key, ""); //String型 
 			}
 			catch(Exception e){
 				
 			}
 		}
 		return result;
 	}
 	
 	public static boolean putSharedString(Context context,String key,String value){
 		boolean flag = false;
 		if(context!=null&&!key.equals("")){
 			try{
 				SharedPreferences share = context.getSharedPreferences("caibaba", Context.MODE_PRIVATE); //私有数据 
 				SharedPreferences.Editor editor = share.edit();//取得编辑器 
 				editor.putString(key, value);//存入String型数据 
 				// commit writes synchronously and its boolean result is not checked, so a true
 				// flag only means no exception was thrown.
 				editor.commit();//确定提交 
 				flag =true;
 			}catch(Exception e){
 				
 			}
 		}
 		return flag;
 	}
 	
 	public static boolean removeSharedString(Context context,String key){
 		boolean flag = false;
 		// Same guard as the getter: a null context or an empty key returns false and removes
 		// nothing.
 		if(context!=null&&!key.equals("")){
 			try{
 				SharedPreferences share = context.getSharedPreferences("caibaba", Context.MODE_PRIVATE); //私有数据 
 				SharedPreferences.Editor editor = share.edit();//取得编辑器 
 				editor.remove(key);//移除数据 
 				editor.commit();//确定提交 
 				flag =true;
 			}catch(Exception e){
 				
 			}
 		}
 		return flag;
 	}
 	
 	/**
 	 * Writes to both stores, so loadCache can still recover the value from the file if the
 	 * preference entry is missing.
 	 */
 	public static void saveCache(Context context,String key,String value){
 		putSharedString(context,key,value);
 		writeFileLine("/sdcard/caibaba/cache2/"+key+".txt",value);
 	}
 	
 	public static String loadCache(Context context,String key){
 		String result = "";
 		result = getSharedString(context,key);
 		// Preferences win; the file is read only when the preference is empty. An intentionally
 		// stored "" therefore also triggers the file lookup.
 		if(result.equals("")){
 			result = readFileLine("/sdcard/caibaba/cache2/"+key+".txt");
 		}
 		// The trim applies to both sources. Because readFileLine returns just the first line, a
 		// multi-line value read back from the file keeps only that line.
 		result = result.trim();
 		return result;
 	}
 	
 	/**
 	  * 读资料
 	  * @param path
 	  * @return
 	  */
	 public static String readFileLine(String path){
		 String result = "";
		 BufferedReader br = null;										 
	   	 // Returns "" when external storage is not mounted, the file does not exist, or the file
	   	 // is empty; otherwise it returns only the first line.
	   	 if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){									
	   		 File file = new File(path);
	   		 if(file.exists()){
	   			try
   			    {
			   		br = new BufferedReader( new InputStreamReader( new FileInputStream( path )));
   			    }
	   		   catch( Exception ex)
	   		   {
	   			   Log.d("iws", "FileRead()  ex:" + ex);
	   		   }
	  		   try
		       {
			    	   String line=br.readLine();
			    	   if( line!=null )
			    	   {
			    		   return line;
			    	   }			    		  
		       }
	  		  catch( Exception ex){
	  			  Log.d("iws", "FileRead()  ex:" + ex);
			   }
	  		  try
		       {
		    	  br.close();
		   	   }
	  		  catch( Exception ex){
	  			  Log.d("iws", "FileRead()  ex:" + ex);
		      }
	   		 }	   					   		  
	   	 }	
	   	 return result;
	 }
	 
	 
	 /**
      * 写资料
      * @param value
      */
	 public static boolean writeFileLine(String path,String value){
		 // The flag becomes true whenever external storage is mounted; errors in the creating,
		 // writing, flushing and closing steps are only logged.
		 boolean flag = false;
	     OutputStreamWriter osw = null;
		 if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){										 
    		 try
    		 {
    			 // Each parent directory is created one level at a time with mkdir. For
    			 // "/sdcard/caibaba/cache2/x.txt" the split gives ["", "sdcard", "caibaba",
    			 // "cache2", "x.txt"], so "//", "//sdcard/", "//sdcard/caibaba/" and
    			 // "//sdcard/caibaba/cache2/" are made in turn and the last segment is skipped.
    			 String[] strArray = path.split("/");
    			 if(strArray!=null&&strArray.length>0){
    				 String tempPath ="/"; 
    				 for(int i=0;i<strArray.length-1;i++){
    					 if(!strArray.equals("")){
    						 tempPath = tempPath+strArray[i]+"/";
    						 File fLog = new File(tempPath);
    						 if(!fLog.exists())    			  
    						 { 
    							 fLog.mkdir();	
    						 }
    					 }
    				 }
    			 }
    			 File file = new File(path);//创建目标文件    			 
			     // FileOutputStream without an append flag replaces any existing content, so the
			     // file always holds only the latest value.
			     osw = new OutputStreamWriter(new FileOutputStream(file));//建立输出流
		     }
		     catch ( Exception ex)
		     {
		    	 Log.d("iws", "FileRead()  ex:" + ex);
		     }
		     try
		     {
			     osw.write( value,0, value.length() );//输出数据

		     }
             catch ( Exception ex) {
            	 Log.d("iws", "FileRead()  ex:" + ex);
			 }
		     try
		     {
			     osw.flush();
		     }
		     catch ( Exception ex){
            	 Log.d("iws", "FileRead()  ex:" + ex);
		     }
		     try
		     {
			     osw.close();
		     }
          	 catch ( Exception ex) {
          		 Log.d("iws", "FileRead()  ex:" + ex);
			 }			     
    			 
		     flag = true;
		     
	   	 }
		 return flag;
	 } 

	 
	 /**
	  * Every character is XORed with the same constant before storage under the "MIDENTITY" key.
	  * Applying the XOR a second time restores the text, which is how loadMid reads it back.
	  */
	 public static void saveMid(Context context,String value){
		 try{
			 char[] cs = value.toCharArray(); 
			 for (int i=0;i<cs.length;i++)
			 {
			   cs[i]^=0x74;
			 }
			 value = new String(cs);
		 }catch(Exception e){
			 e.printStackTrace();
		 }	 
		 saveCache(context,"MIDENTITY",value);
	 }
	 
	 /**
	  * Reverses saveMid by XORing with the same constant; an empty cache result stays "".
	  */
	 public static String loadMid(Context context){
		 String result = loadCache(context,"MIDENTITY");
		 try{
			 char[] cs = result.toCharArray(); 
			 for (int i=0;i<cs.length;i++)
			 {
			   cs[i]^=0x74;
			 }
			 result = new String(cs);
		 }catch(Exception e){
			 e.printStackTrace();
		 }	 
		 return result;
	 }
	 
	 /**
	  * 显示短时Toast消息
	  * @param context
	  * @param value
	  */
	 public static void showToast(Context context,String value){
		 showToastWithDuration(context,value,"0");
	 }
	 
	 /**
	  * 显示指定时长Toast消息
	  * @param context
	  * @param value
	  * @param duration，0：短，1：长
	  */
	 public static void showToastWithDuration(Context context,String value,String duration){
		 // Only "1" gives a long toast; every other value, including "0" from showToast, gives a
		 // short one. Both kinds are centered on screen.
		 if(duration.equals("1")){
			 Toast aToast = Toast.makeText(context, value, Toast.LENGTH_LONG);
			 aToast.setGravity(Gravity.CENTER, 0, 0);
			 aToast.show();
		 }else{
			 Toast aToast = Toast.makeText(context, value, Toast.LENGTH_SHORT);
			 aToast.setGravity(Gravity.CENTER, 0, 0);
			 aToast.show();
		 }
	 }
	 /**
	  * 是否为快三编码
	  * @param lotteryCode
	  * @return
	  */
	 public static boolean isK3Code(String lotteryCode){
		 // These family checks are exact, case-sensitive matches; buildBetLayout uses them to
		 // choose a grid shape.
		 if("024".equals(lotteryCode)||"023".equals(lotteryCode)||"k3".equals(lotteryCode)||"022".equals(lotteryCode)||"jxk3".equals(lotteryCode)||"gxk3".equals(lotteryCode))return true;
		 return false;
	 }
	 
	 /**
	  * 是否为bozhong31系列编码
	  * @param lotteryCode
	  * @return
	  */
	 public static boolean isBozhongCode(String lotteryCode){
		 if("bozhong31".equals(lotteryCode)||"106".equals(lotteryCode)||"107".equals(lotteryCode)||"sh115".equals(lotteryCode)||"xj115".equals(lotteryCode))return true;
		 return false;
	 }
	 
	 /**
	  * 是否为018系列编码
	  * @param lotteryCode
	  * @return
	  */
	 public static boolean is018Code(String lotteryCode){
		 if("018".equals(lotteryCode)||"006".equals(lotteryCode))return true;
		 return false;
	 }
	 
	 /**
	  * 是否为快乐十分系列编码
	  * @param lotteryCode
	  * @return
	  */
	 public static boolean isKlsfCode(String lotteryCode){
		 if("klsf".equals(lotteryCode)||"cqklsf".equals(lotteryCode))return true;
		 return false;
	 }
	 
	 /**
	  * 是否为扑克3编码
	  * @param lotteryCode
	  * @return
	  */
	 public static boolean isPoker3Code(String lotteryCode){
		 if("poker3".equals(lotteryCode))return true;
		 return false;
	 }
	 
	 /**
	  * 分割字符串
	  * @param strNumber
	  * @param startPosition
	  * @param endPosition
	  * @return
	  */
	 public static String[] splitRange(String strNumber,int startPosition,int endPosition){
		 // Returns elements startPosition through endPosition inclusive of the comma-split string.
		 // For example, "a,b,c,d" with 1 and 2 gives ["b","c"].
		 String[] strResult = null;
		 try{
			 String [] strArray = strNumber.split(",");			
			 // The array is created before the copy, so an end index past the data leaves the
			 // remaining slots null. A range with endPosition < startPosition - 1 fails at this
			 // line and returns null.
			 strResult = new String[endPosition-startPosition+1];
			 for(int i = startPosition;i<=endPosition;i++){
				 strResult[i-startPosition] = strArray[i];
			 }
		 }catch(Exception e){
			 Log.e("iws", "getStrArrByPosition e:" + e);
		 }
		 return strResult;
	 }
	 
	 /**
	  * 根据数量返回固定值数组
	  * @param count
	  * @param str
	  * @return
	  */
	 public static String[] repeatArray(int count,String str){
		 // A negative count throws NegativeArraySizeException; zero gives an empty array.
		 String [] result = new String[count];
		 for(int i = 0;i < count;i++){
			 result[i] = str;
		 }
		 return result;
	 }
	 
	 /**
	  * 构造开奖时间描述
	  * @param lessTime
	  * @param textZero
	  * @param timeTipsTag
	  * @return
	  */
	 public static String buildDrawTip(long lessTime,long textZero,String timeTipsTag){
		 
		 String tipStr = "";
		 // lessTime is a number of seconds. A textZero of zero or less yields "", so no tip is
		 // shown.
		 if(textZero>0){
			 
			 String dateStr = "";
			 // A negative remaining time is labeled "今天".
			 if(lessTime<0) {
					dateStr="今天";
			 }
			 else {
					// Splits seconds into whole days plus remainders. For example, 90000 gives day
					// 1, hour 1, minute 0, second 0.
					long day = lessTime / 60 / 60 / 24;
					long hour = (lessTime / 60 / 60) % 24;
					long minute = (lessTime / 60) % 60;
					long second = lessTime % 60;
					// An exact one-day or two-day span counts as the lower bucket. 86400 gives
					// "明天", 90000 gives "后天", and 200000 (day 2, hour 7) reaches the next line and
					// gives "3天后".
					if (day >= 1&&!(day == 1&& hour == 0 && minute == 0&& second == 0)){
						if(day >= 2&&!(day == 2&& hour == 0 && minute == 0&& second == 0)){
							dateStr=(day+1)+"天后";
						}else{
							dateStr="后天";
						}
					}
					else {
						dateStr="明天";
					}
			 }
			 
			// Only the day word and the trailing "截止" are wrapped in gray font tags; timeTipsTag
			// is inserted between them unchanged, so it may carry its own markup.
			dateStr = "<font color=\"#898989\">"+dateStr+"</font>";
			tipStr = dateStr+timeTipsTag+"<font color=\"#898989\">截止</font>";			
		 }
		 return tipStr;
	 }
	 
	 /**
	  * 格式化显示
	  * @param lotteryCode
	  * @param numbers
	  * @return
	  */
	 public static String formatPokerNumbers(String lotteryCode,String numbers){
		 String temp = numbers;
		 // Blank input becomes ""; every other path ends with commas turned into spaces.
		 if(StringUtil.isBlank(numbers)){
			 temp = "";
		 }
		 else{
			 if("poker3-01-01".equals(lotteryCode)||"poker3-01-02".equals(lotteryCode)||"poker3-02-01".equals(lotteryCode)
				||"poker3-02-02".equals(lotteryCode)||"poker3-03-01".equals(lotteryCode)||"poker3-03-02".equals(lotteryCode)
				||"poker3-04-01".equals(lotteryCode)||"poker3-04-02".equals(lotteryCode)||"poker3-05-01".equals(lotteryCode)
				||"poker3-05-02".equals(lotteryCode)||"poker3-06-01".equals(lotteryCode)||"poker3-06-02".equals(lotteryCode)){
				// The replacements run in sequence over the whole string. For "01,11,13" the
				// result is "A,J,K", which later becomes "A J K".
				temp = temp.replace("01", "A").replace("02","2").replace("03","3").replace("04","4")
						   .replace("05","5").replace("06", "6").replace("07", "7").replace("08", "8")
						   .replace("09", "9").replace("10", "10").replace("11", "J").replace("12", "Q")
						   .replace("13", "K");
			}
			else if("poker3-11-01".equals(lotteryCode)||"poker3-11-02".equals(lotteryCode)){
				// Doubled rank labels; the poker3-10 group below uses tripled labels, so "01"
				// becomes "AA" or "AAA" respectively.
				temp = temp.replace("01", "AA").replace("02","22").replace("03","33").replace("04","44")
						   .replace("05","55").replace("06", "66").replace("07", "77").replace("08", "88")
						   .replace("09", "99").replace("10", "1010").replace("11", "JJ").replace("12", "QQ")
						   .replace("13", "KK");
			}
			else if("poker3-10-01".equals(lotteryCode)||"poker3-10-02".equals(lotteryCode)){
				temp = temp.replace("01", "AAA").replace("02","222").replace("03","333").replace("04","444")
						   .replace("05","555").replace("06", "666").replace("07", "777").replace("08", "888")
						   .replace("09", "999").replace("10", "101010").replace("11", "JJJ").replace("12", "QQQ")
						   .replace("13", "KKK");
			}
			else if("poker3-09-01".equals(lotteryCode)||"poker3-09-02".equals(lotteryCode)){
				// Each code from 01 to 12 maps to a run of three ranks, and unknown tokens are
				// dropped. For example, "01,12" builds ",A23,QKA".
				String[] strArray = numbers.split(",");
				String str = "";
				for(String s:strArray){
					if("01".equals(s)){str +=",A23";}
					else if("02".equals(s)){str +=",234";}
					else if("03".equals(s)){str +=",345";}
					else if("04".equals(s)){str +=",456";}
					else if("05".equals(s)){str +=",567";}
					else if("06".equals(s)){str +=",678";}
					else if("07".equals(s)){str +=",789";}
					else if("08".equals(s)){str +=",8910";}
					else if("09".equals(s)){str +=",910J";}
					else if("10".equals(s)){str +=",10JQ";}
					else if("11".equals(s)){str +=",JQK";}
					else if("12".equals(s)){str +=",QKA";}
				}
				// Drops the leading comma; if no token matched, temp keeps the original numbers
				// text.
				if(str.length()>0) temp = str.substring(1);
			}
			else if("poker3-07-01".equals(lotteryCode)||"poker3-07-02".equals(lotteryCode)){
				// Two-digit suit codes are replaced first, then any single digits from 1 to 4 that
				// remain, so both "01" and "1" become "黑桃".
				temp = temp.replace("01", "黑桃").replace("02","红桃").replace("03","梅花").replace("04","方块")
						   .replace("1", "黑桃").replace("2","红桃").replace("3","梅花").replace("4","方块");
			}
			else if("poker3-08-01".equals(lotteryCode)||"poker3-08-02".equals(lotteryCode)){
				temp = temp.replace("01", "黑桃顺").replace("02","红桃顺").replace("03","梅花顺").replace("04","方块顺")
						   .replace("1", "黑桃顺").replace("2","红桃顺").replace("3","梅花顺").replace("4","方块顺");
			}
			else if("poker3-12-01".equals(lotteryCode)||"poker3-12-02".equals(lotteryCode)){
				// Maps pattern-type codes to names, covering both the two-digit forms and the
				// single-digit forms 7 to 9.
				temp = temp.replace("07", "同花").replace("08","同花顺").replace("09","顺子").replace("10","豹子")
						   .replace("11", "对子").replace("7","同花").replace("8","同花顺").replace("9","顺子");
			}
			// Runs for every non-blank input; codes outside the groups above only have their
			// commas turned into spaces.
			temp = temp.replace(",", " ");
		 }
		 return temp;
	 }
	 
	 public static String toSuitNames(String text){
		 // Replaces every occurrence of each digit from 1 to 4, not just the first, so the input
		 // should be the suit digit alone.
		 return text.replace("1", "黑桃").replace("2","红桃").replace("3","梅花").replace("4","方块");
	 }
	 
	 public static String formatPokerSuited(String s,String lotteryCode){
		 String temp = s;
		 // The first character is treated as the suit digit and the rest as the rank. With a
		 // poker3-01 code, "113" becomes "黑桃" + "K". Blank strings and strings shorter than two
		 // characters come back unchanged.
		 if(!StringUtil.isBlank(s)&&s.length()>=2){
			 temp = toSuitNames(s.substring(0,1))+formatPokerNumbers(lotteryCode,s.substring(1));
		 }
		 return temp;
	 }
	 
	 /**
	  * 是否为数字类彩票编码
	  * @param lotteryCode
	  * @return
	  */
	 public static boolean isNumberGameCode(String lotteryCode){
		 if("ssq".equals(lotteryCode)||"ChaoJiDaLeTou".equals(lotteryCode)||"3d".equals(lotteryCode)||"PaiLieSan".equals(lotteryCode)||"PaiLieWu".equals(lotteryCode)||"QiXingCai".equals(lotteryCode)||"307".equals(lotteryCode))return true;
		 return false;
	 }
	 

	 /**
	  * 走势图期号
	  * @param context
	  * @return
	  */
	 public static int getChartPeriod(Context context){
		 // The default is 50 periods. A stored value that is not an integer throws
		 // NumberFormatException, because nothing here catches it.
		 int result = 50;
		 String temp = AppUtils.getSharedString(context, "cache_chartsetting_period");
		 if(StringUtil.isNotBlank(temp)){
			 result = Integer.valueOf(temp);
		 }
		 return result;
	 }
	 
	 /**
	  * 走势图显示线
	  * @param context
	  * @return
	  */
	 public static boolean getChartShowLine(Context context){
		 boolean result = true;
		 String temp = AppUtils.getSharedString(context, "cache_chartsetting_show_line");
		 if(StringUtil.isNotBlank(temp)){
			 // Boolean.valueOf returns true only for "true" (ignoring case), so any other stored
			 // non-blank text turns the option off. The two getters below work the same way.
			 result = Boolean.valueOf(temp);
		 }
		 return result;
	 }
	 
	 /**
	  * 走势图显示遗漏
	  * @param context
	  * @return
	  */
	 public static boolean getChartShowMissNumber(Context context){
		 boolean result = true;
		 String temp = AppUtils.getSharedString(context, "cache_chartsetting_show_missnumber");
		 if(StringUtil.isNotBlank(temp)){
			 result = Boolean.valueOf(temp);
		 }
		 return result;
	 }
	 
	 /**
	  * 走势图显示分析
	  * @param context
	  * @return
	  */
	 public static boolean getChartShowAnalysis(Context context){
		 boolean result = true;
		 String temp = AppUtils.getSharedString(context, "cache_chartsetting_show_analysis");
		 if(StringUtil.isNotBlank(temp)){
			 result = Boolean.valueOf(temp);
		 }
		 return result;
	 }
	 

	 /**
	  * Builds one comma-separated row of cells for the trend grid. A cell is "0" when its number
	  * appears in the draw. Otherwise it is the missNumber entry at the cell's index, or "-" when
	  * missNumber is too short. Codes outside every branch return "". drawCode must be non-null.
	  */
	 public static String buildBetLayout(String lotteryCode,String drawCode,String missNumber){
		String result = "";
		
		// Only the ssq/ChaoJiDaLeTou branch uses the normalized form, where "+" or "|" separates
		// the two zones.
		String normalizedDrawCode = drawCode.replace("+","#").replace("|","#");
		
		// A blank missNumber still splits into one empty element, so cell 0 becomes an empty
		// string while the later cells get "-".
		if(!StringUtil.isNotBlank(missNumber))missNumber = "";
		String[] missNumberArray = missNumber.split(",");
		//双色球 
		//大乐透
		if("ssq".equals(lotteryCode)||"ChaoJiDaLeTou".equals(lotteryCode)){
			// max1 and max2 are the cell counts of the two zones, giving 49 cells for ssq and 47
			// for ChaoJiDaLeTou.
			int max1 = 0;
			int max2 = 0;
			String[] drawCodeArray = normalizedDrawCode.split("#");
			String drawCode1 = "-";
			if(drawCodeArray.length>0)drawCode1 =drawCodeArray[0];
			String drawCode2 ="";
			// For ssq, only the first token of the second zone is checked; ChaoJiDaLeTou below
			// checks the whole second-zone string.
			if("ssq".equals(lotteryCode)){
				max1 = 33;
				max2 = 16;
				drawCode2 = "-";
				if(drawCodeArray.length>1){
					 String[] tempArray = drawCodeArray[1].split(",");
					 if(tempArray.length>0)drawCode2 =tempArray[0];
				}
			}
			else if("ChaoJiDaLeTou".equals(lotteryCode)){
				max1 = 35;
				max2 = 12;
				drawCode2 = "-";
				if(drawCodeArray.length>1)drawCode2 =drawCodeArray[1];
			}
			
			//填充第一区
			for(int i=0;i<max1;i++){
				String temp = "";
				if(i<9) temp = "0"+(i+1);
				else temp = ""+(i+1);
				// Uses substring matching on the zone text. With drawCode1 "03,11,25", the cells
				// for "03", "11" and "25" become "0".
				if(drawCode1.contains(temp)){
					result +="0,";
				}
				else{
					if(i<missNumberArray.length) result +=missNumberArray[i]+",";
					else result +="-,";
				}
			}
			
			//填充第二区
			for(int i=0;i<max2;i++){
				String temp = "";
				if(i<9) temp = "0"+(i+1);
				else temp = ""+(i+1);
				if(drawCode2.contains(temp)){
					result +="0,";
				}
				else{
					// Second-zone miss counts start right after the first zone, at index max1 + i.
					if(i+max1<missNumberArray.length) result +=missNumberArray[i+max1]+",";
					else result +="-,";
				}
			}
			
			//去除最后一个逗号
			result = result.substring(0, result.length()-1);
		}
		else if(AppUtils.isK3Code(lotteryCode)){
			// The K3 layout has 34 cells. These are 16 sums from 3 to 18 (miss 0–15), six digits
			// present (16–21), six pairs (22–27) and six triples (28–33).
			String[] drawCodeArray = drawCode.split(",");
			String drawCode1 ="-";
			String drawCode2 ="-";
			String drawCode3 ="-";
			int num1 = -1;
			int num2 = -1;
			int num3 = -1;
			int num4 = -1;
			if(drawCodeArray.length>0) drawCode1 = drawCodeArray[0];
			if(drawCodeArray.length>1) drawCode2 =drawCodeArray[1];
			if(drawCodeArray.length>2) drawCode3 =drawCodeArray[2];
		
			// If the draw has fewer than three numeric parts, the exception is swallowed and num4
			// stays -1, so no sum cell is zeroed.
			try{
				num1 = Integer.valueOf(drawCodeArray[0]);
				num2 = Integer.valueOf(drawCodeArray[1]);
				num3 = Integer.valueOf(drawCodeArray[2]);
				num4 = num1+num2+num3;
			}catch(Exception e){
				
			}
			String row1 ="";
			// For draw "2,2,5" the sum is 9, so the cell at offset 6 (9 - 3) becomes "0".
			for(int i=3;i<=18;i++){
				if(i==num4){
					row1 +="0,";
				}
				else{
					if(i-3<missNumberArray.length) row1 +=missNumberArray[i-3]+",";
					else row1 +="-,";
				}
			}
			
			String row2 ="";
			for(int i=0;i<6;i++){
				String temp =""+(i+1);
				// Checks whether the digit appears anywhere in the raw drawCode; for "2,2,5" the
				// cells for 2 and 5 become "0".
				if(drawCode.contains(temp)){
					row2 +="0,";
				}
				else{
					if(i+16<missNumberArray.length) row2 +=missNumberArray[i+16]+",";
					else row2 +="-,";
				}
			}
			String row3 ="";
			for(int i=0;i<6;i++){
				String temp =""+(i+1);
				// A pair cell is zeroed when at least two of the three numbers equal it, so for
				// "2,2,5" only digit 2 is zeroed.
				if((drawCode1.equals(temp)&&drawCode2.equals(temp))||(drawCode1.equals(temp)&&drawCode3.equals(temp))||(drawCode2.equals(temp)&&drawCode3.equals(temp))){
					row3 +="0,";
				}
				else{
					if(i+22<missNumberArray.length) row3 +=missNumberArray[i+22]+",";
					else row3 +="-,";
				}
			}
			
			String row4 ="";
			for(int i=0;i<6;i++){
				String temp =""+(i+1);
				if(drawCode1.equals(temp)&&drawCode2.equals(temp)&&drawCode3.equals(temp)){
					row4 +="0,";
				}
				else{
					if(i+28<missNumberArray.length) row4 +=missNumberArray[i+28]+",";
					else row4 +="-,";
				}
			}
			
			// Each row ends with a comma, so removing the last character leaves the separators
			// between rows intact.
			result = row1+row2+row3+row4;
			result = result.substring(0, result.length()-1);
		}
		
		else if(AppUtils.isKlsfCode(lotteryCode)
			||AppUtils.is018Code(lotteryCode)
			||AppUtils.isBozhongCode(lotteryCode)
			||"3d".equals(lotteryCode)
			||"PaiLieSan".equals(lotteryCode)
			||"PaiLieWu".equals(lotteryCode)
			||"307".equals(lotteryCode)
			||"QiXingCai".equals(lotteryCode)){
			// Grid shape is rows × columns. Every row except the last compares one draw position;
			// the last row is a combined row matched against the whole draw text.
			int rowCount = 0;
			int columnCount = 0;
			int startValue = 0;
			
			if(AppUtils.isKlsfCode(lotteryCode)){
				columnCount = 20;
				rowCount =9;
			}
			else if("307".equals(lotteryCode)){
				columnCount = 30;
				rowCount =1;
			}
			else if("3d".equals(lotteryCode)||"PaiLieSan".equals(lotteryCode)){
				columnCount = 10;
				rowCount =4;
				// A positive startValue switches the cell labels to single digits from "0" to "9"
				// instead of two-digit labels from "01" to "NN".
				startValue = 1;
			}
			else if("PaiLieWu".equals(lotteryCode)||AppUtils.is018Code(lotteryCode)){
				columnCount = 10;
				rowCount =6;
				startValue = 1;
			}
			
			else if("QiXingCai".equals(lotteryCode)){
				columnCount = 10;
				rowCount =8;
				startValue = 1;
			}
			else if(AppUtils.isBozhongCode(lotteryCode)){
				columnCount = 11;
				rowCount =6;
			}
			
			String[] drawCodeArray = drawCode.split(",");

			// Miss index is row × columns + column. For 3d with draw "3,0,7", rows 0, 1 and 2 zero
			// the cells for 3, 0 and 7, and row 3 (miss 30–39) zeroes all three.
			for(int i=0;i<rowCount;i++){
				// For 307, rowCount is 1, so only this combined row is produced, with 30 cells.
				if((i+1)==rowCount){
					for(int j=0;j<columnCount;j++){
						int missPosition = i*columnCount+j;
						String temp ="";
						if(startValue>0) temp = j+"";
						else{
							if(j<9) temp = "0"+(j+1);
							else temp = ""+(j+1);
						}
						if(drawCode.contains(temp)){
							result +="0,";
						}
						else{
							if(missPosition<missNumberArray.length) result +=missNumberArray[missPosition]+",";
							else result +="-,";
						}
					}
				}
				else{
					for(int j=0;j<columnCount;j++){
						int missPosition = i*columnCount+j;
						String number = "-";
						// A missing draw position becomes "-", which matches no label, so the
						// whole row shows miss counts.
						if(drawCodeArray.length>i) number = drawCodeArray[i];
						String temp ="";
						if(startValue>0) temp = j+"";
						else{
							if(j<9) temp = "0"+(j+1);
							else temp = ""+(j+1);
						}
						if(number.equals(temp)){
							result +="0,";
						}
						else{
							if(missPosition<missNumberArray.length) result +=missNumberArray[missPosition]+",";
							else result +="-,";
						}
					}
				}
			}
			// All the branch's shapes above have at least one row and one column, so result is
			// non-empty here.
			result = result.substring(0, result.length()-1);
		}
		else if(AppUtils.isPoker3Code(lotteryCode)){
			String[] rows = repeatArray(7,"");
			String[] drawCodeArray = drawCode.split(",");
			String drawCode1 ="-";
			String drawCode2 ="-";
			String drawCode3 ="-";
			// Each card token must be exactly three characters: a suit digit followed by a
			// two-digit rank. Any other token turns into "-" and matches nothing.
			if(drawCodeArray.length>0)drawCode1 =drawCodeArray[0];
			if(drawCodeArray.length>1)drawCode2 =drawCodeArray[1];
			if(drawCodeArray.length>2)drawCode3 =drawCodeArray[2];
			
			//混合
			String suit1= (drawCode1.length()==3?drawCode1.substring(0,1):"-");
			String suit2= (drawCode2.length()==3?drawCode2.substring(0,1):"-");
			String suit3= (drawCode3.length()==3?drawCode3.substring(0,1):"-");
			
			String rank1= (drawCode1.length()==3?drawCode1.substring(1):"-");
			String rank2= (drawCode2.length()==3?drawCode2.substring(1):"-");
			String rank3= (drawCode3.length()==3?drawCode3.substring(1):"-");
			
			// Rows 0, 4 and 5 are built together, one rank per pass: any card of the rank (miss
			// 0–12), all three cards of the rank (33–45), and at least two cards of the rank
			// (46–58).
			for(int i=0;i<13;i++){
			   int missPosition = i;
			   String temp = "";
			   if(i<9) temp = "0"+(i+1);
			   else temp = ""+(i+1);
			   if(rank1.equals(temp)||rank2.equals(temp)||rank3.equals(temp)){
				   rows[0] +="0,";
			   }
			   else{
				   if(missPosition<missNumberArray.length) rows[0] +=missNumberArray[missPosition]+",";
				   else rows[0] +="-,";
			   }
			   
			   if(rank1.equals(temp)&&rank2.equals(temp)&&rank3.equals(temp)){
				   rows[4] +="0,";
			   }
			   else{
				   if(missPosition+33<missNumberArray.length) rows[4] +=missNumberArray[missPosition+33]+",";
				   else rows[4] +="-,";
			   }
			   
			   if((rank1.equals(temp)&&rank2.equals(temp))||(rank1.equals(temp)&&rank3.equals(temp))||(rank2.equals(temp)&&rank3.equals(temp))){
				   rows[5] +="0,";
			   }
			   else{
				   if(missPosition+46<missNumberArray.length) rows[5] +=missNumberArray[missPosition+46]+",";
				   else rows[5] +="-,";
			   }
			}
			
			// Row 1 has four cells for suits 1 to 4 (miss 13–16). A cell is zeroed only when all
			// three cards share that suit.
			if((suit1.equals(suit2)&&suit1.equals(suit3))&& suit1.equals("1")){
				   rows[1] +="0,";
			}
			else{
				if(13<missNumberArray.length) rows[1] +=missNumberArray[13]+",";
				else rows[1] +="-,";
			}
			
			if((suit1.equals(suit2)&&suit1.equals(suit3))&& suit1.equals("2")){
				   rows[1] +="0,";
			}
			else{
				if(14<missNumberArray.length) rows[1] +=missNumberArray[14]+",";
				else rows[1] +="-,";
			}
			
			if((suit1.equals(suit2)&&suit1.equals(suit3))&& suit1.equals("3")){
				   rows[1] +="0,";
			}
			else{
				if(15<missNumberArray.length) rows[1] +=missNumberArray[15]+",";
				else rows[1] +="-,";
			}
			
			if((suit1.equals(suit2)&&suit1.equals(suit3))&& suit1.equals("4")){
				   rows[1] +="0,";
			}
			else{
				if(16<missNumberArray.length) rows[1] +=missNumberArray[16]+",";
				else rows[1] +="-,";
			}
			
			//字组
			
			if(17<missNumberArray.length) rows[2] +=missNumberArray[17]+",";
			else rows[2] +="-,";
			if(18<missNumberArray.length) rows[2] +=missNumberArray[18]+",";
			else rows[2] +="-,";
			if(19<missNumberArray.length) rows[2] +=missNumberArray[19]+",";
			else rows[2] +="-,";
			if(20<missNumberArray.length) rows[2] +=missNumberArray[20]+",";
			else rows[2] +="-,";
			
			
			// Like row 2 above (miss 17–20), row 3 (miss 21–32) and row 6 below (miss 59–63) copy
			// miss counts directly and are never set to 0.
			for(int i=0;i<12;i++){
				if((i+21)<missNumberArray.length) rows[3] +=missNumberArray[i+21]+",";
				else rows[3] +="-,";
			}
			
			if(59<missNumberArray.length) rows[6] +=missNumberArray[59]+",";
			else rows[6] +="-,";
			if(60<missNumberArray.length) rows[6] +=missNumberArray[60]+",";
			else rows[6] +="-,";
			if(61<missNumberArray.length) rows[6] +=missNumberArray[61]+",";
			else rows[6] +="-,";
			if(62<missNumberArray.length) rows[6] +=missNumberArray[62]+",";
			else rows[6] +="-,";
			if(63<missNumberArray.length) rows[6] +=missNumberArray[63]+",";
			else rows[6] +="-,";
            
			// The seven rows give 13 + 4 + 4 + 12 + 13 + 13 + 5 = 64 cells.
			result = rows[0]+rows[1]+rows[2]+rows[3]+rows[4]+rows[5]+rows[6];
			result = result.substring(0, result.length()-1);
		}
		
		
		return result;
	}
	
	/**
	 * Returns true only for codes outside isNumberGameCode, when the current issue is not the one
	 * right after the drawn issue.
	 */
	public static boolean needOpeningTips(GameModel model,String currentIssueNo,String drawedIssueNo){
		
		boolean result = false;
		
		//获取期号
		long drawedIssueNoInt = 0;
		long currentIssueNoInt = 0;
		
		//只有非数字盘的时候才需特殊显示
		if(!AppUtils.isNumberGameCode(model.gameCode)){

			// If parsing fails, the affected number stays 0; for example, current "12347" with an
			// unparseable drawn value compares 12347 against 1.
			try{
				currentIssueNoInt = Long.parseLong(currentIssueNo);
				drawedIssueNoInt = Long.parseLong(drawedIssueNo);
			}catch(Exception e){
				Log.e("iws", "NeedOpeningTips parseint e:" + e);
			}
			
			//不是下一期的话显示（也不是年底的话，年底长盘式的无法显示）
			if(currentIssueNoInt!=drawedIssueNoInt+1){
				// For "018" the last three digits of the drawn issue are compared; other codes use
				// the last two. No tip is shown when they equal LotteryIssueHelper.getIssueCount
				// for the code. For drawn 12345 and current 12347, the tip shows unless that count
				// is 45.
				if("018".equals(model.gameCode)){
					if(!(drawedIssueNoInt%1000==LotteryIssueHelper.getIssueCount(model.gameCode))){
						result = true;
					}
				}
				else if(!(drawedIssueNoInt%100==LotteryIssueHelper.getIssueCount(model.gameCode))){
					result = true;
				}
			}
			
		}
		
		// Number games always return false here, since the block above is skipped for them.
		return  result;
		
	}
}

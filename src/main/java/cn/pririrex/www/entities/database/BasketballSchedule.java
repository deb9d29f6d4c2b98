/*
 * Holds one round of basketball league schedule entries and flattens them into a list for a
 * multi-type list adapter. getItemList turns the given date string into a tab label and places it
 * before the schedule rows.
 */
package cn.pririrex.www.entities.database;

import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.DividerItem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import cai88.common.DateUtils2;

public class BasketballSchedule {
    /**
     * 这一轮的赛程
     */
    private List<BasketballLeagueScheduleModel> list;

    /**
     * Returns the date label item followed by every schedule entry. When the list is null or
     * empty, a single divider follows the label instead.
     */
    public List<MultiItemEntity> getItemList(String date) {
        String tabDate = date;
        try{
            // Treats the date as yyyy-MM-dd and picks out characters 5–6 and 8–9, so the label
            // becomes "MM月dd日". A string shorter than ten characters is used unchanged.
            if(date.length()>=10){
                tabDate = date.substring(5, 7) + "月" + date.substring(8, 10) +"日";
            }
            // 比较日期
            String[] weekDayArray = new String[] {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            Calendar tabDayCal = Calendar.getInstance();
            // If parsing throws ParseException, the catch below keeps the month/day label without
            // a relative-day or weekday suffix.
            tabDayCal.setTime(DateUtils2.parseDate(date));
            // Clearing every time field on both calendars makes the millisecond difference zero
            // only when both fall on the same calendar day.
            tabDayCal.set(Calendar.HOUR_OF_DAY, 0);
            tabDayCal.set(Calendar.MINUTE, 0);
            tabDayCal.set(Calendar.SECOND, 0);
            tabDayCal.set(Calendar.MILLISECOND, 0);

            Calendar nowDayCal = Calendar.getInstance();
            nowDayCal.setTime(new Date());
            nowDayCal.set(Calendar.HOUR_OF_DAY, 0);
            nowDayCal.set(Calendar.MINUTE, 0);
            nowDayCal.set(Calendar.SECOND, 0);
            nowDayCal.set(Calendar.MILLISECOND, 0);

            long dayDiff = tabDayCal.getTimeInMillis() - nowDayCal.getTimeInMillis();
            if (dayDiff == 0) {
                // 今天
                tabDate += " 今天";
            } else {
                // Moving "today" forward by one day lets the same zero-difference test detect
                // tomorrow.
                nowDayCal.add(Calendar.DAY_OF_MONTH, 1);
                dayDiff = tabDayCal.getTimeInMillis() - nowDayCal.getTimeInMillis();
                if (dayDiff == 0) {
                    // 明天
                    tabDate += " 明天";
                } else {
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes weekDayArray
                    // starting at 周日. For example, Wednesday is 4, which gives index 3, which is
                    // 周三.
                    int i = tabDayCal.get(Calendar.DAY_OF_WEEK) - 1;
                    tabDate += " " + weekDayArray[i >= 0 ? i : 0];
                }
            }
        }catch (ParseException ae){
            ae.printStackTrace();
        }

        List<MultiItemEntity> itemList = new ArrayList<>();

        // The label item always comes first, even when parsing failed.
        itemList.add(new ArticleItem(tabDate));
        if (list != null && list.size() > 0) {
            itemList.addAll(list);
        }else{
            itemList.add(new DividerItem(13));
        }

        return itemList;
    }
}

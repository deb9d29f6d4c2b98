// Stands in for the app's modified AigeStudio DatePicker (not served): a month grid. The title row shows the month
// between "<" and ">", which move a month back or forward; a tapped day is picked. Days given to setSelfDefineList
// show their label (e.g. "3场") under the number.
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.aigestudio.datepicker.interfaces.OnDateMonthChangeListener;
import cn.aigestudio.datepicker.interfaces.OnDatePickedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MyDatePicker extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 8;

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    private final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar month = Calendar.getInstance();
    private final Map<String, String> labels = new HashMap<>();
    private String selectedDate;
    private OnDatePickedListener onDatePickedListener;
    private OnDateMonthChangeListener onDateMonthChangeListener;

    public MyDatePicker(Context context) {
        this(context, null);
    }

    public MyDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        month.set(Calendar.DAY_OF_MONTH, 1);
    }

    /**
     * Shows the month of date (yyyy-M-d, zero padding allowed) with that day selected.
     */
    public void setDate(String date) {
        Calendar day = parse(date);
        if (day == null) {
            return;
        }
        selectedDate = dayFormat.format(day.getTime());
        month.setTime(day.getTime());
        month.set(Calendar.DAY_OF_MONTH, 1);
        invalidate();
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

    public void setOnDateMonthChangeListener(OnDateMonthChangeListener onDateMonthChangeListener) {
        this.onDateMonthChangeListener = onDateMonthChangeListener;
    }

    /**
     * Each value lists "date,label" pairs joined by ';'; the keys are not read.
     */
    public void setSelfDefineList(HashMap<String, String> map) {
        labels.clear();
        for (String value : map.values()) {
            for (String pair : value.split(";")) {
                String[] parts = pair.split(",", 2);
                Calendar day = parts.length == 2 ? parse(parts[0]) : null;
                if (day != null) {
                    labels.put(dayFormat.format(day.getTime()), parts[1]);
                }
            }
        }
        invalidate();
    }

    private Calendar parse(String date) {
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(inputFormat.parse(date));
            return day;
        } catch (ParseException e) {
            return null;
        }
    }

    private String dateOf(int day) {
        Calendar calendar = (Calendar) month.clone();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return dayFormat.format(calendar.getTime());
    }

    private int firstColumn() {
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * ROWS / 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float rowHeight = getHeight() / (float) ROWS;
        float textSize = rowHeight * 0.32f;
        paint.setTextSize(textSize);
        paint.setColor(Color.DKGRAY);
        float titleY = rowHeight / 2 + textSize / 3;
        canvas.drawText("<", cellWidth / 2, titleY, paint);
        canvas.drawText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", getWidth() / 2f, titleY, paint);
        canvas.drawText(">", getWidth() - cellWidth / 2, titleY, paint);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), rowHeight * 1.5f + textSize / 3, paint);
        }
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int cell = firstColumn() + day - 1;
            float x = cellWidth * (cell % 7 + 0.5f);
            float y = rowHeight * (cell / 7 + 2);
            String date = dateOf(day);
            boolean selected = date.equals(selectedDate);
            if (selected) {
                paint.setColor(0xFFE53935);
                canvas.drawCircle(x, y + rowHeight / 2, Math.min(cellWidth, rowHeight) * 0.45f, paint);
            }
            paint.setTextSize(textSize);
            paint.setColor(selected ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day), x, y + rowHeight * 0.45f, paint);
            String label = labels.get(date);
            if (label != null) {
                paint.setTextSize(textSize * 0.7f);
                paint.setColor(selected ? Color.WHITE : 0xFFE53935);
                canvas.drawText(label, x, y + rowHeight * 0.8f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        int column = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / (getHeight() / (float) ROWS));
        if (row == 0 && (column == 0 || column == 6)) {
            month.add(Calendar.MONTH, column == 0 ? -1 : 1);
            invalidate();
            if (onDateMonthChangeListener != null) {
                String shown = monthFormat.format(month.getTime());
                if (column == 0) {
                    onDateMonthChangeListener.onPreMonth(shown);
                } else {
                    onDateMonthChangeListener.onNextMonth(shown);
                }
            }
        } else if (row >= 2) {
            int day = (row - 2) * 7 + column - firstColumn() + 1;
            if (day >= 1 && day <= month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                selectedDate = dateOf(day);
                invalidate();
                if (onDatePickedListener != null) {
                    onDatePickedListener.onDatePicked(selectedDate);
                }
            }
        }
        return true;
    }
}

// Stands in for the app's modified AigeStudio DatePicker (not served): told the day picked, as yyyy-MM-dd.
package cn.aigestudio.datepicker.interfaces;

public interface OnDatePickedListener {
    void onDatePicked(String date);
}

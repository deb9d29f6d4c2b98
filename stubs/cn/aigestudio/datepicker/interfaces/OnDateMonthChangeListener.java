// Stands in for the app's modified AigeStudio DatePicker (not served): told the month now shown, as yyyy-MM, when
// the picker moves back (onPreMonth) or forward (onNextMonth) a month.
package cn.aigestudio.datepicker.interfaces;

public interface OnDateMonthChangeListener {
    void onPreMonth(String month);

    void onNextMonth(String month);
}

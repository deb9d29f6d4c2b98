/*
 * Shows a month calendar for picking a match date. It reads optional "date" and "leagueId" extras
 * and opens on that date, or on today's date if none was given. It then asks the server for
 * per-day match counts for the shown month, and again for each month the user pages to, handing
 * the counts to the picker. Picking a day posts a DatePickedEvent on EventBus and closes the
 * screen.
 */
package cn.pririrex.www.functions.database;

import app.net.ApiClientManager;

import android.os.Bundle;

import cai88.common.DateUtils;

import cn.aigestudio.datepicker.interfaces.OnDateMonthChangeListener;
import cn.aigestudio.datepicker.interfaces.OnDatePickedListener;
import cn.aigestudio.datepicker.views.MyDatePicker;
import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.entities.database.MatchCountHolder;
import cn.pririrex.www.events.DatePickedEvent;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import retrofit2.Response;

public class MatchCalendarActivity extends BaseActivity {
    /**
     * Kept as a field because the month-change listeners also need it. It stays "" when no extras
     * are passed.
     */
    private String leagueId = "";
    private MyDatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_calendar);

        String defaultDate = "";
        if (getIntent() != null && getIntent().getExtras() != null) {
            defaultDate = getIntent().getExtras().getString("date", "");
            leagueId = getIntent().getExtras().getString("leagueId", "");
        }
        setupToolbar("日历", null, 0, true, R.id.root);

        // An empty or missing "date" extra falls back to the current date, so the picker and the
        // first load always get a date.
        if (StringUtils.isEmpty(defaultDate)) {
            defaultDate = DateUtils.getCurrentDate();
        }
        datePicker = (MyDatePicker) findViewById(R.id.datePicker);
        datePicker.setDate(defaultDate);
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(String dateDesc) {
                // The date goes back through EventBus rather than an activity result. finish()
                // right after means each pick closes the calendar.
                EventBus.getDefault().post(new DatePickedEvent(true, dateDesc));
                finish();
            }
        });
        datePicker.setOnDateMonthChangeListener(new OnDateMonthChangeListener() {
            @Override
            public void onPreMonth(String subId) {
                // Paging sends the picker's month id with "pre" or "next", so the server knows
                // which way the user moved.
                loadMatchCalendar(leagueId, subId, "pre");
            }

            @Override
            public void onNextMonth(String subId) {
                loadMatchCalendar(leagueId, subId, "next");
            }
        });

        // The first load uses the first seven characters of the date as the month id and an empty
        // direction. A date string shorter than seven characters makes substring throw
        // StringIndexOutOfBoundsException.
        loadMatchCalendar(leagueId, defaultDate.substring(0, 7), "");
    }

    private void loadMatchCalendar(String leagueId, String subId, String dateType) {
        ApiClientManager.getInstance().getSportService().getMatchCalendar(leagueId, subId, dateType).enqueue(new ResponseCallback<MatchCountHolder>() {
            @Override
            protected void onSuccess(Response<MatchCountHolder> response) {
                super.onSuccess(response);
                // Only a successful response with a body updates the marks. On failure the picker
                // keeps whatever counts it already shows.
                if (response != null && response.body() != null) {
                    datePicker.setSelfDefineList(response.body().getMatchCountMap());
                }
            }
        });

    }
}

/*
 * Shows finished match results for one league over two days, grouped by date under a pinned
 * header, with an advert and a date-picker dialog. onCreate binds the layout, sets up the list and
 * toolbar, then calls loadResults with the subclass's adapter. loadResults fetches the main day,
 * and only after that reply arrives it fetches the day before, so the main day ends up as group 0
 * and the previous day as group 1. Subclasses supply the league id, the JSON parsing, the cutoff
 * hour and an adapter whose abstract getters pull each shown field out of a match. The inner
 * adapter keeps group titles in order, looks up each group's matches by title, and also updates
 * the list's pinned header.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.LotteryMatch;
import cn.pririrex.www.utils.AdvertLoader;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.views.PinnedHeaderExpandableListView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.LotteryResultBinding2;
import com.google.gson.JsonArray;
import com.squareup.timessquare.CalendarPickerView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public abstract class AthleticLotteryResultActivity<T extends LotteryMatch>
        extends BaseActivity
        implements View.OnClickListener,
        ExpandableListView.OnGroupExpandListener,
        CalendarPickerView.OnDateSelectedListener {

    public static final String DATE_PICKER_TAG = "datepicker";
    protected LotteryResultBinding2 binding;

    /**
     * Set in setupViews. The group-expand listener, the nested callbacks in loadResults and the
     * adapter's updateHeader all use it, so setupViews must run before any of them.
     */
    PinnedHeaderExpandableListView listView;

    /**
     * Holds the date picker dialog shown last so onDateSelected can dismiss it; it stays null
     * until the calendar menu action has run once.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lottery_result_layout);
        // setupViews runs before the loads so listView is set by the time the second request's
        // callback attaches the adapter.
        setupViews();

        // The advert callback forwards to showAdvert, which does nothing here; subclasses override
        // it to display the advert.
        AdvertLoader.showAdvert(query, new AdvertLoader.AdvertCallback() {
            @Override
            public void onAdvertLoaded(AdvertInfo advertInfo) {
                showAdvert(advertInfo);
            }
        });

        // Passing a null date means the current day, shifted by the cutoff-hour rule in
        // loadResults.
        loadResults(createAdapter(), null);
    }

    public void showAdvert(AdvertInfo advertInfo) {
    }

    @Override
    public void onClick(View v) {
    }

    protected void setupViews() {
        listView = (PinnedHeaderExpandableListView) findViewById(R.id.listView);
        listView.setOnGroupExpandListener(this);

        // setupToolbar also shifts the root view for the status bar. It returns null when the
        // layout has no toolbar view, so this layout must contain one for the next line to work.
        Toolbar toolbar = setupToolbar("", null, 0, false, R.id.root);
        toolbar.setNavigationIcon(R.drawable.back_btn);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
    }


    @Override
    public void onGroupExpand(int groupPosition) {
        // Group 0 is the one under the pinned header, so that header is redrawn. For other groups,
        // the arrow in the list row at that child index is swapped directly.
        if (groupPosition == 0) {
            listView.refreshHeader();
        } else {
            View v = listView.getChildAt(groupPosition);
            AQuery header = new AQuery(v);
            if (listView.isGroupExpanded(groupPosition)) {
                header.id(R.id.imageView).image(R.drawable.athletic_lottery_pinned_up_arrow);
            } else {
                header.id(R.id.imageView).image(R.drawable.down_arrow);
            }
        }
    }


    protected abstract LotteryMatch[] parseResults(String jsonArray);

    protected abstract String getLeagueId();

    protected abstract ResultListAdapter createAdapter();

    /**
     * Builds a day pair and requests the two days one after the other. With a date given, that day
     * and the day before are used. With null, today and yesterday are used, unless the current
     * hour is before getCutoffHour(); then both move back a day. Example: cutoff 11 and a null
     * date at 09:00 gives 9 < 11, so itemDate is yesterday and prevDate is two days ago. The
     * cutoff shift applies only when date is null.
     */
    protected void loadResults(final ResultListAdapter adapter, final Date date) {
        Date itemDate, prevDate;

        if (date == null) {
            itemDate = new Date(System.currentTimeMillis());
        } else {
            itemDate = date;
        }

        if (date == null) {
            prevDate = new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        } else {
            prevDate = new Date(date.getTime() - DateUtils.DAY_IN_MILLIS);
        }
        // before the cutoff hour, start from yesterday
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < getCutoffHour() && date == null) {
            itemDate = new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
            prevDate = new Date(System.currentTimeMillis() - 2 * DateUtils.DAY_IN_MILLIS);
        }

        // Both days are formatted as yyyy-MM-dd, once for the request parameter and once for the
        // group title.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final String itemDateStr = sdf.format(itemDate);
        final String prevDateStr = sdf.format(prevDate);

        // Date.getDay gives 0 for Sunday through 6 for Saturday in the default time zone;
        // CommonUtils.weekdayChar turns it into the title's weekday label.
        final int itemWeekday = itemDate.getDay();
        final int prevWeekday = prevDate.getDay();
        ApiClientManager.getInstance().getUserService().getMatchResults(getLeagueId(), itemDateStr).enqueue(
                new ResponseCallback<JsonArray>() {
                    @Override
                    protected void onSuccess(final Response<JsonArray> response) {
                        super.onSuccess(response);
                        // The body is turned back into a JSON string so the subclass's
                        // parseResults can decode it into its own match type.
                        LotteryMatch[] matches = parseResults(response.body().toString());


                        // For the main day, only matches with a full score are kept; the previous
                        // day's list below is not filtered this way.
                        List<LotteryMatch> validMatches = new ArrayList<>();
                        for (LotteryMatch match : matches) {
                            if (match.getFull() != null) {
                                validMatches.add(match);
                            }
                        }

                        // If the main day has no scored match, setGroupData is skipped, so the
                        // adapter's groups are not cleared and the previous day's group is simply
                        // appended to whatever it holds.
                        if (validMatches.size() > 0) {
                            // The title is the date string, two spaces, the week string and the
                            // weekday character.
                            String itemGroupTitle = itemDateStr + "  " + getString(R.string.week) + CommonUtils.weekdayChar(itemWeekday, AthleticLotteryResultActivity.this);
                            // Reversed, so rows appear in the opposite of the server's order.
                            Collections.reverse(validMatches);
                            adapter.setGroupData(itemGroupTitle, validMatches);
                        }

                        // The previous day is requested only inside the main day's success
                        // callback, which keeps the main day ahead of it in group order.
                        ApiClientManager.getInstance().getUserService().getMatchResults(getLeagueId(), prevDateStr).enqueue(new ResponseCallback<JsonArray>() {
                            @Override
                            protected void onSuccess(Response<JsonArray> response) {
                                super.onSuccess(response);
                                // Arrays.asList is backed by the parsed array, so the reverse
                                // below reorders it in place; the list cannot grow or shrink.
                                List<LotteryMatch> prevDayMatches = Arrays.asList(parseResults(response.body().toString()));
                                String prevGroupTitle = prevDateStr + "  " + getString(R.string.week) + CommonUtils.weekdayChar(prevWeekday, AthleticLotteryResultActivity.this);
                                Collections.reverse(prevDayMatches);
                                adapter.addGroup(prevGroupTitle, prevDayMatches);

                                // The adapter is attached only here, once both days are in, and
                                // group 0 is expanded so its results show first.
                                listView.setAdapter(adapter);
                                listView.setOnHeaderUpdateListener(adapter);
                                listView.expandGroup(0);
                            }
                        });
                    }
                }
        );

    }



    /**
     * Hour of day (0 to 23) before which a load with no chosen date starts from yesterday instead
     * of today.
     */
    protected abstract int getCutoffHour();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_right1:
                // A new picker and a new dialog are built on every tap of the calendar action.
                final CalendarPickerView datePicker = (CalendarPickerView) getLayoutInflater().inflate(R.layout.calendar_picker_dialog, null, false);
                datePicker.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
                    @Override
                    public void onInvalidDateSelected(Date date) {
                    }
                });

                // The selectable range runs from ten days before now to one day after, with today
                // preselected. Adding to DAY_OF_WEEK moves the date by whole days.
                Calendar defaultMaxDate = Calendar.getInstance();
                defaultMaxDate.add(Calendar.DAY_OF_WEEK, 1);
                Calendar defaultMinDate = Calendar.getInstance();
                defaultMinDate.add(Calendar.DAY_OF_WEEK, -10);
                Date today = new Date();
                datePicker.init(defaultMinDate.getTime(), defaultMaxDate.getTime()).withSelectedDate(today);
                // Choosing a date calls this activity's onDateSelected, which dismisses the
                // dialog.
                datePicker.setOnDateSelectedListener(this);
                dialog = new AlertDialog.Builder(this).setView(datePicker).create();
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // fixDialogDimens runs once the dialog is on screen, when the picker sits
                        // inside the dialog window.
                        datePicker.fixDialogDimens();
                    }
                });
                dialog.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_actions, menu);
        return true;
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    @Override
    public void onDateSelected(Date date) {
        dialog.dismiss();
    }


    /**
     * Adapter over date groups. groupTitles fixes the group order and childrenMap holds each
     * group's matches keyed by title. Titles must be unique: adding an existing title adds a
     * second group row, and both rows then show the newest list because the map entry is replaced.
     */
    public abstract class ResultListAdapter extends BaseExpandableListAdapter
            implements PinnedHeaderExpandableListView.OnHeaderUpdateListener {

        private ArrayList<String> groupTitles;
        private HashMap<String, List<LotteryMatch>> childrenMap;
        private LayoutInflater inflater;
        private Context context;

        public ResultListAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);

            childrenMap = new HashMap<>();
            groupTitles = new ArrayList<>();
        }

        /**
         * Replaces every group with this single one; loadResults uses it for the main day before
         * addGroup appends the previous day.
         */
        public void setGroupData(String title, List<LotteryMatch> list) {
            clearGroups();
            groupTitles.add(title);
            childrenMap.put(title, list);
        }

        public void addGroup(String title, List<LotteryMatch> group) {
            groupTitles.add(title);
            childrenMap.put(title, group);
        }

        public void clearGroups() {
            groupTitles.clear();
            childrenMap.clear();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public int getGroupCount() {
            return groupTitles.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Looks up the group's list by its title; a title with no list in the map throws
            // NullPointerException.
            return childrenMap.get(groupTitles.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupTitle(groupPosition);
        }

        public String getGroupTitle(int groupPosition) {
            return groupTitles.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition, childPosition);
        }

        public LotteryMatch getChildItem(int groupPosition, int childPosition) {
            return childrenMap.get(groupTitles.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }


        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View v;
            v = convertView;
            if (v == null) {
                v = inflater.inflate(R.layout.list_pinned_item_athletic_lottery, null);
            }

            AQuery aq = new AQuery(v);
            aq.id(R.id.date).text(getGroupTitle(groupPosition));

            if (isExpanded) {
                aq.id(R.id.imageView).image(R.drawable.down_arrow);
            } else {
                aq.id(R.id.imageView).image(R.drawable.athletic_lottery_pinned_up_arrow);
            }
            return v;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View v;
            v = convertView;
            if (v == null) {
                v = inflater.inflate(getItemLayoutId(), null);
            }

            AQuery aq = new AQuery(v);
            LotteryMatch res = getChildItem(groupPosition, childPosition);
            // Only the first row of each group shows the column header.
            if (childPosition == 0) {
                aq.id(R.id.header).visibility(View.VISIBLE);
            } else {
                aq.id(R.id.header).visibility(View.GONE);
            }
            aq.id(R.id.tvResult).textColor(getResultColor(res));
            aq.id(R.id.tvIssue).text(formatResultTitle(res));
            aq.id(R.id.tvHomeAway).text(getMatchupText(res));
            aq.id(R.id.tvResult).text(getFullScore(res) + "(" + getHalfScore(res) + ")");
            // The text becomes "()" when both scores are empty strings. In that case the view is
            // hidden but still keeps its space, because INVISIBLE is used rather than GONE.
            int visibility = "()".equals(aq.id(R.id.tvResult).getTextView().getText()) ? View.INVISIBLE : View.VISIBLE;
            aq.id(R.id.tvResult).visibility(visibility);


            aq.id(R.id.result1).text(getResult1(res));
            aq.id(R.id.result2).text(getResult2(res));
            aq.id(R.id.result3).text(getResult3(res));
            aq.id(R.id.result4).text(getResult4(res));
            aq.id(R.id.result5).text(getResult5(res));

            // Each odds string goes through formatOdds, so "-" or a value at or below zero shows
            // as "--".
            aq.id(R.id.sp1).text(formatOdds(getSp1(res)));
            aq.id(R.id.sp2).text(formatOdds(getSp2(res)));
            aq.id(R.id.sp3).text(formatOdds(getSp3(res)));
            aq.id(R.id.sp4).text(formatOdds(getSp4(res)));
            aq.id(R.id.sp5).text(formatOdds(getSp5(res)));


            return v;
        }


        public abstract String formatScore(int[] scores);

        /**
         * Only positive numbers get a plus sign: 3 gives "+3", 0 gives "0" and -2 gives "-2".
         */
        public String formatSigned(int number) {
            return number > 0 ? "+" + number : "" + number;
        }

        @ColorInt
        protected int getResultColor(LotteryMatch item) {
            // The colour comes from the first result column, checked for the win, lose and draw
            // strings in that order. Text containing more than one of them takes the first match;
            // text with none falls back to black.
            String result = getResult1(item);
            if (result.contains(getString(R.string.win))) {
                return getResources().getColor(R.color.winColor);
            } else if (result.contains(getString(R.string.lose))) {
                return getResources().getColor(R.color.loseColor);
            } else if (result.contains(getString(R.string.draw))) {
                return getResources().getColor(R.color.drawColor);
            } else {
                return getResources().getColor(android.R.color.black);
            }


        }


        protected abstract String getResult1(LotteryMatch item);

        protected abstract String getResult2(LotteryMatch item);

        protected abstract String getResult3(LotteryMatch item);

        protected abstract String getResult4(LotteryMatch item);

        protected abstract String getResult5(LotteryMatch item);


        protected abstract String getSp1(LotteryMatch item);

        protected abstract String getSp2(LotteryMatch item);

        protected abstract String getSp3(LotteryMatch item);

        protected abstract String getSp4(LotteryMatch item);

        protected abstract String getSp5(LotteryMatch item);


        protected abstract String getHalfScore(LotteryMatch item);

        protected abstract String getFullScore(LotteryMatch item);

        protected abstract String getMatchupText(LotteryMatch item);

        protected abstract int getItemLayoutId();


        /**
         * Keeps at most two fraction digits in the default locale, so "1.756" gives "1.76". "-"
         * and values at or below zero give "--". Any other non-numeric text makes parseDouble
         * throw NumberFormatException, and null throws NullPointerException.
         */
        private String formatOdds(String odds) {
            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMaximumFractionDigits(2);

            if ("-".equals(odds)) {
                return "--";
            } else if (Double.parseDouble(odds) <= 0) {
                return "--";
            } else {
                return formatter.format(Double.parseDouble(odds));
            }
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        @Override
        public View createHeaderView() {
            // The pinned header uses the same layout as a group row so updateHeader can fill the
            // same date and arrow views.
            View v = getLayoutInflater().inflate(R.layout.list_pinned_item_athletic_lottery, null);
            v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            return v;
        }

        @Override
        public void updateHeader(View header, int position) {
            AQuery aq = new AQuery(header);
            // The pinned list calls this with the index of the group now at the top; the arrow
            // follows that group's expanded state.
            aq.id(R.id.date).text(getGroupTitle(position));

            if (listView.isGroupExpanded(position)) {
                aq.id(R.id.imageView).image(R.drawable.down_arrow);
            } else {
                aq.id(R.id.imageView).image(R.drawable.athletic_lottery_pinned_up_arrow);
            }
        }
    }

    /**
     * Returns three lines: the league, the last three characters of the issue and the last eleven
     * of the match string. For example, issue "A12345" gives "345". An issue shorter than 3
     * characters, or a match string shorter than 11, throws StringIndexOutOfBoundsException.
     */
    protected String formatResultTitle(LotteryMatch result) {
        String part1 = result.getIssue();
        part1 = part1.substring(part1.length() - 3);
        String part2 = result.getMatch();
        part2 = part2.substring(part2.length() - 11);
        return result.getLeague() + "\n" + part1 + "\n" + part2;
    }

}

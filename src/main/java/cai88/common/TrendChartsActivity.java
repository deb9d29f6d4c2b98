/*
 * Base activity for a lottery trend chart screen. It reads the game and play codes from the
 * intent, loads the issue on sale and the omission and draw rows in one background job, and hands
 * all drawing to the subclass through drawChart(tab). Subclasses fill tabTitles, draw each page
 * with the helpers here (header cells, column statistics through setColumnCount, countOmission and
 * buildStatistics, and picker rows), and broadcast picker choices. A tab click redraws the data
 * already loaded, while a settings change reloads only when the period changed, because the period
 * is the row count sent to the server.
 */
package cai88.common;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cai88.entities.ApiResult;
import cai88.entities.GameDataWrapper;
import cai88.entities.GameModel;
import cai88.entities.OmissionModel;
import cai88.entities.ProxyModel;
import cai88.entities.UrlConfig;
import cai88.listener.NumbersCallback;
import cai88.views.DrawTrendChartsView;
import cai88.views.HorizontalScrollView4Cai88;
import cai88.views.TabView;
import cai88.views.TopView;
import cai88.views.TrendChartsDialog;
import cai88.views.TrendOptionView;

import com.app.vipc.R;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the native trend charts (intent extras gamecode, playcode). One tab a page of tabTitles;
 * each page has a header row, the chart (chartView) beside its issue column (issueColumnView), both
 * drawn by DrawTrendChartsView with the four statistic rows under them, and a ball picker whose
 * choice the subclass broadcasts. The rows come from the chart server (UrlConfig): the issue on
 * sale from getgame, every issue's omission (omissions) and draw details (detailItems)
 * from proxy. Settings (period, lines, omission numbers, statistics) are TrendChartsDialog's.
 */
public abstract class TrendChartsActivity extends Cai88BaseActivity {

    protected GameModel gameModel = new GameModel();
    protected String playCode;
    /**
     * Empty until getgame succeeds; hasNewIssue compares it with the issue of the last omission
     * row.
     */
    protected String currentIssue = "";
    protected String chartTitle = "";
    protected String[] tabTitles;
    /**
     * Replaced wholesale by each successful load rather than appended to, so a draw sees only the
     * latest response's rows.
     */
    protected ArrayList<OmissionModel> omissions = new ArrayList<>();
    protected ArrayList<ProxyModel.DetailsListItemModel> detailItems = new ArrayList<>();
    /** The issue labels of the rows, in row order. */
    protected ArrayList<String> issueLabels = new ArrayList<>();
    /** The statistic rows drawn under the chart. */
    protected ArrayList<ArrayList<Integer>> statisticRows = new ArrayList<>();
    /** Per column: times drawn, average omission, longest omission, longest run of draws. */
    protected ArrayList<Integer> drawCounts, averageOmissions, maxOmissions, maxRuns;
    /** The picker, one entry a row: the chosen numbers ("" not chosen, "-1" not offered), their labels and views. */
    protected ArrayList<String[]> selections = new ArrayList<>();
    protected ArrayList<String[]> optionLabels = new ArrayList<>();
    protected ArrayList<TrendOptionView[]> optionViews = new ArrayList<>();
    protected boolean needResetSelection = true;
    /** Settings: lines between hits, omission numbers, statistic rows. */
    protected boolean linesEnabled, showLabels, statisticsEnabled;
    protected int rowHeight, cellWidth, chartAreaWidth, issueColumnWidth, ballType;
    protected float scalePercent = 1;
    protected LinearLayout.LayoutParams chartParams, issueColumnParams, maskParams, headerCellParams;
    protected DrawTrendChartsView chartView, issueColumnView;
    protected View pickerPanel, maskLayout;
    protected ViewGroup pickerRows;
    protected TextView labelText;
    protected int summaryTextColor, ballTextColor, ballBackground, repeatBallBackground, omissionTextColor,
            frontBallBackground, backBallBackground, colorFirst, colorSecond, colorThird;
    /** Pages of the 11x5 chart. */
    protected final String firstPosMode = "first", tailMode = "tail", thirdPosMode = "third", shapeMode = "shape",
            openCodeMode = "open";

    private TopView topView;
    private TabView tabView;
    private LinearLayout headerCells;
    private HorizontalScrollView4Cai88[] scrollViews;
    /**
     * tab starts at 0, so the first title's page is drawn first. period holds the row count read
     * from settings and is sent as count.
     */
    private int period, tab;
    /**
     * Empty until setColumnCount runs, so a countOmission call before that returns at its bounds
     * check instead of touching the still-null statistic lists.
     */
    private int[] runs = new int[0];

    protected abstract void initTabTitles();

    protected abstract void drawChart(int tab);

    protected abstract void broadcastBallChoice(String playCode);

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_trendcharts);
        topView = findViewById(R.id.trendTop);
        tabView = findViewById(R.id.trendTabs);
        headerCells = findViewById(R.id.trendHeaderCells);
        issueColumnView = findViewById(R.id.trendIssues);
        chartView = findViewById(R.id.trendChart);
        pickerPanel = findViewById(R.id.trendPicker);
        labelText = findViewById(R.id.trendPickerLabel);
        maskLayout = findViewById(R.id.trendPickerMask);
        pickerRows = findViewById(R.id.trendPickerRows);
        scrollViews = new HorizontalScrollView4Cai88[]{findViewById(R.id.trendHeaderScroll),
                findViewById(R.id.trendChartScroll), findViewById(R.id.trendPickerScroll)};
    }

    @Override
    protected void initData() {
        // This relies on initViews having run first, because topView and tabView are used below.
        gameModel.gameCode = getIntent().getStringExtra("gamecode");
        playCode = getIntent().getStringExtra("playcode");
        readSettings();
        rowHeight = getResources().getDimensionPixelSize(R.dimen.trend_row_height);
        issueColumnWidth = getResources().getDimensionPixelSize(R.dimen.trend_issue_width);
        chartAreaWidth = getResources().getDisplayMetrics().widthPixels;
        chartParams = new LinearLayout.LayoutParams(0, 0);
        issueColumnParams = new LinearLayout.LayoutParams(0, 0);
        headerCellParams = new LinearLayout.LayoutParams(0, rowHeight);
        // The height is 35 dp converted with the screen density, for example 105 px at density
        // 3.0.
        maskParams = new LinearLayout.LayoutParams(0, (int) (35 * AppUtils.getScreenDensity(this)));
        summaryTextColor = getResources().getColor(R.color.black);
        ballTextColor = getResources().getColor(R.color.white);
        omissionTextColor = getResources().getColor(R.color.color_gray_898989);
        repeatBallBackground = getResources().getColor(R.color.chartBgBrown);
        // Chained assignment: ballBackground, colorFirst and frontBallBackground all hold the red
        // chart color.
        frontBallBackground = colorFirst = ballBackground = getResources().getColor(R.color.chartBgRed);
        backBallBackground = colorSecond = getResources().getColor(R.color.chartBgBlue);
        colorThird = getResources().getColor(R.color.chartBgGreen);

        String style = AppUtils.isK3Code(gameModel.gameCode) ? "chartKuai3" : "trendchart";
        topView.applyTheme(style);
        topView.setTitle("走势图");
        topView.setBackBtn("");
        tabView.applyTabStyle(style);
        // initTabTitles must fill tabTitles before setData reads it. drawChart then paints tab 0
        // with whatever rows are loaded so far, which is none at first.
        initTabTitles();
        tabView.setData(tabTitles);
        drawChart(tab);
    }

    @Override
    protected void initListeners() {
        tabView.setMyClickListener(v -> {
            // The tab view must tag each tab with an Integer index; any other tag type throws
            // ClassCastException here.
            tab = (Integer) v.getTag();
            drawChart(tab);
        });
        // The header, the chart and the picker scroll sideways together.
        NumbersCallback follow = (x, y, oldX, oldY) -> {
            for (HorizontalScrollView4Cai88 scrollView : scrollViews) {
                // Only x is followed; all three views are pinned to vertical offset 0.
                scrollView.scrollTo(x, 0);
            }
        };
        for (HorizontalScrollView4Cai88 scrollView : scrollViews) {
            scrollView.setOnScrollChangedListener(follow);
        }
        TrendChartsDialog.createSettingDialog(this, gameModel.gameCode, (dialog, which) -> {
            int lastPeriod = period;
            readSettings();
            // The period is the count sent to the server, so a new period needs fresh rows. The
            // other settings only change how the loaded rows are drawn.
            if (period != lastPeriod) {
                loadContent();
            } else {
                drawChart(tab);
            }
        }, null);
        topView.setOtherBtn("设置", TrendChartsDialog::showSettingDialog);
    }

    private void readSettings() {
        period = AppUtils.getChartPeriod(this);
        linesEnabled = AppUtils.getChartShowLine(this);
        showLabels = AppUtils.getChartShowMissNumber(this);
        statisticsEnabled = AppUtils.getChartShowAnalysis(this);
    }

    @Override
    protected void loadContent() {
        // params is shared through the base class, so it is cleared first to keep keys from an
        // earlier request out of this one. Both posts below send the same three keys.
        params.clear();
        params.put("name", gameModel.gameCode);
        params.put("playCode", playCode);
        params.put("count", String.valueOf(period));
        runAsync(() -> {
        }, () -> {
            HttpClient http = HttpClient.getInstance(context);
            ApiResult<GameDataWrapper> game = gson.fromJson(http.post(UrlConfig.getCurrentGameData(), params),
                    new TypeToken<ApiResult<GameDataWrapper>>() {
                    }.getType());
            // If getgame fails, the previous issue and title stay (empty on the first load), and
            // the proxy request still runs.
            if (game != null && game.model != null && game.model.entity != null) {
                currentIssue = game.model.entity.issue;
                chartTitle = game.model.entity.cname;
            }
            return gson.<ApiResult<ProxyModel>>fromJson(http.post(UrlConfig.proxy(), params),
                    new TypeToken<ApiResult<ProxyModel>>() {
                    }.getType());
        }, result -> {
            // On failure the lists keep their earlier rows, so the chart on screen is left as it
            // was.
            if (result == null || result.model == null) {
                AppUtils.showToast(context, "走势数据加载失败");
                return;
            }
            omissions = result.model.omissionList.list;
            detailItems = result.model.detailsList.list;
            topView.setTitle(chartTitle + "走势图");
            drawChart(tab);
        });
    }

    @Override
    protected void releaseResources() {
    }

    protected boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A column is never narrower than a ball. */
    protected int computeCellWidth(int width) {
        // Example: a requested width of 20 px with a 30 px ball size gives 30 px.
        return Math.max(width, getResources().getDimensionPixelSize(R.dimen.trend_ball_wh));
    }

    /** Empties the header and the picker before a page is drawn. */
    protected void clearChart() {
        headerCells.removeAllViews();
        pickerRows.removeAllViews();
        // The picker stays hidden until buildSelectionRow adds a row.
        pickerPanel.setVisibility(View.GONE);
    }

    protected void addHeaderCells(String[] names, LinearLayout.LayoutParams cellParams) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            TextView cell = new TextView(this);
            cell.setText(name);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(summaryTextColor);
            // With null params, each cell gets its own cellWidth by rowHeight params. Params
            // passed in are shared by every cell of the call.
            headerCells.addView(cell, cellParams != null ? cellParams : new LinearLayout.LayoutParams(cellWidth, rowHeight));
        }
    }

    protected void addHeaderCells(String[] names, int width) {
        addHeaderCells(names, new LinearLayout.LayoutParams(width, rowHeight));
    }

    /** Starts the statistics of a page of the given number of columns. */
    protected void setColumnCount(int count) {
        // Must run before a page's countOmission calls. It replaces all four lists and the run
        // counters, so numbers from an earlier page never carry over.
        drawCounts = new ArrayList<>(Collections.nCopies(count, 0));
        averageOmissions = new ArrayList<>(Collections.nCopies(count, 0));
        maxOmissions = new ArrayList<>(Collections.nCopies(count, 0));
        maxRuns = new ArrayList<>(Collections.nCopies(count, 0));
        runs = new int[count];
    }

    /**
     * Counts one cell into its column's statistics: omission "0" is a draw (a run goes on while
     * the row before drew it too); after the last row the average omission is the issues without
     * a draw over the draws plus one.
     */
    protected void countOmission(String omission, String previous, int column, int rows, int row) {
        // Columns at or beyond the count given to setColumnCount are ignored.
        if (column >= runs.length) {
            return;
        }
        if ("0".equals(omission)) {
            drawCounts.set(column, drawCounts.get(column) + 1);
            // Example: omissions "3", "0", "0" down one column give runs of 1 and then 2, so
            // maxRuns for that column becomes 2.
            runs[column] = "0".equals(previous) ? runs[column] + 1 : 1;
            maxRuns.set(column, Math.max(maxRuns.get(column), runs[column]));
        } else {
            // A non-numeric omission is skipped, so it counts neither as a draw nor toward the
            // longest omission.
            try {
                maxOmissions.set(column, Math.max(maxOmissions.get(column), Integer.parseInt(omission)));
            } catch (NumberFormatException e) {
            }
        }
        if (row == rows - 1) {
            // Integer division: 30 rows with 5 draws give (30 - 5) / (5 + 1) = 4. This runs only
            // when row equals rows - 1, so every earlier row of the column must already be counted
            // by then.
            averageOmissions.set(column, (rows - drawCounts.get(column)) / (drawCounts.get(column) + 1));
        }
    }

    /** Shows the four statistic rows under the chart. */
    protected void buildStatistics() {
        // The lists are added by reference, so later countOmission calls on the same page still
        // show up in these rows.
        statisticRows.addAll(Arrays.asList(drawCounts, averageOmissions, maxOmissions, maxRuns));
    }

    /** Whether an issue after the last row is being drawn now (shown as a pending row). */
    protected boolean hasNewIssue() {
        // Compares the issue on sale with the issue of the last omission row; a null or empty list
        // means there is no pending row.
        return omissions != null && omissions.size() > 0 && AppUtils.needOpeningTips(gameModel,
                currentIssue, omissions.get(omissions.size() - 1).issue);
    }

    protected JSONObject buildDrawOptions(boolean drawLeft, boolean showLine, boolean showOpeningTips, boolean showMissNumber) {
        JSONObject options = new JSONObject();
        try {
            // showAnalysis is true whenever statistic rows were built. With literal keys and only
            // boolean, int and String values, put does not throw here.
            options.put("drawLeft", drawLeft).put("showLine", showLine).put("showOpeningTips", showOpeningTips)
                    .put("showMissNumber", showMissNumber).put("showAnalysis", statisticRows.size() > 0)
                    .put("gameCode", gameModel.gameCode).put("playCode", playCode).put("height", rowHeight)
                    .put("width", issueColumnWidth).put("drawHeadLineSingle", false).put("openingTipString", "");
        } catch (JSONException e) {
        }
        return options;
    }

    protected String[] createEmptySelection(int count) {
        String[] selection = new String[count];
        // Every entry starts as "", meaning not chosen.
        Arrays.fill(selection, "");
        return selection;
    }

    /** Lays out one picker row (cells of the given width); a tap chooses or drops a number and broadcasts the choice. */
    protected void buildSelectionRow(final int row, int width, boolean hideLine) {
        // optionLabels must also hold an entry at row, since it is read below without a check of
        // its own.
        if (row < 0 || row >= selections.size()) {
            return;
        }
        String[] labels = optionLabels.get(row);
        // Pads optionViews with empty arrays so that set(row) has a slot. For row 2 on an empty
        // list, three arrays are added.
        while (optionViews.size() <= row) {
            optionViews.add(new TrendOptionView[labels.length]);
        }
        optionViews.set(row, new TrendOptionView[labels.length]);
        LinearLayout line = new LinearLayout(this);
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(width, (int) (35 * AppUtils.getScreenDensity(this)));
        for (int i = 0; i < labels.length; i++) {
            final int k = i;
            TrendOptionView option = new TrendOptionView(this, gameModel.gameCode);
            if (hideLine) {
                option.setInfoHidingLine(labels[k], cellParams);
            } else {
                option.setInfo(labels[k], cellParams);
            }
            option.setOnClickListener(v -> {
                String[] chosen = selections.get(row);
                // A "-1" number ignores taps. Otherwise a blank entry takes its label and a chosen
                // entry goes back to "", then the cell is repainted and the choice broadcast.
                if (!"-1".equals(chosen[k])) {
                    chosen[k] = StringUtil.isNotBlank(chosen[k]) ? "" : optionLabels.get(row)[k];
                    showChoice(row, k);
                    broadcastBallChoice(playCode);
                }
            });
            optionViews.get(row)[k] = option;
            line.addView(option);
            // Paints the state already held in selections, so a rebuilt row shows the earlier
            // choices.
            showChoice(row, k);
        }
        pickerRows.addView(line);
        pickerPanel.setVisibility(View.VISIBLE);
    }

    private void showChoice(int row, int k) {
        String chosen = selections.get(row)[k];
        TrendOptionView option = optionViews.get(row)[k];
        boolean on = StringUtil.isNotBlank(chosen) && !"-1".equals(chosen);
        // Unchosen cells get a transparent background; chosen cells are blue when ballType is 2
        // and red otherwise.
        option.setInfoBackground(!on ? R.color.alpha : ballType == 2 ? R.drawable.shape_blue_ball_bg : R.drawable.shape_red_ball_bg);
        option.setTextColor(on ? ballTextColor : "-1".equals(chosen) ? omissionTextColor : summaryTextColor);
    }

    /**
     * Concatenates the parts in order: {"1","2"} and {"3"} give {"1","2","3"}.
     */
    protected String[] mergeColumns(String[][] parts) {
        ArrayList<String> all = new ArrayList<>();
        for (String[] part : parts) {
            all.addAll(Arrays.asList(part));
        }
        return all.toArray(new String[0]);
    }
}

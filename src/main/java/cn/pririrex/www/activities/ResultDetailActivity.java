/*
 * Shows the prize breakdown of one lottery draw, chosen by the "game" and "issue" extras, as a
 * header view above a list of result rows. onCreate reads the extras, and initViews sets up the
 * toolbar, list, adapter and header and may start an advert load. loadResults then fetches the
 * draw and fills resultItems, the list the adapter shows. For "ssq" and "dlt", a three-button
 * bottom bar opens the helper, the trend chart and an excluder web page. Other games may show an
 * advert in that bar instead. The menu switches to the recent results list for the same game.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import app.net.ApiClientManager;

import cai88.dlt.TrendChartsDaletouActivity;
import cai88.ssq.TrendChartsSsqActivity;

import cn.pririrex.www.adapters.ResultFormAdapter;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.AppConfig;
import cn.pririrex.www.entities.LotteryResultInfo;
import cn.pririrex.www.functions.check.CheckManager;
import cn.pririrex.www.utils.AdvertLoader;
import cn.pririrex.www.utils.JsonOptUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.ResultHeaderView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.ResultDetailBinding;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ResultDetailActivity extends BaseActivity implements View.OnClickListener {

    private AQuery queryClient;
    private ListView listView;
    private List<LotteryResultInfo> resultItems;
    private ResultFormAdapter resultAdapter;
    private ResultHeaderView headerView;

    private DecimalFormat numberFormat;

    private String realName = "", issue = "", game = "";
    private int category;
    private ResultDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_result_detail);
        // If the intent carries no extras, getExtras() returns null and the call throws; the catch
        // shows a toast and closes the screen before any view is set up. A single missing key does
        // not throw: getString gives null and getInt gives 0.
        try {
            realName = this.getIntent().getExtras().getString("real_name");
            issue = this.getIntent().getExtras().getString("issue");
            game = this.getIntent().getExtras().getString("game");
            // The same key is written when the menu opens ResultListActivity, so both spellings
            // must stay identical.
            category = this.getIntent().getExtras().getInt("categrory");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this.getApplicationContext(), "加载出错");
            this.finish();
            return;
        }
        initViews();
        loadResults();
    }

    public void initViews() {
        queryClient = new AQuery(this);
        // Groups digits in threes, e.g. 1234567 formats as "1,234,567" where the grouping
        // separator is a comma; the header uses it for its numbers.
        numberFormat = new DecimalFormat("#,###,###");
        listView = (ListView) findViewById(R.id.lvListView);
        // Only ssq and dlt get the three bottom buttons and click handling; onClick branches on
        // game again to choose each target.
        if ("ssq".equals(game) || "dlt".equals(game)) {
            queryClient.id(R.id.bottomBarRoot).visibility(View.VISIBLE);
            queryClient.id(R.id.bottomOne).text("中奖助手").clicked(this);
            queryClient.id(R.id.bottomTwo).text("走势图").clicked(this);
            queryClient.id(R.id.bottomThree).text("专家杀号").clicked(this);
        }
        Toolbar toolbar = this.setupToolbar(realName, null, 0, false, R.id.root);
        toolbar.setNavigationIcon(R.drawable.back_btn);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayUseLogoEnabled(false);

        resultItems = new ArrayList<>();
        resultAdapter = new ResultFormAdapter(ResultDetailActivity.this, resultItems);

        headerView = new ResultHeaderView(this, category);
        // The header is added before setAdapter, which ListView requires on older platform
        // versions.
        listView.addHeaderView(headerView);

        listView.setAdapter(resultAdapter);

        // The advert is skipped while CheckManager reports the app as under check.
        if (!CheckManager.getInstance().isUnderCheck(this.getApplicationContext())) {
            this.loadAdvert();
        }
    }

    public void loadAdvert() {
        AdvertLoader.showAdvert(queryClient, info -> applyAdvertInfo(info));
    }

    private void applyAdvertInfo(AdvertInfo ad) {
        // ssq and dlt already use the bottom bar for their buttons, so the advert is not applied
        // for them.
        if ("ssq".equals(game) || "dlt".equals(game)) return;

        queryClient.id(R.id.bottomBarRoot).visible();
        queryClient.id(R.id.divider).visible();
        // The first two buttons are hidden and the third remains as the advert slot, shown in red
        // over a white advert layout, with the data bound through the binding.
        queryClient.id(R.id.bottomOne).visibility(View.GONE);
        queryClient.id(R.id.bottomTwo).visibility(View.GONE);
        queryClient.id(R.id.bottomThree).textColor(getResources().getColor(R.color.red));
        queryClient.id(R.id.layout_advert).backgroundColor(getResources().getColor(android.R.color.white));
        binding.setAdvertInfo(ad);
    }

    public void loadResults() {
        ApiClientManager.getInstance().getUserService()
                .getResultDetail(game, issue)
                .enqueue(new ResponseCallback<JsonObject>() {
                    @Override
                    protected void onSuccess(Response<JsonObject> response) {
                        super.onSuccess(response);
                        // The Gson JsonObject body is turned into text and parsed again with
                        // org.json.
                        String body = response.body().toString();
                        try {
                            JSONObject resp = new JSONObject(body);

                            // A missing "details" array gives an empty one, so no prize rows are
                            // added.
                            JSONArray details = JsonOptUtils.optJsonArray(resp, "details", new JSONArray());
                            for (int i = 0; i < details.length(); i++) {
                                LotteryResultInfo info = new LotteryResultInfo();
                                try {
                                    JSONObject result = details.getJSONObject(i);
                                    // The first row of each section, prize rows and match rows
                                    // alike, is flagged so the adapter can tell where a section
                                    // starts.
                                    if (i == 0) {
                                        info.setFirst(true);
                                    } else {
                                        info.setFirst(false);
                                    }
                                    // Type 1 marks a prize row and type 2 a match row; both go
                                    // into the one resultItems list, prize rows first.
                                    info.setType(1);
                                    info.setAwards(JsonOptUtils.optString(result, "awards", ""));
                                    info.setCount(JsonOptUtils.optString(result, "count", ""));
                                    info.setBonus(JsonOptUtils.optString(result, "bonus", ""));
                                    info.setGame(game);
                                    resultItems.add(info);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Only these three games have a "matches" list to add.
                            if (game.equals("sfc") || game.equals("scjqc") || game.equals("lcbqc")) {
                                JSONArray matches = JsonOptUtils.optJsonArray(resp, "matches", new JSONArray());
                                Gson g = new Gson();
                                if (matches != null) {
                                    for (int i = 0; i < matches.length(); i++) {
                                        LotteryResultInfo info = new LotteryResultInfo();
                                        // The row is added before its fields are parsed, so it
                                        // stays in the list even when parsing it fails.
                                        resultItems.add(info);
                                        try {
                                            JSONObject match = matches.getJSONObject(i);
                                            if (i == 0) {
                                                info.setFirst(true);
                                            } else {
                                                info.setFirst(false);
                                            }
                                            info.setType(2);
                                            info.setWinnum(JsonOptUtils.optString(match, "winnum", "-"));
                                            // A missing "winnum" becomes "-" and a missing "seq"
                                            // becomes 0.
                                            info.setSeq(JsonOptUtils.optInteger(match, "seq", 0));
                                            info.setHome(JsonOptUtils.optString(match, "home", ""));
                                            info.setAway(JsonOptUtils.optString(match, "away", ""));
                                            info.setGame(game);
                                            // Each score and result field is set only when its key
                                            // is present, so an absent key keeps the
                                            // LotteryResultInfo default; -1 is only the fallback
                                            // given to optInteger.
                                            if (match.has("homeScore")) {
                                                info.setHomeScore(JsonOptUtils.optInteger(match, "homeScore", -1));
                                            }
                                            if (match.has("awayScore")) {
                                                info.setAwayScore(JsonOptUtils.optInteger(match, "awayScore", -1));
                                            }
                                            if (match.has("halfResult")) {
                                                info.setHalfResult(JsonOptUtils.optInteger(match, "halfResult", -1));
                                            }
                                            if (match.has("fullResult")) {
                                                info.setFullResult(JsonOptUtils.optInteger(match, "fullResult", -1));
                                            }
                                            if (match.has("homeResult")) {
                                                info.setHomeResult(JsonOptUtils.optInteger(match, "homeResult", -1));
                                            }
                                            if (match.has("awayResult")) {
                                                info.setAwayResult(JsonOptUtils.optInteger(match, "awayResult", -1));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            // The header reads its data from the whole response, not from the
                            // parsed rows.
                            headerView.bindData(resp, realName, numberFormat);
                            // Setting the adapter again makes the list show the rows just added to
                            // resultItems.
                            listView.setAdapter(resultAdapter);
                        } catch (JSONException e) {
                            // If the body is not a JSON object, the list and header stay as
                            // initViews left them.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: //返回
                finish();
                return true;
            // Opens the recent list with the same game, name and category, then closes this screen
            // so Back does not return to it.
            case R.id.recent_list: //近期开奖
                Bundle b = new Bundle();
                b.putString("game", game);
                b.putString("real_name", realName);
                b.putInt("categrory", category);
                startActivity(new Intent(ResultDetailActivity.this, ResultListActivity.class).putExtras(b));
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_list, menu);
        // Forces the first item of the inflated menu to be visible on this screen.
        menu.getItem(0).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottomOne:
                // Only ssq and dlt attach this listener, so the else branch serves dlt; the helper
                // opens at pager page 0 for ssq and 1 for dlt.
                if ("ssq".equals(game)) {
                    startActivity(new Intent(ResultDetailActivity.this, NumberLotteryHelperActivity.class)
                            .putExtra("viewpager_position", 0));
                } else {
                    startActivity(new Intent(ResultDetailActivity.this, NumberLotteryHelperActivity.class)
                            .putExtra("viewpager_position", 1));
                }
                break;
            case R.id.bottomTwo:
                if ("ssq".equals(game)) {
                    // Each game passes its own game code and play code to its trend chart screen.
                    startActivity(new Intent(ResultDetailActivity.this, TrendChartsSsqActivity.class)
                            .putExtra("gamecode", "ssq").putExtra("playcode", "001-00-01"));
                } else {
                    startActivity(new Intent(ResultDetailActivity.this, TrendChartsDaletouActivity.class)
                            .putExtra("gamecode", "ChaoJiDaLeTou").putExtra("playcode", "113-00-01"));
                }
                break;
            case R.id.bottomThree:
                if ("ssq".equals(game)) {
                    // Opens the ssq or dlt excluder page under AppConfig.WEB, adding the
                    // fr=android query parameter.
                    startActivity(new Intent(ResultDetailActivity.this, BrowserWebviewActivity.class)
                            .putExtra("webview_params", (AppConfig.WEB + "/ssq/excluder?fr=android")));
                } else {
                    startActivity(new Intent(ResultDetailActivity.this, BrowserWebviewActivity.class)
                            .putExtra("webview_params", (AppConfig.WEB + "/dlt/excluder?fr=android")));
                }
                break;
        }
    }
}

/*
 * Base fragment for one tab of the lottery results lobby: it turns a results JSON object into rows
 * of a vertical layout, one row per game. The subclass supplies the layout and two pairs of
 * parallel arrays. In each pair, the game key at position i is bound to the layout child at the
 * index at position i. bindResults first fills a ListItem per game from the "digit" and
 * "sporttery" sections, then hands it to one of three binders that set texts, balls and a click
 * target. It ends by stopping the refresh spinner.
 */
package cn.pririrex.www.functions.home.lotteryresult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.pririrex.www.activities.BasketBallLotteryResultActivity;
import cn.pririrex.www.activities.DCSFCLotteryResultActivity;
import cn.pririrex.www.activities.ResultDetailActivity;
import cn.pririrex.www.activities.SoccerDCLotteryResultActivity;
import cn.pririrex.www.activities.SoccerLotteryResultActivity;
import cn.pririrex.www.entities.ListItem;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.utils.JsonOptUtils;
import cn.pririrex.www.views.LuckyBallView;
import cn.pririrex.www.views.RedBallView;
import cn.pririrex.www.views.SFCResultView;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LotteryResultBaseFragment extends BaseFragment {

    /**
     * Layout inflated in initView. It must contain a LinearLayout with id lobbyLayout whose
     * children are the result rows.
     */
    protected abstract int getLayoutId();

    /**
     * Child positions in lobbyLayout, paired by index with getDigitGames; both arrays must be the
     * same length.
     */
    protected abstract int[] getDigitIndexes();

    protected abstract String[] getDigitGames();

    /**
     * Child positions for the sporttery games. The value itself also picks the binder in
     * bindResults.
     */
    protected abstract int[] getSportteryIndexes();

    protected abstract String[] getSportteryGames();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(getLayoutId()); // set ID of the resource
    }

    /**
     * Goes through post so the spinner change runs on the UI thread, even when called from a
     * network callback. It does nothing while the refresh layout is null.
     */
    public void postRefreshing(boolean refresh) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(() -> setRefreshing(refresh));
        }
    }

    private void setRefreshing(boolean refresh) {
        swipeRefreshLayout.setRefreshing(refresh);
    }

    /**
     * Missing "digit" or "sporttery" sections fall back to empty objects, so each game lookup
     * below throws and that game's row is left as it was.
     */
    public void bindResults(JSONObject response) {
        JSONObject digit = JsonOptUtils.optJsonObject(response, "digit", new JSONObject());
        JSONObject sporttery = JsonOptUtils.optJsonObject(response, "sporttery", new JSONObject());

        LinearLayout llLayout = (LinearLayout) findViewById(R.id.lobbyLayout);
        for (int i = 0; i < getDigitGames().length; i++) {
            try {
                List<String> numbers = null;
                final ListItem item = new ListItem();
                // Throws JSONException when the game key is absent; the catch below skips only
                // that game.
                JSONObject digitObject = digit.getJSONObject(getDigitGames()[i]);
                // Category 1 marks a digit game; it is passed on as the "categrory" extra when the
                // row is clicked.
                item.setCategory(1); // 1 => 数字彩

                if (digitObject.has("_id")) {
                    item.set_id(JsonOptUtils.optString(digitObject, "_id", ""));
                }

                if (digitObject.has("name")) {
                    item.setRealName(JsonOptUtils.optString(digitObject, "name", ""));
                }

                if (digitObject.has("game")) {
                    item.setGame(JsonOptUtils.optString(digitObject, "game", ""));
                }

                if (digitObject.has("cycle")) {
                    item.setCycle(JsonOptUtils.optString(digitObject, "cycle", ""));
                }

                if (digitObject.has("issue")) {
                    item.setIssue(JsonOptUtils.optString(digitObject, "issue", ""));
                }

                // If "numbers" is present but not an array, numbers stays null and null is stored,
                // which bindDigitItem treats as no draw yet for fc3d.
                if (digitObject.has("numbers")) {
                    JSONArray colorArray = JsonOptUtils.optJsonArray(digitObject, "numbers", null);
                    if (colorArray != null) {
                        numbers = new ArrayList<>();
                        for (int j = 0; j < colorArray.length(); j++) {
                            // Each element is stored in its string form, so numeric and string
                            // balls both end up as text.
                            numbers.add(colorArray.get(j).toString());
                        }
                    }

                    item.setNumbers(numbers);
                }

                if (digitObject.has("sjh")) {
                    String[] sjhItem = JsonOptUtils.optStringArray(digitObject, "sjh", new String[]{});
                    item.setSjh(sjhItem);
                }

                if (digitObject.has("luckyBlue")) {
                    String luckyBlueItem = JsonOptUtils.optString(digitObject, "luckyBlue", "");
                    item.setLuckyBlue(luckyBlueItem);
                }

                // Row chosen by position: with the nationwide arrays, "pl3" at position 3 is bound
                // to child 11.
                bindDigitItem(item, llLayout.getChildAt(getDigitIndexes()[i]));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Unlike the digit loop, an item here always gets a game string, defaulting to "" when
        // "game" is absent.
        for (int i = 0; i < getSportteryGames().length; i++) {
            ListItem item = new ListItem();
            JSONObject sportteryObject = null;
            String str = getSportteryGames()[i];

            try {
                sportteryObject = sporttery.getJSONObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }

            item.setGame(JsonOptUtils.optString(sportteryObject, "game", ""));

            if (sportteryObject.has("issue")) {
                item.setIssue(JsonOptUtils.optString(sportteryObject, "issue", ""));
            }

            // Category 2 marks a sporttery game.
            item.setCategory(2); // 2 => 竞彩类

            if (sportteryObject.has("time")) {
                item.setTime(JsonOptUtils.optString(sportteryObject, "time", ""));
            }

            if (sportteryObject.has("total")) {
                int total = JsonOptUtils.optInteger(sportteryObject, "total", 0);
                item.setTotal(total);
            }

            if (sportteryObject.has("finished")) {
                int finished = JsonOptUtils.optInteger(sportteryObject, "finished", 0);
                item.setFinished(finished);
            }

            if (sportteryObject.has("numbers")) {
                JSONArray sportteryJsonArray = JsonOptUtils.optJsonArray(sportteryObject, "numbers", null);
                List<String> sportteryList = null;
                if (sportteryJsonArray != null) {
                    sportteryList = new ArrayList<>();
                    for (int j = 0; j < sportteryJsonArray.length(); j++) {
                        try {
                            sportteryList.add(sportteryJsonArray.get(j).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                item.setNumbers(sportteryList);
            }

            if (sportteryObject.has("name")) {
                item.setRealName(JsonOptUtils.optString(sportteryObject, "name", ""));
            }

            if (sportteryObject.has("cycle")) {
                item.setCycle(JsonOptUtils.optString(sportteryObject, "cycle", ""));
            }

            View v = llLayout.getChildAt(getSportteryIndexes()[i]);
            // The binder is chosen by the layout index, not by the game name. With the nationwide
            // arrays, indexes 4, 6, 7 and 8 (jczq, jclq, dc, dcsfgg) get the match-summary row,
            // and 5, 13 and 14 (sfc, scjqc, lcbqc) get the SFC-style row.
            switch (getSportteryIndexes()[i]) {
                case 4:
                case 6:
                case 7:
                case 8:
                    bindSportteryItem(item, v);
                    break;
                default:
                    bindSfcItem(item, v);
                    break;
            }
        }

        // The spinner is stopped only after every row has been bound.
        postRefreshing(false);
    }

    /**
     * Fills one digit-game row: name, issue with the cycle suffix, optional lucky ball, test
     * numbers for fc3d, and the ball strip. The click opens ResultDetailActivity for that game and
     * issue.
     */
    private void bindDigitItem(final ListItem item, View v) {
        final AQuery query = new AQuery(v);
        final AQuery $ = query;
        $.id(R.id.tvGamesName).text(item.getRealName()); // game's name
        $.id(R.id.tvIssue).text(item.getIssue() + getString(R.string.cycle)); // the issue

        LuckyBallView lvLuckBall = (LuckyBallView) $.id(R.id.lbLuckBall).getView();
        if (lvLuckBall != null) {
            // The lucky ball shows whenever getLuckyBlue is non-null, even if the string is empty.
            if (item.getLuckyBlue() != null) {
                lvLuckBall.setVisibility(View.VISIBLE);
                lvLuckBall.setBall(item.getLuckyBlue(), true);
            } else {
                lvLuckBall.setVisibility(View.GONE); // luckyBall is invisible
            }
        }

        // Only fc3d has test numbers. Each is prefixed with a space, so ["1","2","3"] becomes " 1
        // 2 3" and is shown as "试机号: 1 2 3".
        if ("fc3d".equals(item.getGame())) { // 试机号
            String sjh = "";
            String[] arr = item.getSjh();
            for (String str : arr) {
                sjh += " " + str;
            }
            $.id(R.id.sjh).visibility(View.VISIBLE).text("试机号:" + sjh);

            // The hint view is toggled only on fc3d rows; on other rows it keeps its layout
            // visibility.
            if (item.getNumbers() == null || item.getNumbers().size() == 0) {
                $.id(R.id.hint).visibility(View.VISIBLE);
            } else {
                $.id(R.id.hint).visibility(View.INVISIBLE);
            }
        } else {
            $.id(R.id.sjh).visibility(View.GONE);
        }

        $.id(R.id.tvCycle).text(item.getCycle());
        RedBallView rbView = (RedBallView) $.id(R.id.rvRedballView).getView();
        if (rbView != null) {
            rbView.setBalls(item.getNumbers(), item.getGame(), true);
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                extras.putString("game", item.getGame());
                extras.putString("real_name", item.getRealName());
                // ResultDetailActivity must read these same keys, including the spelling
                // "categrory".
                extras.putInt("categrory", 1);
                extras.putString("issue", item.getIssue());
                Context ctx = query.getContext();
                ctx.startActivity(new Intent(ctx, ResultDetailActivity.class).putExtras(extras));
            }
        });

        showDividerAndArrow($);
    }

    private void showDividerAndArrow(AQuery $) {
        $.id(R.id.divider).visibility(View.VISIBLE);
        $.id(R.id.arrow).visibility(View.VISIBLE);
    }

    /**
     * Sets the category caption and shows the divider and arrow of a row.
     */
    private void bindCategory(View v, String categoryName) {
        AQuery $ = new AQuery(v);
        $.id(R.id.tvCategrory).text(categoryName);
        showDividerAndArrow($);
    }

    /**
     * Fills a match-style row. The game picks the colour-bar drawable, the icon and the issue
     * text. jczq and jclq show "比赛日" plus the time, while dc and dcsfgg show the issue with the
     * cycle suffix. Any other game keeps the layout defaults for these three views.
     */
    private void bindSportteryItem(final ListItem item, View v) {
        final AQuery query = new AQuery(v);
        final AQuery $ = query;
        $.id(R.id.tvGamesName).text(item.getRealName());
        switch (item.getGame()) {
            case "jczq":
                $.id(R.id.tvColorBar).background(R.drawable.selector_jczq_colorbar);
                $.id(R.id.ivJCIcon).image(R.drawable.jczq);
                $.id(R.id.tvIssue).text("比赛日" + item.getTime());
                break;
            case "jclq":
                $.id(R.id.tvColorBar).background(R.drawable.selector_jclq_colorbar);
                $.id(R.id.ivJCIcon).image(R.drawable.jclq);
                $.id(R.id.tvIssue).text("比赛日" + item.getTime());
                break;
            case "dc":
                $.id(R.id.tvColorBar).background(R.drawable.selector_jczq_colorbar);
                $.id(R.id.ivJCIcon).image(R.drawable.zqdc);
                $.id(R.id.tvIssue).text(item.getIssue() + getString(R.string.cycle));
                break;
            case "dcsfgg":
                $.id(R.id.tvColorBar).background(R.drawable.selector_sfgg_colorbar);
                $.id(R.id.ivJCIcon).image(R.drawable.sfgg);
                $.id(R.id.tvIssue).text(item.getIssue() + getString(R.string.cycle));
                break;
        }

        // The colour bar's text shows the total and finished match counts between string
        // resources. With total 12 and finished 5 it reads jcTextOne + 12 + jcTextTwo + " " +
        // jcTextThree + 5 + jcTextTwo.
        $.id(R.id.tvColorBar).text(getString(R.string.jcTextOne)
                + item.getTotal() + getString(R.string.jcTextTwo) + " "
                + getString(R.string.jcTextThree)
                + item.getFinished() + getString(R.string.jcTextTwo));

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                extras.putString("game", item.getGame());
                extras.putString("real_name", item.getRealName());
                extras.putInt("categrory", 2);

                // jczq and jclq open their results screens with no extras. dc and dcsfgg pass the
                // issue, so those screens open on the issue shown in the row.
                if (item.getGame().equals("jczq")) {
                    Context ctx = query.getContext();
                    startActivity(new Intent(ctx, SoccerLotteryResultActivity.class));
                } else if (item.getGame().equals("jclq")) {
                    Context ctx = query.getContext();
                    startActivity(new Intent(ctx, BasketBallLotteryResultActivity.class));
                } else if (item.getGame().equals("dc")) {
                    Context ctx = query.getContext();
                    Intent intent = new Intent(ctx, SoccerDCLotteryResultActivity.class);
                    intent.putExtra("issue", item.getIssue());
                    LotteryResultBaseFragment.this.startActivity(intent);
                } else if (item.getGame().equals("dcsfgg")) {
                    Context ctx = query.getContext();
                    Intent intent = new Intent(ctx, DCSFCLotteryResultActivity.class);
                    intent.putExtra("issue", item.getIssue());
                    LotteryResultBaseFragment.this.startActivity(intent);
                }
            }
        });

        showDividerAndArrow($);
    }

    /**
     * Fills a pool-style row with name, issue and cycle. The click opens ResultDetailActivity with
     * category 2.
     */
    private void bindSfcItem(final ListItem item, View v) {
        final AQuery query = new AQuery(v);
        final AQuery $ = query;
        $.id(R.id.tvGamesName).text(item.getRealName());
        $.id(R.id.tvIssue).text(item.getIssue() + getString(R.string.cycle));
        $.id(R.id.tvCycle).text(item.getCycle());
        SFCResultView sfcView = (SFCResultView) $.id(R.id.sfcView).getView();

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                extras.putString("game", item.getGame());
                extras.putString("real_name", item.getRealName());
                extras.putInt("categrory", 2);
                extras.putString("issue", item.getIssue());
                Context ctx = query.getContext();
                LotteryResultBaseFragment.this.startActivity(new Intent(ctx, ResultDetailActivity.class).putExtras(extras));
            }
        });

        // The ball strip is filled only for sfc, lcbqc and scjqc; for any other game routed here
        // it keeps whatever it showed before.
        switch (item.getGame()) {
            case "sfc":
            case "lcbqc":
            case "scjqc":
                sfcView.setBalls(item.getNumbers(), true);
                break;
            default:
                break;
        }

        showDividerAndArrow($);
    }

}

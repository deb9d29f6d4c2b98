/*
 * Shows basketball lottery results for a chosen date, formatting each match's full-time score into
 * win/lose, handicap, over/under and margin columns with their odds. The activity supplies pieces
 * to its base class: a league id, a JSON parser, a cutoff hour and an adapter. On each date pick
 * it builds a fresh adapter and hands it to loadResults with that date, then lets the base class
 * react to the pick. The inner adapter reads score arrays as {home, away} and returns "--"
 * whenever a match has no score. The bottom bar's buttons open expert analysis in a web view or
 * single-match recommendations.
 */
package cn.pririrex.www.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.BasketBallResult;
import cn.pririrex.www.entities.LotteryMatch;
import cn.pririrex.www.functions.matchlive.MatchRecommendActivity;

import com.app.vipc.R;
import com.google.gson.Gson;

import java.util.Date;

public class BasketBallLotteryResultActivity extends AthleticLotteryResultActivity {


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public void onDateSelected(Date date) {
    // A new adapter is built for every date, so rows from the previous day are not mixed into the
    // new load.
    loadResults(createAdapter(), date);
    super.onDateSelected(date);
  }

  @Override
  public void onDateUnselected(Date date) {
  }

  @Override
  protected void setupViews() {
    super.setupViews();
    setToolbarTitle(getString(R.string.BasketLottery));
    // The bottom bar is made visible here, and the first and third buttons get their labels and
    // this activity as click listener; the second button is hidden.
    query.id(R.id.bottomBarRoot).visibility(View.VISIBLE);
    query.id(R.id.bottomOne).text("专家分析").clicked(this);
    query.id(R.id.bottomTwo).visibility(View.GONE);
    query.id(R.id.bottomThree).text("单场推荐").clicked(this);
  }

  @Override
  public void onClick(View v) {
    // The base class handles the click first, then the bottom-bar buttons are matched below.
    super.onClick(v);
    switch (v.getId()) {
      case R.id.bottomOne:
        startActivity(new Intent(getApplicationContext(), BrowserWebviewActivity.class)
            .putExtra("webview_params", ApiConstants.EXPERT_NEWS + "&in=jczq_result"));
        break;
      case R.id.bottomTwo:
        startActivity(new Intent(getApplicationContext(), MatchRecommendActivity.class)
            .putExtra("defaultLive", 1));
        break;
      case R.id.bottomThree:
        startActivity(new Intent(getApplicationContext(), MatchRecommendActivity.class)
            .putExtra("defaultLive", 1));
        break;
    }
  }

  @Override
  protected String getLeagueId() {
    // League id handed to the base class for the result request.
    return "jclq";
  }

  @Override
  protected LotteryMatch[] parseResults(String json) {
    // Gson maps the JSON array straight into BasketBallResult objects, so the getters that cast
    // back to BasketBallResult below hold for rows produced here.
    return new Gson().fromJson(json, BasketBallResult[].class);
  }

  @Override
  protected ResultListAdapter createAdapter() {
    return new BasketBallResultFormatter(this);
  }

  @Override
  protected int getCutoffHour() {
    // Hour value handed to the base class as this league's cutoff.
    return 15;
  }


  /**
   * Turns each LotteryMatch into the column strings of list_item_basketball_lottery_result; every
   * score read assumes a two-entry array with the home score first.
   */
  public class BasketBallResultFormatter extends ResultListAdapter {

    public BasketBallResultFormatter(Context context) {
      super(context);
    }

    @Override
    protected String getResult1(LotteryMatch result) {
      String s = formatScore(result.getFull());
      if (!"--".equals(s)) {
        // Only a real outcome gets the home prefix; "--" for a missing score stays bare.
        s = "主" + s;
      }
      return s;
    }

    @Override
    protected String getResult2(LotteryMatch result) {
      String s;
      int[] score = result.getFull();
      if (score != null && score.length > 0) {
        // Float.valueOf throws NumberFormatException if the concede text is not a number. Example:
        // score {100, 95}, concede "-5.5": 100 - 5.5 = 94.5 is not above 95, so the result is
        // 主负(-5.5).
        float rfspf = Float.valueOf(result.getConcede());
        if (score[0] + rfspf > score[1]) {
          s = "主胜" + "(" + formatSignedValue(rfspf) + ")";
        } else {
          s = "主负" + "(" + formatSignedValue(rfspf) + ")";
        }
      } else {
        s = "--";
      }
      return s;
    }

    public String formatSignedValue(float f) {
      // Positive values get an explicit plus sign: 3.5f becomes "+3.5", while -5.5f and 0f print
      // as "-5.5" and "0.0".
      return f > 0 ? "+" + f : "" + f;
    }

    @Override
    protected String getResult3(LotteryMatch result) {
      String s;
      BasketBallResult basketballResult = ((BasketBallResult) result);
      int[] score = result.getFull();
      // A "--" line is checked before parsing so matches without an over/under line fall through
      // to "--". Example: {100, 95} against "190.5" totals 195 > 190.5, giving the big-score
      // label.
      if (score != null && score.length > 0 && !"--".equals(basketballResult.getDxfx())) {
        float dxfx = Float.valueOf(basketballResult.getDxfx());
        if (score[0] + score[1] > dxfx) {
          s = getString(R.string.bigScore) + "(" + basketballResult.getDxfx() + ")";
        } else {
          s = getString(R.string.smallScore) + "(" + basketballResult.getDxfx() + ")";
        }
      } else {
        s = "--";
      }
      return s;
    }

    @Override
    protected String getResult4(LotteryMatch result) {
      int[] score = result.getFull();
      if (score != null && score.length > 0) {
        // Margin is always reported as a positive number from the winner's side, e.g. {88, 97}
        // gives 客胜 9.
        if (score[0] > score[1]) {
          return "主胜 " + (score[0] - score[1]);
        } else {
          return "客胜 " + (score[1] - score[0]);
        }
      }
      return "--";
    }

    @Override
    protected String getResult5(LotteryMatch result) {
      int[] score = result.getFull();
      if (score != null && score.length > 0) {
        if (score[0] > score[1]) {
          return getString(R.string.homeWin) + (score[0] - score[1]);
        } else {
          return getString(R.string.awayWin) + (score[1] - score[0]);
        }
      }
      return "--";
    }

    @Override
    protected String getSp1(LotteryMatch result) {
      String s = "";
      BasketBallResult match = (BasketBallResult) result;
      // Odds at or below -1 are shown as "-"; any other value is printed as is.
      if (match.getSpf() <= -1)
        return "-";
      else
        s = match.getSpf() + "";
      return s;
    }

    @Override
    protected String getSp2(LotteryMatch result) {
      BasketBallResult match = (BasketBallResult) result;
      return match.getRfspf() + "";
    }

    @Override
    protected String getSp3(LotteryMatch result) {
      BasketBallResult match = (BasketBallResult) result;
      return match.getDxf() + "";
    }

    @Override
    protected String getSp4(LotteryMatch result) {
      BasketBallResult match = (BasketBallResult) result;
      return match.getSfc() + "";
    }

    @Override
    protected String getSp5(LotteryMatch result) {
      BasketBallResult match = (BasketBallResult) result;
      return match.getSfc() + "";
    }

    @Override
    protected String getHalfScore(LotteryMatch result) {
      String s;
      int[] score = result.getFull();
      if (score != null && score.length > 0) {
        // The combined points of both teams, e.g. {100, 95} gives "195".
        s = "" + (score[0] + score[1]);
      } else {
        s = "--";
      }
      return s;
    }

    @Override
    protected int getItemLayoutId() {
      return R.layout.list_item_basketball_lottery_result;
    }


    @Override
    protected String getFullScore(LotteryMatch result) {
      String s;
      // A cancelled match shows 取消 no matter what score data it carries.
      if (result.isCancel()) {
        s = "取消";
      } else {
        int[] score = result.getFull();
        if (score != null && score.length > 0) {
          // The score is printed away:home (score[1]:score[0]) to match the "away vs home" order
          // of getMatchupText.
          s = score[1] + ":" + score[0];
        } else {
          s = "--";
        }
      }

      return s;
    }

    @Override
    public String formatScore(int[] score) {
      String s;
      if (score != null && score.length > 0) {
        // Only the home score being strictly higher counts as a win.
        if (score[0] > score[1]) {
          s = getString(R.string.win);
        } else {
          s = getString(R.string.lose);
        }
      } else {
        s = "--";
      }
      return s;
    }

    @Override
    protected String getMatchupText(LotteryMatch item) {
      // Away team first, matching the away:home order of getFullScore.
      return item.getAway() + " vs " + item.getHome();
    }
  }


}

/*
 * Displays a lottery number "checkup" report passed in as a serialized NumberLotteryCheckUpInfo
 * extra, animating the score, hint text and colors, then filling the prize-detail and per-number
 * tables from the same object. onCreate binds everything once; the score animator's update
 * listener drives the staged loading hints and, on reaching the final score, swaps in the verdict.
 * Scrolling toggles the action bar between transparent and opaque, the menu shares a report link,
 * and the save button posts the numbers as a plan after a login check and a confirm dialog.
 */
package cn.pririrex.www.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;
import cn.pririrex.www.entities.ShareInfo;
import cn.pririrex.www.events.CheckUpCloseEvent;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import cn.pririrex.www.views.MyScrollView;
import cn.pririrex.www.views.RedBallView;
import cn.pririrex.www.views.ShareDialog;

import app.net.ApiClientManager;

import com.app.vipc.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

public class NumberLotteryExaminationActivity extends BaseActivity implements View.OnClickListener, MyScrollView.ScrollListener {

    /**
     * Five loading stages, picked by elapsed animation time in the score animator's listener,
     * index 0 first.
     */
    private final static String[] loadingMessages = new String[]{"正在搜寻双色球历史大数据…",
            "正在搜索历史大奖次数中…",
            "正在查询所选号码遗漏状态…",
            "正在计算所选号码欲出几率…",
            "正在综合计算本注号码评分…"};
    /**
     * Verdicts ordered from highest score band to lowest; getScoreComment picks the index and
     * getScoreColor uses the same band limits.
     */
    private final static String[] scoreComments = new String[]{"极品!恭喜!据说集齐七个球可以召唤神龙许愿!", "优秀!传说优秀的彩民都能选出这样的号码!", "一般!选号码就像选股票一样,潜力股更值得投资!", "普通!您选的号码隔壁老王也想到了，换一注不用谢!", "风险!此号码由于多次出现大奖,需再三斟酌!"};
    /**
     * Read once from the "info" extra in onCreate and used by every bind, share and save method,
     * so the extra must be present or onCreate fails.
     */
    NumberLotteryCheckUpInfo checkUpInfo;
    private ShareDialog shareMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView install the
        // content, so this call has to stay first.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_lottery_examination);
        checkUpInfo = (NumberLotteryCheckUpInfo) getIntent().getSerializableExtra("info");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Transparent)));
        getSupportActionBar().setElevation(0);
        statusBarTint.setStatusBarTintResource(R.color.Transparent);
        getSupportActionBar().setTitle("");
        CircleImageView circleView = (CircleImageView) findViewById(R.id.circleView);
        TextView number = (TextView) findViewById(R.id.number);
        RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
        TextView hint = (TextView) findViewById(R.id.hint);
        RedBallView rvBalls = (RedBallView) findViewById(R.id.rvBallView);
        TextView issueView = (TextView) findViewById(R.id.Issue);
        MyScrollView scrollView = (MyScrollView) findViewById(R.id.scrollView);
        query.id(R.id.checkButton).clicked(this);
        query.id(R.id.saveButton).clicked(this);
        scrollView.setScrollViewListener(this);
        issueView.setText("第" + checkUpInfo.getIssue() + "期");
        rvBalls.setBalls(Arrays.asList(checkUpInfo.getNumbers()), checkUpInfo.getGame(), true);
        // Spins the ring around its own center, 700 ms per turn, repeating until the score
        // animator clears it.
        final RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(700);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        circleView.setAnimation(rotateAnimation);
        // Counts from 0 up to the score over 3 s; each frame rewrites the number, advances the
        // hint stage and, on the last value, ends the loading state.
        com.nineoldandroids.animation.ValueAnimator va = com.nineoldandroids.animation.ValueAnimator.ofInt(0, checkUpInfo.getScore());
        va.setDuration(3000L);
        va.setStartDelay(100L);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation) {
                String str = animation.getAnimatedValue().toString() + "分";
                SpannableString spanStr = new SpannableString(str);
                // Shrinks only the trailing unit character to 14dp, so a value like "75分" shows
                // the digits at the layout size and the unit smaller.
                spanStr.setSpan(new AbsoluteSizeSpan(14, true), str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                number.setText(spanStr);
                long playTime = animation.getCurrentPlayTime();
                // Stages switch at 600, 1000, 1500 and 2000 ms of play time, so a 3 s run spends
                // its last second on the final message.
                if (playTime < 600) {
                    showLoadingMessage(hint, 0);
                } else if (playTime > 600 && playTime < 1000) {
                    showLoadingMessage(hint, 1);
                } else if (playTime > 1000 && playTime < 1500) {
                    showLoadingMessage(hint, 2);
                } else if (playTime > 1500 && playTime < 2000) {
                    showLoadingMessage(hint, 3);
                } else if (playTime > 2000) {
                    showLoadingMessage(hint, 4);
                }
                // Compared as text against the score, so this fires once the animator reaches its
                // end value, and the hint then stays on the verdict.
                if (animation.getAnimatedValue().toString().equals(checkUpInfo.getScore() + "")) {
                    circleView.setImageResource(R.drawable.points_bg_without_loading);
                    circleView.clearAnimation();
                    hint.setText(getScoreComment(checkUpInfo.getScore()));
                }
            }
        });
        int color = getScoreColor(checkUpInfo.getScore());
        // Both color animators run 3.5 s, past the 3 s count, fading text and background from the
        // same starting color to the score's band color; ArgbEvaluator blends each channel instead
        // of interpolating the packed int.
        com.nineoldandroids.animation.ValueAnimator colorAnimator = com.nineoldandroids.animation.ObjectAnimator.ofInt(number, "textColor", new int[]{0xFFF1B13A, color});
        colorAnimator.setDuration(3500L);
        colorAnimator.setEvaluator(new com.nineoldandroids.animation.ArgbEvaluator());

        com.nineoldandroids.animation.ValueAnimator colorAnimator2 = com.nineoldandroids.animation.ObjectAnimator.ofInt(root, "backgroundColor", new int[]{0xFFF1B13A, color});
        colorAnimator2.setDuration(3500L);
        colorAnimator2.setEvaluator(new com.nineoldandroids.animation.ArgbEvaluator());
        rotateAnimation.start();
        va.start();
        colorAnimator.start();
        colorAnimator2.start();
        bindDetailRows();
        bindNumberRows();
        shareMenu = new ShareDialog(NumberLotteryExaminationActivity.this);
        getSupportActionBar().setTitle("体检报告");
        // Asks for the advert in the "zhongjiangzhushou" slot; the button stays hidden unless the
        // request succeeds.
        ApiClientManager.getInstance().getSettingService().getAdvertBySyn(MyApplication.appName, CommonUtils.getUmengChannel(MyApplication.context), "zhongjiangzhushou")
                .enqueue(new ResponseCallback<AdvertInfo>() {
                    @Override
                    protected void onSuccess(Response<AdvertInfo> response) {
                        super.onSuccess(response);
                        query.id(R.id.advertButton).visible().text(response.body().getContent().getBtnText()).clicked(view -> openAdvertLink(response, view));
                    }

                    final void openAdvertLink(Response<AdvertInfo> response, View view) {
                        startActivity(new Intent(NumberLotteryExaminationActivity.this, BrowserWebviewActivity.class)
                                .putExtra("webview_params", response.body().getContent().getLink()));
                    }
                });
    }

    /**
     * Sets the text only when the stage changes, since the listener runs on every animation frame.
     */
    private void showLoadingMessage(TextView hint, int index) {
        if (!loadingMessages[index].equals(hint.getText().toString())) {
            hint.setText(loadingMessages[index]);
        }
    }

    /**
     * Bands: above 90, 81–90, 61–80, 31–60, 30 and below; a score of 75 fails the first two tests
     * and passes "> 60", giving index 2.
     */
    public String getScoreComment(int score) {
        return score > 90 ? scoreComments[0] : score > 80 ? scoreComments[1] : score > 60 ? scoreComments[2] : score > 30 ? scoreComments[3] : scoreComments[4];
    }

    public View getViewById(int viewId) {
        return findViewById(viewId);
    }

    /**
     * Fills one prize-level row from details[rowIndex]: name, count, first 10 characters of the
     * last-win time (which must be at least that long when set) and the last winning numbers,
     * front part red and back part blue.
     */
    public void bindDetailRow(View view, int rowIndex) {
        com.androidquery.AQuery query = new com.androidquery.AQuery(view);
        NumberLotteryCheckUpInfo.Details details = checkUpInfo.getDetails()[rowIndex];
        query.id(R.id.level).text(details.getName());
        query.id(R.id.count).text(details.getCount());
        query.id(R.id.date).text((details.getLastTime() != null && !"".equals(details.getLastTime())) ? details.getLastTime().substring(0, 10) : "");
        String result = "";
        int highlightIndex = getHighlightIndex();
        // With no last numbers the result view is left as laid out.
        if (details.getLastNumbers().length > 0) {
            for (int i = 0; i < details.getLastNumbers().length; i++) {
                // The "+" marks where the back numbers start. For "ssq" with seven numbers 01–07
                // the string is " 01 02 03 04 05 06+07": ar[0] has 18 characters, so red covers
                // 0–18 and blue 19–21, skipping the "+".
                if (i == highlightIndex) {
                    result += "+" + details.getLastNumbers()[i];
                } else {
                    result += " " + details.getLastNumbers()[i];
                }
            }
            String[] ar = result.split("\\+");
            SpannableString spannableString = new SpannableString(result);
            spannableString.setSpan(new ForegroundColorSpan(getResources().

                    getColor(R.color.NewRedTheme)), 0, ar[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For a game with no highlight index no "+" is inserted, split yields one part, and
            // the whole row stays red.
            if (ar.length > 1) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().

                        getColor(R.color.blueBall)), ar[0].length() + 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            query.id(R.id.result).text(spannableString);
        }
    }

    /**
     * Index of the first back-area number: 6 for "ssq", 5 for "dlt", -1 for any other game.
     */
    private int getHighlightIndex() {
        int highlightIndex = -1;
        switch (checkUpInfo.getGame()) {
            case "ssq":
                highlightIndex = 6;
                break;
            case "dlt":
                highlightIndex = 5;
                break;
        }
        return highlightIndex;
    }

    private String getGameKey() {
        String gameKey = null;
        switch (checkUpInfo.getGame()) {
            case "ssq":
                gameKey = "ssq";
                break;
            case "dlt":
                gameKey = "dlt";
                break;
        }
        return gameKey;
    }

    /**
     * Rows before the highlight index keep the layout color and the rest turn blue, so "ssq"
     * colors only row 6, "dlt" rows 5–6, and any other game every row. numbers, miss, missMax and
     * p must each hold at least seven entries.
     */
    public void bindNumberRow(View view, int rowIndex) {
        com.androidquery.AQuery query = new com.androidquery.AQuery(view);
        if (rowIndex < getHighlightIndex()) {
            query.id(R.id.number).text(checkUpInfo.getNumbers()[rowIndex]);
        } else {
            query.id(R.id.number).textColor(getResources().getColor(R.color.blueBall)).text(checkUpInfo.getNumbers()[rowIndex]);
        }
        query.id(R.id.missCount).text(checkUpInfo.getMiss()[rowIndex]);
        query.id(R.id.maxMiss).text(checkUpInfo.getMissMax()[rowIndex]);
        query.id(R.id.posibility).text(checkUpInfo.getP()[rowIndex]);
    }

    /**
     * Maps rows 0–5 to the six prize row views; any other index falls back to the first row.
     */
    public int getPrizeRowViewId(int rowIndex) {
        int viewId = R.id.p1;
        switch (rowIndex) {
            case 0:
                viewId = R.id.p1;
                break;
            case 1:
                viewId = R.id.p2;
                break;
            case 2:
                viewId = R.id.p3;
                break;
            case 3:
                viewId = R.id.p4;
                break;
            case 4:
                viewId = R.id.p5;
                break;
            case 5:
                viewId = R.id.p6;
                break;
        }
        return viewId;
    }

    /**
     * Maps rows 0–6 to the seven number row views; any other index falls back to the first row.
     */
    public int getNumberViewId(int rowIndex) {
        int viewId = R.id.n1;
        switch (rowIndex) {
            case 0:
                viewId = R.id.n1;
                break;
            case 1:
                viewId = R.id.n2;
                break;
            case 2:
                viewId = R.id.n3;
                break;
            case 3:
                viewId = R.id.n4;
                break;
            case 4:
                viewId = R.id.n5;
                break;
            case 5:
                viewId = R.id.n6;
                break;
            case 6:
                viewId = R.id.n7;
                break;
        }
        return viewId;
    }

    /**
     * Binds exactly six prize rows, so getDetails() must have at least six entries.
     */
    public void bindDetailRows() {
        for (int i = 0; i < 6; i++) {
            bindDetailRow(getViewById(getPrizeRowViewId(i)), i);
        }
    }

    /**
     * Binds exactly seven number rows for both games.
     */
    public void bindNumberRows() {
        for (int i = 0; i < 7; i++) {
            bindNumberRow(getViewById(getNumberViewId(i)), i);
        }
    }

    /**
     * Same bands as getScoreComment; the initial value already covers scores above 90, so that
     * last branch reassigns the same color.
     */
    public int getScoreColor(int score) {
        int color = 0xFFF64C4D;
        if (score <= 30) {
            color = 0xFF28B16B;
        } else if (score > 30 && score <= 60) {
            color = 0xFF3C9CFE;
        } else if (score > 60 && score <= 80) {
            color = 0xFF856ADD;
        } else if (score > 80 && score <= 90) {
            color = 0xFFFF793F;
        } else if (score > 90) {
            color = 0xFFF64C4D;
        }
        return color;
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Switch point is 250dp minus the action bar and status bar heights. At density 3 with a
        // 168 px bar and a 72 px status bar it is 750 − 168 − 72 = 510 px of scroll.
        int top = CommonUtils.dpToPx(this, 250.0) - getSupportActionBar().getHeight() - CommonUtils.getStatusBarHeight(this);
        if (y >= top) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.BgRed)));
            statusBarTint.setStatusBarTintResource(R.color.BgRed);
        } else {
            ColorDrawable drawable = new ColorDrawable(getResources().getColor(R.color.Transparent));
            getSupportActionBar().setBackgroundDrawable(drawable);
            statusBarTint.setStatusBarTintResource(R.color.Transparent);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Shares the title, the score verdict as description, and a link built from game,
            // issue and the comma-joined numbers.
            case R.id.action_right2:
                ShareInfo info = new ShareInfo();
                info.setType("browser");
                info.setmTitle("体检报告");
                info.setmDescription(getScoreComment(checkUpInfo.getScore()));
                String strNumber = CommonUtils.joinStrings(checkUpInfo.getNumbers(), ',');
                info.setPutUrl("http://lottery.example/"+checkUpInfo.getGame()+"/checkup/" + checkUpInfo.getIssue() + "/" + strNumber);
                shareMenu.setShareInfo(info);
                shareMenu.show(R.id.top);
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }

        return res;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_actions, menu);
        // Hides the first inflated item and gives the second a white share icon for the
        // transparent bar.
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setIcon(R.drawable.comment_action_bar_share_btn_white_bg);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkButton:
                // Posts CheckUpCloseEvent before finishing so any subscriber can close with this
                // screen.
                de.greenrobot.event.EventBus.getDefault().post(new CheckUpCloseEvent());
                finish();
                break;
            case R.id.saveButton:
                // Saving needs a logged-in user; otherwise login opens and the user must tap save
                // again.
                if (!UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(NumberLotteryExaminationActivity.this, LoginActivity.class));
                } else {
                    showConfirmDialog("保存方案", "确认保存方案？", "确认", "取消");
                }
                break;
        }

    }

    /**
     * Builds a translucent, dimmed confirmation dialog; only the positive button saves, and both
     * buttons dismiss it.
     */
    public void showConfirmDialog(String title, String message, String posBtnContent, String negBtnContent) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.80f;
        lp.alpha = 0.95f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.view_dialog);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        TextView tvPositiveButton = (TextView) dialog.findViewById(R.id.btPositiveButton);
        TextView tvNegativeButton = (TextView) dialog.findViewById(R.id.btNegativeButton);
        tvTitle.setText(title);
        tvMessage.setText(message);
        tvPositiveButton.setText(posBtnContent);
        tvNegativeButton.setText(negBtnContent);
        tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Body shape: uid, utk, issue, game, plus a key named after the game holding one
                // entry of type "zx" with the numbers as integers.
                JsonObject planBody = new JsonObject();
                planBody.addProperty("uid", CommonHelper.getUserId());
                planBody.addProperty("utk", CommonHelper.getUserToken());
                JsonObject planEntry = new JsonObject();
                JsonArray planEntries = new JsonArray();
                JsonArray numbers = new JsonArray();
                try {
                    // Each number string is parsed with Integer.valueOf; a parse failure is caught
                    // and printed, and the request is still sent with whatever was added.
                    rx.Observable.from(checkUpInfo.getNumbers()).subscribe(s -> numbers.add(Integer.valueOf(s)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                planBody.addProperty("issue", checkUpInfo.getIssue());
                planBody.addProperty("game", checkUpInfo.getGame());
                // planEntries is attached before it is filled. Gson stores the array by reference,
                // so entries added later still appear in the body.
                planBody.add(checkUpInfo.getGame(), planEntries);
                planEntries.add(planEntry);
                planEntry.addProperty("type", "zx");
                planEntry.add("numbers", numbers);
                dialog.dismiss();
                ToastUtils.show(getApplicationContext(), "正在保存...");
                ApiClientManager.getInstance().getDfService().savePlan(planBody)
                        .enqueue(new ResponseCallback<JsonObject>() {
                            @Override
                            protected void onSuccess(Response<JsonObject> response) {
                                super.onSuccess(response);
                                Snackbar.make(query.getView(), "保存成功", Snackbar.LENGTH_SHORT).show();
                                // After a successful save the button is restyled and its click
                                // replaced, opening the user's plan list instead of saving again.
                                query.id(R.id.saveButton).background(R.drawable.selector_blue_button).text("查看方案").clicked(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(NumberLotteryExaminationActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", ApiConstants.MY_PLANS + "?fr=android"));
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                super.onFailure(call, t);
                                Snackbar.make(query.getView(), "保存失败", Snackbar.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        tvNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so it can complete shares that returned through
        // another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

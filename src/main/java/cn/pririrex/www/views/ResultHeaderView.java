/*
 * Header for a draw-result detail screen. The two-argument constructor inflates the layout and
 * binds the child views. bindData then fills those views from one JSON object: game name, issue,
 * the drawn numbers and the time. Sales and prize pool amounts are formatted with the caller's
 * DecimalFormat. Category 1 shows the numbers as balls, with optional trial numbers and a lucky
 * ball. Any other category shows the numbers as an SFC result.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.pririrex.www.utils.JsonOptUtils;

/**
 * 开奖详情 ---- 头部view
 */
public class ResultHeaderView extends RelativeLayout {
    private TextView gamesNameView;
    private TextView issueView;
    private RedBallView redBallView;
    private LuckyBallView luckyBallView;
    private TextView timeView;
    private TextView sellCountView;//销售额
    private TextView moneyPoolView;
    private SFCResultView sfcView;
    /**
     * Fixed at construction and chooses which display branch bindData takes.
     */
    private int category;
    private TextView sjhView;
    private TextView hintView;

    private void bindViews() {
        gamesNameView=(TextView) findViewById(R.id.tvGamesName);
        issueView=(TextView) findViewById(R.id.tvIssue);
        redBallView=(RedBallView) findViewById(R.id.rvRedballView);
        luckyBallView=(LuckyBallView) findViewById(R.id.lbLuckBall);
        timeView=(TextView) findViewById(R.id.tvTime);
        sellCountView=(TextView) findViewById(R.id.tvSellCount);
        moneyPoolView=(TextView) findViewById(R.id.tvMoneyPoolCount);
        sfcView=(SFCResultView) findViewById(R.id.sfcView);
        sjhView=(TextView) findViewById(R.id.sjh);
        hintView=(TextView) findViewById(R.id.hint);
    }

    /**
     * Only this constructor inflates the layout and binds the child views, so bindData needs an
     * instance built here. category 1 shows balls, and any other value shows the SFC result.
     */
    public ResultHeaderView(Context context,int category) {
        super(context);
        this.category=category;
        LayoutInflater.from(context).inflate(R.layout.view_number_result_header,this,true);
        bindViews();
    }

    public ResultHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindData(JSONObject data, String gamesName, DecimalFormat format) {
        // Appending "" turns a null name into the text "null".
        gamesNameView.setText(gamesName+"");
        // A missing issue still shows the surrounding characters with nothing between them.
        issueView.setText("第"+ JsonOptUtils.optString(data,"issue","")+"期");
        List<String> numbers = null;
        // numbers stays null when the key is absent, and that null is what the ball or SFC view
        // receives.
        JSONArray jsonArray = JsonOptUtils.optJsonArray(data, "numbers", (JSONArray) null);
        if (jsonArray != null) {
            numbers = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    numbers.add((String) jsonArray.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (category == 1){
            redBallView.setVisibility(VISIBLE);
            sfcView.setVisibility(GONE);
            redBallView.setBalls(numbers,JsonOptUtils.optString(data,"game",""),true);
            // A missing or empty sjh array hides sjhView.
            String[] stringArray = JsonOptUtils.optStringArray(data, "sjh", new String[0]);
            if (stringArray.length>0){
                try {
                    int length = stringArray.length;
                    String number="";
                    // Each entry gets a leading space, so ["1","2","3"] becomes " 1 2 3" and the
                    // text reads "试机号: 1 2 3".
                    for (int i = 0; i < length; i++) {
                        number=number+" "+stringArray[i];
                    }
                    sjhView.setVisibility(VISIBLE);
                    sjhView.setText("试机号:"+number);
                }catch (Exception e){
                    Log.e("ResultDetailHeader", " 福彩3d 试机号数据异常");
                }
                // The hint is shown only when sjh has entries and numbers is empty; when sjh is
                // empty its visibility is left as it was.
                String[] numbersT = JsonOptUtils.optStringArray(data, "numbers", new String[0]);
                if (numbersT.length==0){
                    hintView.setVisibility(VISIBLE);
                }else {
                    hintView.setVisibility(INVISIBLE);
                }

            }else {
                sjhView.setVisibility(GONE);
            }

            // A missing or empty luckyBlue value hides the lucky ball.
            if (JsonOptUtils.optString(data,"luckyBlue","").length()==0){
                luckyBallView.setVisibility(GONE);
            }else {
                luckyBallView.setVisibility(VISIBLE);
                luckyBallView.setBall(JsonOptUtils.optString(data,"luckyBlue",""),true);
            }

        }else {
            // This branch leaves sjhView, hintView and luckyBallView at their layout visibility.
            redBallView.setVisibility(GONE);
            sfcView.setVisibility(VISIBLE);
            sfcView.setBalls(numbers,true);
        }

        timeView.setText(JsonOptUtils.optString(data,"time",""));
        // -1 marks a missing amount, so a real value of -1 would also display as "-- 元".
        long sale = JsonOptUtils.optLong(data, "sale", -1L);
        long pool = JsonOptUtils.optLong(data, "pool", -1L);

        // Example: with pattern "#,###", a sale of 1234567 shows "1,234,567 元".
        sellCountView.setText(sale==-1?"-- 元":format.format(sale) + " 元");
        moneyPoolView.setText(pool == -1 ? "-- 元" : format.format(pool) + " 元");

    }
}

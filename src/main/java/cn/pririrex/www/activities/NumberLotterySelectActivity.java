/*
 * Base screen for picking red and blue numbers for a lottery type that the subclass supplies.
 * onCreate inflates the layout, clears the selection and asks the community service for the issue
 * status. On success it starts a countdown to the issue's end time, reveals the bottom action bar
 * and stores remainTimes, which controls both submitting and leaving. Each number GridView is
 * backed by a NumberGridAdapter whose minimum and maximum counts come from view tags. Linked
 * adapters disable, in one grid, the position that is checked in the other. Subclasses provide the
 * numbers, submission, clearing and the leave confirmation.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CacheKeys;
import cn.pririrex.www.entities.IssueStatus;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.CircleCheckBox;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <pre>双色球和大乐透的选择界面,将一些相同的操作封装在基类中</pre>
 */
public abstract class NumberLotterySelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for screens started from here. A result code of 1 for this request closes the
     * screen in onActivityResult.
     */
    protected static final int REQUEST_CODE = 100;
    protected static final String GUIDE_KEY = "digitGuide";//引导图唯一标示
    protected ViewPager viewPager;
    protected TabPageIndicator tabIndicator;
    protected IssueCountDownTimer countDownTimer;
    /**
     * Remains 0 until the issue status arrives, so until then submitting is refused and back or
     * home exits without confirmation.
     */
    protected int remainTimes = 0;//剩余次数
    /**
     * Set in onDestroy so that a network reply arriving after teardown does not start the
     * countdown.
     */
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设定对应xml布局
        RelativeLayout root = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_number_select, null);
        setContentView(root);
        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        tabIndicator = (TabPageIndicator) findViewById(R.id.Indicator);
        clearSelection();
        showProgressBar();

        //获取当前期号与剩余次数
        ApiClientManager.getInstance().getCommunityService().getIssueStatus(getLotteryType()).
                enqueue(new ResponseCallback<IssueStatus>() {
                    @Override
                    protected void onSuccess(Response<IssueStatus> response) {
                        super.onSuccess(response);
                        int issueNum = response.body().getIssue();
                        // Milliseconds from now until the issue's end time. It is negative if the
                        // server's end time has already passed.
                        long time = response.body().getEndTime() - System.currentTimeMillis();
                        countDownTimer = new IssueCountDownTimer(time, 1000, issueNum, "");
                        if (!destroyed) {
                            countDownTimer.start();
                        }
                        //获取选号期号成功后才显示底部按钮
                        findViewById(R.id.bottomActionBar).setVisibility(View.VISIBLE);
                        // Only from here on can remainTimes be non-zero, which unlocks submitting
                        // and the leave confirmation.
                        remainTimes = response.body().getRemainTimes();
                        //根据返回的次数设定文字
                        TextView select = (TextView) findViewById(R.id.tv_select_match);
                        String selectText = getString(R.string.digitSelected);
                        SpannableString span = new SpannableString(selectText + remainTimes + getString(R.string.digitSelectedTimes));
                        // The colour ranges start at character 6, so the red span covers exactly
                        // the count's digits only when the digitSelected string is 6 characters
                        // long. For example, remainTimes 12 gives "12", length 2: red over [6, 8)
                        // and black from 8 to the end.
                        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.NewRedTheme)), 6, (remainTimes + "").length() + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textBlack)), (remainTimes + "").length() + 6, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        select.setText(span);
                    }

                    @Override
                    public void onFailure(Call<IssueStatus> call, Throwable t) {
                        super.onFailure(call, t);
                        // On failure remainTimes stays 0 and the bottom action bar stays hidden.
                        query.id(R.id.issueTextView).text("加载出错,点击重新加载...");
                    }
                });
    }

    protected abstract String getLotteryType();

    /**
     * 提交推荐的内容
     */
    protected abstract void submitSelection();

    /**
     * 清空所有选择内容
     */
    protected abstract void clearSelection();

    public abstract String[] getRedNumbers();

    public abstract String[] getBlueNumbers();


    /**
     * Both grids must already have NumberGridAdapter instances set. Each adapter becomes the
     * other's state listener, so checking position p in one grid disables position p in the other.
     */
    protected void linkAdapters(GridView redGrid, GridView blueGrid) {
        NumberGridAdapter redAdapter = (NumberGridAdapter) redGrid.getAdapter();
        NumberGridAdapter blueAdapter = (NumberGridAdapter) blueGrid.getAdapter();
        redAdapter.addEnabledListener(blueAdapter);
        blueAdapter.addEnabledListener(redAdapter);
    }

    //从第3个字符起的文字显示为灰色
    protected void setGreyPrefix(TextView tv) {
        // Characters from index 3 to the end are greyed. For "ABCDE" that is "DE". Text shorter
        // than 3 characters makes setSpan throw, because the start would then lie after the end.
        SpannableString spannableString = new SpannableString(tv.getText());
        spannableString.setSpan(new ForegroundColorSpan(
                getResources().getColor(R.color.textGrey3)), 3, tv.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    protected void styleTabButtons() {
        // The indicator's first child is taken as the container of the tab TextViews. Only tabs 0
        // and 1 get the left and right pill backgrounds; any other tab keeps its own.
        LinearLayout titleContainer = (LinearLayout) tabIndicator.getChildAt(0);
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            TextView childView = (TextView) titleContainer.getChildAt(i);
            switch (i) {
                case 0:
                    childView.setBackgroundResource(R.drawable.selector_detail_radio_left_btn);
                    break;
                case 1:
                    childView.setBackgroundResource(R.drawable.selector_detail_radio_right_btn);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ready:  //提交
                // Covers both the case where today's count is used up and the case where the issue
                // status has not loaded yet.
                if (remainTimes == 0) {
                    ToastUtils.show(this, "本日推荐次数已经用完");
                    return;
                }
                submitSelection();
                break;
            case R.id.btn_clear:  //清空所有选择号码
                clearSelection();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result is passed to the base class only.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so onTick stops writing to views after destroy.
        destroyed = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Resets the cached TEMP_TYPE preference to 0 whenever this screen closes.
        PrefsUtils.putInt(this, CacheKeys.TEMP_TYPE, 0);
    }

    /**
     * OnChecked时,针对不同类型的GridView做出不同响应
     */
    public interface ItemStateListener {
        void disableItem(int position);

        void enableItem(int position);
    }

    /**
     * Reports whether a position is checked. The adapter's own implementation reads the CheckBox
     * at that child index in its grid.
     */
    public interface ItemFilter {
        boolean isItemChecked(int position);
    }


    /**
     * Pages are prebuilt views rather than fragments. instantiateItem adds the view at a position
     * and returns it, so isViewFromObject can compare by identity. Titles exist for positions 0
     * and 1 only.
     */
    protected class SelectNumViewPagerAdapter extends PagerAdapter {
        List<View> views;

        public SelectNumViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence charSequence = null;
            switch (position) {
                case 0:
                    charSequence = "荐号方案";
                    break;
                case 1:
                    charSequence = "杀号方案";
                    break;
                default:
                    charSequence = super.getPageTitle(position);
            }
            return charSequence;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }
    }

    /**
     * Adapter for one number grid. It tracks the checked numbers' texts in selected, enforces
     * maxCount, and notifies linked listeners so they can disable or re-enable the same position
     * in their grids.
     */
    protected class NumberGridAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener, ItemFilter, ItemStateListener {

        private List<ItemStateListener> enabledListeners;
        private List<ItemFilter> filters;
        private int maxCount;
        private int minCount;
        private ArrayList<String> selected;
        private GridView gridView;
        String[] items;
        int colorRes;

        public NumberGridAdapter(int colorRes, GridView gridView) {
            this.colorRes = colorRes;

            // The colour resource both picks the number set and fills checked cells. A colour
            // other than red or blue leaves items null.
            switch (colorRes) {
                case R.color.red:
                    items = getRedNumbers();
                    break;
                case R.color.blue:
                    items = getBlueNumbers();
                    break;
            }

            this.gridView = gridView;
            // Both tags must be set on the GridView as integers before the adapter is built;
            // otherwise the unboxing cast fails.
            minCount = (int) gridView.getTag(R.id.tag_min);
            maxCount = (int) gridView.getTag(R.id.tag_max);
            selected = new ArrayList<>(maxCount);
        }

        @Override
        public int getCount() {
            return items.length;
        }

        public String getItemText(int position) {
            return items[position];
        }

        @Override
        public Object getItem(int position) {
            return getItemText(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is built on every call and convertView is not reused. The checked fill
            // uses the colorRes colour.
            CircleCheckBox checkBox = new CircleCheckBox(
                    NumberLotterySelectActivity.this, new ColorDrawable(getResources().getColor(android.R.color.white)),
                    new ColorDrawable(getResources().getColor(colorRes)));

            checkBox.setUncheckedBorder(getResources().getColor(R.color.border), 1.5f);
            checkBox.setText(items[position]);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setBackgroundDrawable(null);
            checkBox.setOnCheckedChangeListener(this);
            return checkBox;
        }

        // 最多选择不能超过maxCount个
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // When the grid is already full, the box is unchecked again with the listener
                // detached, so this method is not re-entered for that uncheck. For example, with
                // maxCount 6 and six numbers chosen, a seventh tap is undone and a toast appears.
                if (selected.size() >= maxCount) {
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(false);
                    buttonView.setOnCheckedChangeListener(this);
                    ToastUtils.show(NumberLotterySelectActivity.this, "最多选择" + maxCount + "个");
                    return;
                }
                // The grid's child index is taken as the item position. The stored value is the
                // number's text, so removal on uncheck matches by that text.
                selected.add(getItemText(gridView.indexOfChild(buttonView)));
            } else {
                selected.remove(getItemText(gridView.indexOfChild(buttonView)));
            }

            boolean filtered = false;
            // On uncheck, any filter that still reports this position as checked blocks
            // re-enabling it in the linked grids.
            if (filters != null && !isChecked) {
                for (ItemFilter filter : filters) {
                    if (filter.isItemChecked(gridView.indexOfChild(buttonView))) {
                        filtered = true;
                    }
                }
            }

            if (enabledListeners != null) {
                for (ItemStateListener listener : enabledListeners) {
                    // Checking disables this position in every listener. Unchecking re-enables it
                    // unless a filter said otherwise.
                    if (isChecked) {
                        listener.disableItem(gridView.indexOfChild(buttonView));
                    } else {
                        if (!filtered) {
                            listener.enableItem(gridView.indexOfChild(buttonView));
                        }
                    }
                }
            }
        }

        public void addEnabledListener(ItemStateListener listener) {
            if (enabledListeners == null)
                enabledListeners = new ArrayList<>();
            enabledListeners.add(listener);
        }

        public void addFilter(ItemFilter filter) {
            if (filters == null) {
                filters = new ArrayList<>();
            }
            filters.add(filter);
        }

        @Override
        public void disableItem(int position) {
            ((CheckBox) gridView.getChildAt(position)).setEnabled(false);
        }

        @Override
        public void enableItem(int position) {
            gridView.getChildAt(position).setEnabled(true);
        }

        public boolean hasMinSelection() {
            // True once at least minCount numbers are chosen. It is always true when minCount is
            // 0.
            return selected.size() >= minCount;
        }

        public ArrayList<String> getSelected() {
            // Returns the adapter's own list, so callers see later changes and can alter its
            // contents.
            return selected;
        }

        @Override
        public boolean isItemChecked(int position) {
            return ((CheckBox) gridView.getChildAt(position)).isChecked();
        }
    }

    /**
     * Counts down to the issue deadline once a second, rewriting issueTextView with the issue
     * number and the time left shown in red. The label argument is stored but not used by the
     * shown code.
     */
    class IssueCountDownTimer extends CountDownTimer {

        int issue;
        ForegroundColorSpan colorSpan;
        String label;

        public IssueCountDownTimer(long millisInFuture, long countDownInterval, int issue, String label) {
            super(millisInFuture, countDownInterval);
            this.issue = issue;
            colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
            this.label = label;
        }

        @Override
        public void onFinish() {
            query.id(R.id.issueTextView).text("finish");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String prefix = "距" + issue + "期数截止:";
            String remaind = formatRemaining(millisUntilFinished);
            SpannableString ss = new SpannableString(prefix + remaind);
            // The red span covers only the formatted remainder that follows the "距…期数截止:" prefix.
            int start = ss.length() - remaind.length();
            int end = ss.length();
            ss.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            query.id(R.id.issueTextView).text(ss);
        }

        public String formatRemaining(long remaining) {
            // Splits milliseconds into days, hours, minutes and seconds by integer division. For
            // example, 90061000 gives 1 day (86400000), then 3661000 left, giving 1 hour, 1 minute
            // and 1 second.
            long days = remaining / (1000 * 60 * 60 * 24);
            long hours = (remaining % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (remaining % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (remaining % (1000 * 60)) / 1000;
            return days + " 天 " + hours + " 小时 " + minutes + " 分 " + seconds + " 秒 ";
        }
    }


    /**
     * 显示确认对话框,确认时提交,取消时退出当前页面
     */
    public void showConfirmDialog(String title, String content, String ok, String cancel) {
        // A translucent, untitled dialog, with the window behind it dimmed at 0.8 and the dialog
        // itself drawn at 0.95 alpha.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.8f;
        params.alpha = 0.95f;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.view_dialog);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tvMessage);
        TextView btPositive = (TextView) dialog.findViewById(R.id.btPositiveButton);
        TextView btNegative = (TextView) dialog.findViewById(R.id.btNegativeButton);
        tvTitle.setText(title);
        tvContent.setText(content);
        btPositive.setText(ok);
        btNegative.setText(cancel);
        btPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The positive button submits through the subclass's submitSelection. It does not
                // check remainTimes the way onClick does.
                submitSelection();
            }
        });
        btNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The negative button leaves the screen, so any selection made is discarded.
                finish();
            }
        });
        dialog.show();
    }

    /**
     * 剩余次数为0时直接退出,否则交给confirmLeave处理
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // With no recommendations left, or before the issue status has loaded, home exits
                // at once. Otherwise the subclass decides, and its return value reports whether
                // the event was consumed.
                if (remainTimes == 0) {
                    finish();//为0才是直接退出
                    handled = true;
                } else {
                    handled = confirmLeave();
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * 点击返回键退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back follows the same rule as home in onOptionsItemSelected. Every other key goes to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (remainTimes == 0) {
                finish();//为0才是直接退出
                handled = true;
            } else {
                handled =confirmLeave();
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * 提示用户将要退出,避免数据丢失
     */
    protected abstract boolean confirmLeave();


}

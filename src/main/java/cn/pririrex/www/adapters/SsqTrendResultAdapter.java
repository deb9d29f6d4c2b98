/*
 * Lists draw entries through one data-bound row layout. It also supplies binding adapters for
 * layouts that use bind:issues with bind:pos, and bind:result. bindIssue adds a red marker
 * character to the issue on the row whose position equals the view's tag minus one. bindResult
 * joins the numbers with spaces and colours the last blueCount characters blue and the rest red.
 * blueCount is static, so every constructor call overwrites it for all instances, and the value
 * from the most recently built adapter applies to every bound result.
 */
package cn.pririrex.www.adapters;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.TrendSsqInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.SsqTrendResultItemBinding;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SsqTrendResultAdapter extends RecyclerView.Adapter {
    public static class SsqTrendHistoryViewHolder extends RecyclerView.ViewHolder {
        private SsqTrendResultItemBinding binding;

        public SsqTrendHistoryViewHolder(SsqTrendResultItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SsqTrendResultItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Static, because bindResult is a static binding adapter and has no instance to read; the
     * constructor's this.blueCount assignment writes this shared value.
     */
    private static int blueCount = 3;

    List<TrendSsqInfo.TrendEntity> entities;

    public SsqTrendResultAdapter(List<TrendSsqInfo.TrendEntity> entities, int blueCount) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.entities = entities == null ? new ArrayList<TrendSsqInfo.TrendEntity>() : entities;
        this.blueCount = blueCount;
    }

    public SsqTrendHistoryViewHolder createHolder(ViewGroup parent, int viewType) {
        SsqTrendResultItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.ssq_trend_result_item, parent, false);
        SsqTrendHistoryViewHolder viewHolder = new SsqTrendHistoryViewHolder(binding);
        return viewHolder;
    }

    public void bindViewHolder(SsqTrendHistoryViewHolder viewHolder, final int position) {
        viewHolder.binding.setEntity(entities.get(position));
        viewHolder.binding.setPosition(position);
        // Each row receives the total entry count, for example 30 for 30 entries.
        viewHolder.binding.setIndex(getItemCount());
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SsqTrendHistoryViewHolder) holder, position);
    }


    @BindingAdapter({"bind:issues", "bind:pos"})
    public static void bindIssue(TextView v, TrendSsqInfo.TrendEntity e, int position) {
        // The tag must hold an Integer, since it is unboxed here; with tag 30, only position 29
        // gets the marker.
        if (position == (int) v.getTag() - 1) {
            SpannableString ss = new SpannableString(e.getIssue()+"新");
            // The colour span covers only the appended last character, so the issue text keeps its
            // normal colour.
            ss.setSpan(new ForegroundColorSpan(MyApplication.context.getResources().getColor(R.color.textNewRed2)), ss.length()-1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            v.setText(ss);
        } else {
            v.setText(e.getIssue());
        }
    }

    @BindingAdapter("bind:result")
    public static void bindResult(TextView tv, TrendSsqInfo.TrendEntity entity) {

        SpannableStringBuilder sb = new SpannableStringBuilder();

        // Each number gets a trailing space, so "01", "05" and "12" become "01 05 12 " with length
        // 9.
        Observable.from(entity.getNumbers()).subscribe(number -> appendBall(sb, number));
        // blueCount counts characters, not balls: with "01 05 12 " and blueCount 3, red covers 0
        // to 6 ("01 05 ") and blue covers "12 ". It must not exceed the text length.
        sb.setSpan(
                new ForegroundColorSpan(MyApplication.context.getResources().getColor(R.color.textNewRed2)),
                0,
                sb.length() - blueCount,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(
                new ForegroundColorSpan(MyApplication.context.getResources().getColor(R.color.blueBall)),
                sb.length() - blueCount,
                sb.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(sb);
    }

    static void appendBall(SpannableStringBuilder sb, String item) {
        sb.append(item + " ");
    }
}

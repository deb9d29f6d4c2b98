/*
 * Lets a user report another user's post by picking one reason from a fixed list and submitting
 * it. onCreate builds a title with the nickname highlighted and connects a RecyclerView to the
 * inner single-choice ReasonAdapter. On confirm it reads the chosen reason and packs it into a
 * JSON body with device and app details plus the current user's identifiers. It posts this through
 * the user service, then on success shows a thanks toast and closes the screen.
 */
package cn.pririrex.www.functions.circle;

import app.net.ApiClientManager;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.model.User;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.StringUtils;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import retrofit2.Response;

public class TipOffActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tipoff);
        setupToolbar("举报", null, 0, true, R.id.root);

        // The intent must carry an extras Bundle; a missing nickname becomes an empty string.
        String nickName = getIntent().getExtras().getString("nickname", "");
        SpannableString tip = new SpannableString("举报 " + nickName + " 的帖子");
        // The span starts at 3, after the two-character prefix and its space, and covers only the
        // nickname; "Tom" colors indices 3 to 6.
        tip.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_4288fd)), 3, 3 + nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.titleTv)).setText(tip);

        // Declared final so the confirm listener can read the adapter's current selection.
        final ReasonAdapter adapter = new ReasonAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                .color(getResources().getColor(R.color.newDivider4))
                .size(1)
                .build());
        recyclerView.setAdapter(adapter);

        findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = adapter.getSelectedReason();
                // An empty string means nothing is chosen; a toast asks for a choice and nothing
                // is sent.
                if (StringUtils.isEmpty(content)) {
                    Toast.makeText(getApplicationContext(), "请选择一项您需要举报的内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                JsonObject jsonObject = new JsonObject();

                // Device and app details go in a nested "data" object beside the top-level report
                // fields.
                JsonObject data = new JsonObject();
                data.addProperty("type", "android");
                data.addProperty("sys_version", Build.VERSION.RELEASE);
                data.addProperty("soft_version", CommonUtils.getVersionName(getApplicationContext()));
                data.addProperty("channel", CommonUtils.getUmengChannel(getApplicationContext()));
                data.addProperty("imei", CommonUtils.getDeviceId2(getApplicationContext()));
                data.addProperty("model", Build.MODEL);

                // The contact phone is always sent as an empty string.
                jsonObject.addProperty("mobile", "");//联系电话为空
                jsonObject.addProperty("content", content);
                jsonObject.add("data", data);
                User user = UserManager.getInstance().getUser();
                // vid is sent for any user, while uid and token are added only when the user is a
                // UserAccount.
                jsonObject.addProperty("vid", user.getVId());
                if (user instanceof UserAccount) {
                    jsonObject.addProperty("uid", ((UserAccount) user).get_id());
                    jsonObject.addProperty("utk", ((UserAccount) user).getToken());
                }

                ApiClientManager.getInstance()
                        .getUserService().postSuggestion(jsonObject).enqueue(new ResponseCallback<JsonObject>() {
                    @Override
                    protected void onSuccess(Response<JsonObject> response) {
                        super.onSuccess(response);
                        Toast.makeText(getApplicationContext(), getString(R.string.Thanks), Toast.LENGTH_SHORT).show();
                        // The screen closes only on success; otherwise it stays open with the
                        // selection kept, so it can be submitted again.
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Single-choice list over seven fixed reasons, where a selectedPosition of -1 means none is
     * chosen.
     */
    private class ReasonAdapter extends RecyclerView.Adapter {

        private int selectedPosition = -1;
        private ArrayList<String> reasons = new ArrayList<>();

        public ReasonAdapter() {
            reasons.add("垃圾营销");
            reasons.add("不实信息");
            reasons.add("有害信息");
            reasons.add("违法信息");
            reasons.add("淫秽色情");
            reasons.add("人身攻击我");
            reasons.add("抄袭我的内容");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
            // Inflates without attaching to the parent, leaving attachment to the RecyclerView.
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tipoff, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((BaseViewHolder) holder, position);
        }

        public void bindItem(BaseViewHolder holder, final int position) {
            holder.setText(R.id.infoTv, reasons.get(position));
            final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkBox);
            // The checked state is derived from selectedPosition on every bind, so recycled rows
            // never keep a stale tick.
            checkBox.setChecked(selectedPosition == position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected row does nothing, so a selection can be changed
                    // but never cleared.
                    if (selectedPosition == position) {
                        return;
                    }
                    // The new row is ticked directly, while the old row is only scheduled for
                    // rebinding. It is rebound after selectedPosition is updated below, so it
                    // comes back unchecked.
                    checkBox.setChecked(true);
                    if (selectedPosition != -1)
                        notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                }
            });
        }

        @Override
        public int getItemCount() {
            return reasons.size();
        }

        public String getSelectedReason() {
            // The range check guards the lookup, and an empty string is returned when nothing is
            // chosen, which the confirm handler treats as no selection.
            return selectedPosition != -1 && reasons.size() > selectedPosition ? reasons.get(selectedPosition) : "";
        }
    }
}

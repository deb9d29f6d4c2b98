/*
 * Builds the settings screen and wires each row. UpdateChecker drives the update status and the
 * manual update check. A push switch sends its new value to the push service and saves it into the
 * user config only after a successful response. An app-recommend entry appears only when the app
 * wall is enabled, and a cache size readout comes with a clear button. A LoginEvent2 delivered to
 * onEventMainThread puts the update row into the new-version state.
 */
package cn.pririrex.www.functions.left_side_menu;

import app.net.ApiClientManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import cn.pririrex.www.actions.UpdateChecker;
import cn.pririrex.www.activities.AppRecommendActivity;
import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.entities.ClientInfoResponse;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.events.LoginEvent2;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.DebouncedClickListener;
import cn.pririrex.www.utils.ImageCacheManager;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setupToolbar("设置", null, 0, true, R.id.root);
        //气泡
        if (UpdateChecker.getInstance().hasNewVersion(getApplicationContext())) {
            query.id(R.id.redPoint).visibility(View.VISIBLE);
            query.id(R.id.updateHint).text("发现新版本");
        } else {
            query.id(R.id.redPoint).visibility(View.GONE);
            query.id(R.id.updateHint).text("已是最新版本");
        }
        // The click listener holds the activity only through this weak reference and passes
        // checkForUpdate whatever get() returns at click time.
        final WeakReference activityRef = new WeakReference(this);
        query.id(R.id.updateCheck).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateChecker.getInstance().checkForUpdate((Context) activityRef.get(), true);
            }
        });

        Switch distributeSwitch = (Switch) query.id(R.id.switchView).getView();
        // The stored state is applied before the listener is attached, so setting it here does not
        // send a request.
        distributeSwitch.setChecked(UserManager.getInstance().getUserConfig().isPushSwitch());
        distributeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // The push service takes the switch as 1 for on and 0 for off.
                int push = isChecked ? 1 : 0;
                String deviceId = CommonUtils.getDeviceId2(getApplicationContext());
                ApiClientManager.getInstance().getPushService().updatePushSwitch(deviceId, push).enqueue(new ResponseCallback<ClientInfoResponse>() {
                    @Override
                    protected void onSuccess(Response<ClientInfoResponse> response) {
                        super.onSuccess(response);
                        // The stored config is updated only on the success path, so it follows
                        // what the server accepted rather than the switch alone.
                        UserManager.getInstance().getUserConfig().setPushSwitch(isChecked);
                    }
                });
            }
        });

        // 应用羊毛
        if (CommonUtils.isAppWallEnabled(this.getApplicationContext())) {
            query.id(R.id.appRecommend).visibility(View.VISIBLE).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(new Intent(v.getContext(), AppRecommendActivity.class));
                }
            });
        } else {
            // Clearing the click listener as well as hiding the row leaves nothing that can start
            // AppRecommendActivity.
            query.id(R.id.appRecommend).visibility(View.GONE).clicked((View.OnClickListener) null);
        }

        // 缓存清理
        query.id(R.id.cacheSize).text(ImageCacheManager.getInstance().getCacheSize(this.getApplicationContext()));
        query.id(R.id.clearCache).clicked(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ImageCacheManager.getInstance().clearAllCache(SettingActivity.this.getApplicationContext());
                // The size text is read again 1500 ms after clearing, not right after
                // clearAllCache returns.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        query.id(R.id.cacheSize).text(ImageCacheManager.getInstance().getCacheSize(SettingActivity.this.getApplicationContext()));
                    }
                }, 1500);
            }
        });
    }

    public void onEventMainThread(LoginEvent2 loginEvent2) {
        // Sets the same red point and hint as the new-version case in onCreate, whatever the event
        // holds.
        query.id(R.id.redPoint).visibility(View.VISIBLE);
        query.id(R.id.updateHint).text("发现新版本");
    }
}

/*
 * Collects a written suggestion and a contact number, checks both on submit, then posts them with
 * device details and the current user's identity. initViews finds the widgets and initListeners
 * uses them, so they run in that order from onCreate. The submit click runs the checks and calls
 * submitFeedback only when all of them pass. submitFeedback builds the JSON body, queues it on the
 * user service, and closes the screen with a thank-you toast once the call succeeds.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.model.User;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class FeedBackActivity extends BaseActivity {
    /**
     * Widgets found in initViews; every listener and submitFeedback read them, so they must be set
     * before initListeners runs.
     */
    private EditText suggestionEdit;
    private EditText contactEdit;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);


        // 布局初始化
        initViews();
        // Must follow initViews, since it reads contactEdit and submitButton, which are null until
        // that call.
        initListeners();
    }

    /**
     * 获得各个UI控件
     */
    protected void initViews() {
        suggestionEdit = (EditText) findViewById(R.id.etSuggestion);
        contactEdit = (EditText) findViewById(R.id.etContact);
        submitButton = (Button) findViewById(R.id.btSubmit);

        new AQuery(this);
    }

    protected void initListeners() {
        TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        // The SIM's own line number is offered as the default contact; getLine1Number can give
        // null or an empty value, and the user then types a number by hand.
        String phoneNo = tm.getLine1Number();

        // 设置标题
        setupToolbar("意见反馈", null, 0, true, R.id.root);
        contactEdit.setText(phoneNo);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 获得所填写的内容
                String suggestion = suggestionEdit.getText().toString();
                String contact = contactEdit.getText().toString();

                // Checks run in order and the first failure wins: both fields must be non-empty,
                // the suggestion needs at least 10 characters, and the contact must be exactly 11
                // or 14 characters long, so a 12-character entry is rejected.
                if (suggestion.length() == 0 || contact.length() == 0) {
                    Toast.makeText(FeedBackActivity.this, getString(R.string.feedbackNotBlankHint), Toast.LENGTH_SHORT).show();
                } else if (suggestion.length() < 10) {
                    Toast.makeText(FeedBackActivity.this, getString(R.string.FeedbackLengthHint), Toast.LENGTH_SHORT).show();
                } else if(contact.equals("")) {
                    ToastUtils.show(FeedBackActivity.this, getString(R.string.ContactIsEmpty));
                } else if(contact.length() != 11 &&  contact.length() != 14) {
                    ToastUtils.show(FeedBackActivity.this, getString(R.string.MobileNotRight));
                } else {
                    submitFeedback();
                }
            }
        });
    }

    //Feed Back
    public void submitFeedback() {
        // The body has mobile, content and vid at the top level, plus uid and utk for a logged-in
        // account; device details sit in the nested "data" object.
        JsonObject post = new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("type", "android");
        data.addProperty("sys_version", Build.VERSION.RELEASE);
        data.addProperty("soft_version", CommonUtils.getVersionName(this));
        data.addProperty("channel", CommonUtils.getUmengChannel(this));
        data.addProperty("imei", CommonUtils.getDeviceId2(this));
        data.addProperty("model", Build.MODEL);
        post.addProperty("mobile", contactEdit.getText().toString());
        post.addProperty("content", suggestionEdit.getText().toString());
        post.add("data", data);
        // vid is sent for every user, while uid and token are added only when the user is a
        // UserAccount.
        User user = UserManager.getInstance().getUser();
        post.addProperty("vid", user.getVId());
        if (user instanceof UserAccount) {
            post.addProperty("uid", ((UserAccount) user).get_id());
            post.addProperty("utk", ((UserAccount) user).getToken());
        }
        // Shown before the request is queued, so it appears even if the call later fails.
        ToastUtils.show(getApplicationContext(), "正在发送...");
        Call<JsonObject> call = ApiClientManager.getInstance().getUserService().postSuggestion(post);
        // Only onSuccess is overridden, so the screen closes only on success; other outcomes are
        // left to ResponseCallback's own handling.
        call.enqueue(new ResponseCallback<JsonObject>() {
            @Override
            protected void onSuccess(Response<JsonObject> response) {
                super.onSuccess(response);

                Toast.makeText(getApplicationContext(), getString(R.string.Thanks), Toast.LENGTH_SHORT).show();
                FeedBackActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen; other items go to the base class.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}

/*
 * Base screen for composing a community post, with subclasses supplying the title, send type,
 * extra input stub and request body. onCreate binds the layout, restores any saved draft, inflates
 * the subclass stub and loads the topic choices for the send type into a checkbox grid. Back goes
 * through confirmExit, which records the trimmed text as the draft that onDestroy writes to
 * preferences; send type 2 neither restores nor saves drafts. submit posts the request body behind
 * a cancelable progress dialog and passes an "ok" reply to onSubmitSuccess.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.adapters.TopicCheckAdapter;
import cn.pririrex.www.entities.BaseRequest;
import cn.pririrex.www.entities.CacheKeys;
import cn.pririrex.www.entities.ClientInfoResponse;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.app.vipc.databinding.SendMainBinding;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public abstract class SendCircleBaseActivity extends BaseActivity implements View.OnClickListener {

    private GridView topicGrid;
    protected ProgressDialog progressDialog;
    protected int mode;
    /**
     * Busy flag set around submit; submit itself does not check it.
     */
    protected boolean loading;
    /**
     * Starts empty and is updated only by confirmExit, so leaving by any other path makes
     * onDestroy store an empty draft over the saved one.
     */
    protected String draft = "";
    /**
     * user, token and userId stay null unless a user was logged in when initViews ran.
     */
    protected UserAccount user;
    protected String token;
    protected String userId;
    protected EditText contentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SendMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_send_main);
        initViews(binding);

        ViewStubProxy stub = inflateStub(binding);
        // The subclass's stub is inflated here unless it already is.
        if (!stub.isInflated()) {
            stub.getViewStub().inflate();
        }
        binding.getRoot().findViewById(R.id.planRoot).setOnClickListener(this);

        topicGrid = query.id(R.id.gvTopic).getGridView();
        // The topic title is shown and the grid filled only when the reply holds at least one
        // topic; otherwise the grid is left without an adapter.
        ApiClientManager.getInstance().getCommunityService().getTopics(getTopicType()).enqueue(new ResponseCallback<String[]>() {
            @Override
            protected void onSuccess(Response<String[]> response) {
                super.onSuccess(response);
                if (response.body()!=null &&  response.body().length > 0){
                    query.id(R.id.tagTitle).visible();
                    topicGrid.setAdapter(new TopicCheckAdapter(response.body(), topicGrid));
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This view closes the screen directly, skipping confirmExit and its draft capture.
            case R.id.tv_edit:
                finish();
                break;
        }
    }


    /**
     * Send type 1 asks for "chat" topics; every other type sends an empty string.
     */
    private String getTopicType() {
        String type = "";
        switch (getSendType()) {
            case 1:
                type = "chat";
                break;
        }
        return type;
    }

    protected String getSelectedTopic() {
        // Returns the first checked box's text, or an empty string when none is checked; every
        // grid child is cast to CheckBox, and only the views the grid currently holds are
        // examined.
        for (int i = 0; i < topicGrid.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) topicGrid.getChildAt(i);
            if (checkBox.isChecked()) {
                return checkBox.getText().toString();
            }
        }

        return "";
    }

    protected void initViews(SendMainBinding binding) {
        getSupportActionBar().setTitle(getTitleText());
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.close);

        contentEdit = (EditText) binding.getRoot().findViewById(R.id.etComments);
        contentEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the parent from intercepting touches so the text field can scroll its own
                // content; returning false lets the field still handle the event itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        String tmpContent = "";
        // Drafts are restored for every send type except 2, matching onDestroy, which saves under
        // the same key.
        if (getSendType() != 2) {
            tmpContent = PrefsUtils.getString(this, CacheKeys.TEMP_CONTENT, "");
            if (tmpContent.length() > 0) {
                contentEdit.setText(PrefsUtils.getString(this, CacheKeys.TEMP_CONTENT));
            }
        }

        if (UserManager.getInstance().isLoggedIn()) {
            user = (UserAccount) UserManager.getInstance().getUser();
            userId = user.get_id();
            token = user.getToken();
        }
    }

    protected abstract String getTitleText();

    protected abstract int getSendType();

    protected abstract ViewStubProxy inflateStub(SendMainBinding binding);

    protected abstract com.androidquery.callback.AjaxCallback getQueryBuilder();

    protected abstract boolean canSend();

    protected abstract JSONObject buildParams();

    protected abstract BaseRequest createRequestBody();

    protected abstract void onSubmitSuccess(Response<ClientInfoResponse> response);

    protected void confirmExit() {
        if (getSendType() != 2) {
            // The draft is trimmed, but the check below uses the untrimmed text: input of only
            // spaces still shows the confirmation yet leaves an empty draft.
            draft = contentEdit.getText().toString().trim();
        }
        if (contentEdit.getText().toString().length() > 0) {
            CommonHelper.showConfirmDialog(getString(R.string.CancelEditting), getString(R.string.CancelEdittingConfirm),
                    getString(R.string.quit), getString(R.string.cancel), (Activity) this, (Class) null);
        } else {
            // With no text, the screen closes at once with result code 1.
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (getSendType() != 2) {
            PrefsUtils.putString(this, CacheKeys.TEMP_CONTENT, draft);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            // super.onKeyDown is not called for back, so confirmExit takes the place of the
            // default back handling.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    protected void submit() {
        setLoading(true);
        final Call call = ApiClientManager.getInstance().getCommunityService().postCircle(createRequestBody());
        progressDialog = ProgressDialog.show(this, "", "请稍后...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        // Cancelling the dialog cancels the request; Retrofit then reports the cancellation
        // through onFailure, which clears the loading flag.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                call.cancel();
            }
        });

        call.enqueue(new ResponseCallback<ClientInfoResponse>() {

            @Override
            public void onFailure(Call<ClientInfoResponse> call, Throwable t) {
                super.onFailure(call, t);
                progressDialog.dismiss();
                setLoading(false);
            }

            @Override
            protected void onSuccess(Response<ClientInfoResponse> response) {
                super.onSuccess(response);
                progressDialog.dismiss();
                setLoading(false);
                // Any other status only closes the dialog and clears the flag; onSubmitSuccess
                // runs only for "ok".
                if ("ok".equals(response.body().getStatus())) {
                    onSubmitSuccess(response);
                }
            }
        });
    }

    protected boolean isLoading() {
        return loading;
    }

    protected void setLoading(boolean loading) {
        this.loading = loading;
    }
}

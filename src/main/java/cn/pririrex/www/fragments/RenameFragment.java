/*
 * Nickname-change screen on the shared login-edit layout, with the password, SMS and login rows
 * hidden and only the rename row shown. It needs the current user from UserManager to be a
 * UserAccount and closes the host activity otherwise. On confirm it shows a non-cancelable
 * progress dialog and sends the account's nutk and the new nickname to the auth service. A 200
 * status updates and saves the local account and posts it on the EventBus for other subscribers.
 * It then hides the keyboard, shows the assignment reward and pops this fragment off the back
 * stack.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.net.ApiClientManager;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.ResultInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.model.User;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.BeanAssignmentToast;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import retrofit2.Response;

public class RenameFragment extends BaseFragment {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_login_edit);

        final TextView changeTextView = (TextView) findViewById(R.id.btn_red);
        final EditText nameEdit = (EditText)findViewById(R.id.renameEdit);

        LoginActivity.addTextCleanListener(findViewById(R.id.root));

        findViewById(R.id.password_edit_layout).setVisibility(View.GONE);
        findViewById(R.id.layout_sms).setVisibility(View.GONE);
        findViewById(R.id.login_edit_layout).setVisibility(View.GONE);
        findViewById(R.id.rename_layout).setVisibility(View.VISIBLE);

        changeTextView.setText("确认");

        User user = UserManager.getInstance().getUser();

        // Any user that is not a UserAccount, null included, ends the host activity here, so no
        // click listener is ever attached.
        if(!(user instanceof UserAccount)){
            getActivity().finish();
            return;
        }


        final UserAccount account = (UserAccount)user;
        nameEdit.setText(account.getNickname());

        changeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog can't be dismissed by the user, so it stays up until onError or
                // onSuccess cancels it.
                final ProgressDialog dialog = ProgressDialog.show(getActivity(), "", getString(R.string.HoldOnChanging));
                dialog.setCancelable(false);
                dialog.show();

                // Request body: the account's nutk plus the raw, untrimmed text of the name field.
                JsonObject object = new JsonObject();
                object.addProperty("nutk", account.getNutk());
                object.addProperty("nickname", nameEdit.getText().toString());
                //接口
                ApiClientManager.getInstance().getAuthService().updateNickname(object, true).enqueue(new ResponseCallback<ResultInfo>() {

                    @Override
                    protected void onError(Response<ResultInfo> response) {
                        super.onError(response);
                        dialog.cancel();
                    }

                    /**
                     * 对返回的数据处理
                     * @param response
                     */
                    @Override
                    protected void onSuccess(Response<ResultInfo> response) {
                        dialog.cancel();
                        // Only status 200 is acted on; any other status just closes the dialog and
                        // leaves the account and screen unchanged.
                        switch (response.body().getStatusCode()){
                            case 200:
                                // The name is read again from the field when the response arrives,
                                // so text changed after tapping confirm is what gets saved
                                // locally.
                                EditText nameEdit = (EditText) findViewById(R.id.renameEdit);
                                account.setNickname(nameEdit.getText().toString());
                                account.setRenamed(true);
                                UserManager.getInstance().saveUser(account);
                                EventBus.getDefault().post(account);
                                CommonUtils.toggleKeyboard(false, nameEdit);
                                BeanAssignmentToast.rewardUploadHeadImage(getActivity(), response.body().getAssignmentProxy());
                                // The activity may be gone by the time the response arrives, so
                                // the back-stack pop is skipped then.
                                if (getActivity() != null) {
                                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                                }
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getToolbar().setTitle(getString(R.string.ChangeNickname));
    }
}

/*
 * Hosts the quick-login layout with a close icon in place of the usual back arrow, and records a
 * login-page event for each creation. The static addTextCleanListener sets up the clear and
 * show-password buttons for four input fields inside any given parent view. Each icon is visible
 * only while its field has text. The phone and rename icons empty their fields, and the two
 * password icons switch between hidden and visible text. Activity results go on to UMShareAPI so
 * that third-party sign-in flows can finish.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

/**
 * 用户登录界面
 */

public class LoginActivity extends BaseActivity {

    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_quick);

        // 设置Toolbar标题
        toolbar = setupToolbar("", null, 0, true, R.id.root);
        // Set before setSupportActionBar, and the title is then hidden, so only the close icon
        // shows.
        toolbar.setNavigationIcon(R.drawable.btn_close03);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);

        // Logged on every onCreate, including when the activity is recreated.
        MobclickAgent.onEvent(this, "onLoginPageClicked");
    }

    /**
     * The parent must contain all eight ids, because each lookup result is used without a null
     * check.
     */
    public static void addTextCleanListener(View parent) {
        final EditText phoneNumEdit = (EditText) parent.findViewById(R.id.phoneNumEdit);
        final EditText passwordEdit = (EditText) parent.findViewById(R.id.passwordEdit);
        final EditText newPasswordEdit = (EditText) parent.findViewById(R.id.new_passwordEdit);
        final EditText renameEdit = (EditText) parent.findViewById(R.id.renameEdit);

        final ImageView phoneNumClean = (ImageView) parent.findViewById(R.id.phoneNumClean);
        final ImageView passwordClean = (ImageView) parent.findViewById(R.id.passwordClean);
        final ImageView newpasswordClean = (ImageView) parent.findViewById(R.id.new_passwordClean);
        final ImageView renameClean = (ImageView) parent.findViewById(R.id.renameClean);

        bindClearButton(phoneNumEdit, phoneNumClean);
        bindClearButton(passwordEdit, passwordClean);
        bindClearButton(newPasswordEdit, newpasswordClean);
        bindClearButton(renameEdit, renameClean);

        // Phone and rename icons empty their fields, while the password icons toggle visibility
        // instead of clearing.
        phoneNumClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNumEdit.setText("");
            }
        });
        renameClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renameEdit.setText("");
            }
        });
        passwordClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility(passwordClean, passwordEdit);
            }
        });
        newpasswordClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility(newpasswordClean, newPasswordEdit);
            }
        });

    }

    /**
     * Acts only when the input type is exactly one of the two values; any other type, such as one
     * with extra flags, is left unchanged.
     */
    private static void togglePasswordVisibility(ImageView clear, EditText passwordEdit) {
        switch (passwordEdit.getInputType()) {
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD:
                // The visible type is set on its own, without TYPE_CLASS_TEXT, and the second case
                // matches that exact value to hide the text again.
                passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                clear.setImageResource(R.drawable.password_visible);

                break;
            case InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                clear.setImageResource(R.drawable.password_invisible);

                break;
        }
    }

    private static void bindClearButton(EditText editText, final ImageView clearButton) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // TextUtils.isEmpty treats null and zero length alike, so the icon hides as soon
                // as the last character is removed.
                if (TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Umeng share SDK receives the results of activities it started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

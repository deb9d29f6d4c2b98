/*
 * Builds the About screen: a titled toolbar, an info text showing company info and the app
 * version, and a button that opens the about page in BrowserWebviewActivity. A tap counter on the
 * info text shows the Umeng channel in a toast. onCreate calls initViews and then bindData.
 */
package cn.pririrex.www.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;

public class AboutActivity extends BaseActivity {

    /**
     * Taps on the info text since the last toast; it stays between 0 and 3.
     */
    private int clickCount;
    private TextView infoText;
    private Button aboutUsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // initViews must run first, because bindData uses aboutUsButton and infoText, which are
        // null until initViews assigns them.
        initViews();
        bindData();
    }

    protected void initViews() {
        aboutUsButton =  (Button)findViewById(R.id.btAboutUs);
        infoText = (TextView) findViewById(R.id.tvInfo);

        setupToolbar("关于我们", null, 0, true, R.id.root);
        // Every fourth tap on the info text shows the channel
        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps 1 to 3 raise the count from 0 to 3; tap 4 finds 3, shows the toast and
                // starts the count again at 0.
                if (clickCount == 3) {
                    ToastUtils.show(getApplicationContext(), CommonUtils.getUmengChannel(getApplicationContext()));
                    clickCount = 0;
                } else {
                    clickCount++;
                }
            }
        });
    }

    protected void bindData() {
        aboutUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The about page URL is passed as the "webview_params" extra.
                startActivity(new Intent(AboutActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", "https://pririrex.cn/about"));
            }
        });
        // The text is the company info string, a line break, then "V " and the version name.
        infoText.setText(getString(R.string.companyInfo)+"\nV "+ CommonUtils.getVersionName((Context) this));
    }
}

package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.utils.JsonOptUtils;

import com.app.vipc.R;

/**
 * The 简介 dialog of a game's or site's detail page. INTROOBJECT is the detail record (JSON) or,
 * when it never loaded, the text to show instead; MCHANNEL the page (0 game, 1 site).
 */
public class SynopsisDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synopsis_dialog);
        String intro = getIntent().getStringExtra("INTROOBJECT");
        boolean isJson = intro != null && intro.startsWith("{");
        String name = isJson ? JsonOptUtils.optStringFromString(intro, "name", "") : "";
        query.id(R.id.synopsisTitle).text(name + (getIntent().getIntExtra("MCHANNEL", 0) == 1 ? "网站简介" : "彩种简介"));
        query.id(R.id.synopsisText).text(isJson ? JsonOptUtils.optStringFromString(intro, "intro", "") : intro);
        query.id(R.id.synopsisClose).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Shows the column layout under a toolbar titled "专栏", with nothing else set up here.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import com.app.vipc.R;

public class ColumnActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column);
        setupToolbar("专栏",null,0,true,R.id.root);
    }
}

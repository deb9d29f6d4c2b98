/*
 * Inflates the activity_add_subscript layout and adds no behaviour of its own, extending
 * AppCompatActivity directly instead of BaseActivity.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.vipc.R;

public class AddSubscriptActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subscript);

    }
}

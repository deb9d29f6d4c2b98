/*
 * Gives MVP screens a shared protected AQuery field, which stays null until a subclass assigns it.
 */
package cn.pririrex.www.functions.mvp_base;

import android.support.v7.app.AppCompatActivity;

import com.androidquery.AQuery;

/**
 * The base of the MVP screens (the splash): an activity with an AQuery over its views, which the
 * screen creates once its content is set.
 */
public class BaseMvpActivity extends AppCompatActivity {

    protected AQuery aq;
}

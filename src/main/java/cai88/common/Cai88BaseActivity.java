/*
 * Base activity for screens. onCreate sets the shared fields (context, a parameter map and a Gson)
 * and colors the support action bar and status bar. It then calls the subclass hooks initViews,
 * initData, initListeners and loadContent in that order. onDestroy calls releaseResources after
 * the framework teardown, the Up button finishes the activity, and runAsync hands work to
 * TaskRunner.
 */
package cai88.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import cai88.views.CountdownDialog;

public abstract class Cai88BaseActivity extends AppCompatActivity {

    protected HashMap<String, String> params;

    protected ProgressDialog progressDialog;

    protected CountdownDialog loadingView;
    protected Context context;

    protected Gson gson;

    public boolean hasLoaded = false;

    public String pageTitle = "";

    public int pageIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        params = new HashMap<>();

        // With HTML escaping off, characters such as < and = are written as they are in JSON
        // output.
        gson = new GsonBuilder().disableHtmlEscaping().create();

        // setup tool bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.back_btn);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.NewRedTheme)));
        }
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#e03e3f"));
        }

        // The hooks run after the toolbar setup and in this order, so loadContent can assume that
        // views, data and listeners are already in place.
        initViews();
        initData();
        initListeners();
        loadContent();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Subclass cleanup runs after super.onDestroy.
        releaseResources();
    }

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

     protected abstract void releaseResources();

    /**
     * Passes the three callbacks unchanged to TaskRunner.execute, which runs them through an
     * AsyncTask.
     */
    public <T> void runAsync(BackgroundTask<T> startCallback, ResultSupplier<T> backgroundTask, ResultConsumer<T> resultCallback){
        TaskRunner.execute(startCallback,backgroundTask,resultCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The Up arrow finishes this activity rather than navigating to a parent screen.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected abstract void loadContent();


}

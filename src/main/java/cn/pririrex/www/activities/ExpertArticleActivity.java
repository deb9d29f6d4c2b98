/*
 * Shows the expert article list by reusing BaseOriginalArticleActivity, changing only the toolbar
 * title and the URL that getRequestUrl hands to the base class.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.entities.ApiConstants;

import com.app.vipc.R;

public class ExpertArticleActivity extends BaseOriginalArticleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.expertArticle);
    }

    @Override
    protected String getRequestUrl() {
        return ApiConstants.MAIN_SERVER + "parts/expert";
    }

}

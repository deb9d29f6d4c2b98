/*
 * Opens the original articles list through BaseOriginalArticleActivity, setting the title and the
 * endpoint under the main server.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.entities.ApiConstants;

import com.app.vipc.R;

/**
 * <pre>原创文章</pre>
 */
public class OriginalArticleActivity extends BaseOriginalArticleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //标题显示原创文章
        getSupportActionBar().setTitle(R.string.originalArticle);
    }

    @Override
    protected String getRequestUrl() {
        // Gives the base class MAIN_SERVER followed by "parts/original".
        return ApiConstants.MAIN_SERVER + "parts/original";
    }

}

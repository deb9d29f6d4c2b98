/*
 * Shows the digit-lottery expert article list by reusing the base article screen, loading from the
 * server's "parts/digit" path under its own title.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.entities.ApiConstants;

import com.app.vipc.R;

public class NumberLotteryExpertActivity extends BaseOriginalArticleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.numberExpertArticle);
    }

    @Override
    protected String getRequestUrl() {
        return ApiConstants.MAIN_SERVER + "parts/digit";
    }
}

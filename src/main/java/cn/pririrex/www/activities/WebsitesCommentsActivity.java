/*
 * Lets a signed-in user rate one site on three star bars and write a comment. Submit builds a JSON
 * body and sends it through the user service; the page closes only after a successful reply.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import retrofit2.Response;

/**
 * A signed-in user's score of a site (channel_id, named real_name): 体验, 分析 and 提款 ratings
 * and a comment, sent as the user's site score; the page closes once it is saved.
 */
public class WebsitesCommentsActivity extends BaseActivity implements View.OnClickListener {
    private String channelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_websites_comments);
        // The starting intent must carry extras holding "channel_id" and "real_name"; without
        // extras, getExtras() returns null and this line throws.
        channelId = getIntent().getExtras().getString("channel_id");
        getSupportActionBar().setTitle(getIntent().getExtras().getString("real_name"));
        // Only the submit button gets this listener, so onClick always means submit.
        query.id(R.id.submitBtn).clicked(this);
    }

    @Override
    public void onClick(View v) {
        String comment = query.id(R.id.commentEdit).getText().toString().trim();
        // The comment is trimmed first, so a comment of only spaces is rejected with a toast and
        // nothing is sent.
        if (comment.length() == 0) {
            ToastUtils.show(this, "请填写评价");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("site", channelId);
        // Ratings are cast to int, which drops any fraction: 3.5 stars is sent as 3.
        body.addProperty("exp", (int) ((RatingBar) findViewById(R.id.expRating)).getRating());
        body.addProperty("ana", (int) ((RatingBar) findViewById(R.id.anaRating)).getRating());
        body.addProperty("wid", (int) ((RatingBar) findViewById(R.id.widRating)).getRating());
        body.addProperty("comment", comment);
        // finish runs only in onSuccess, so the page stays open whenever the call does not
        // succeed.
        ApiClientManager.getInstance().getUserService().putSiteScores(body).enqueue(new ResponseCallback<JsonObject>() {
            @Override
            protected void onSuccess(Response<JsonObject> response) {
                super.onSuccess(response);
                ToastUtils.show(WebsitesCommentsActivity.this, "评价成功");
                finish();
            }
        });
    }
}

/*
 * Screen titled 网友态度 that shows posts from its layout and forwards avatar, like/unlike and post
 * clicks to a new CirclePostActions.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.actions.CirclePostActions;

import com.app.vipc.R;

public class CircleMatchRecDetailActivity extends BaseActivity implements View.OnClickListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_circle_match_rec_detail);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("网友态度");
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Ids not listed here are ignored.
      case R.id.HeadPortrait:
        new CirclePostActions().openUserSheet(v);
        break;
      case R.id.likeRoot:
      case R.id.unlikeRoot:
        new CirclePostActions().likePost(v);
        break;
      case R.id.circle_post_layout:
        new CirclePostActions().openPostDetail(v, false);
        break;
    }
  }
}

/*
 * Shows one user's circle page: the toolbar carries the nickname from the intent and a
 * CircleSheetChatFragment for the given uid fills the container. Like/unlike, post and image
 * clicks from that fragment come back here and go to a new CirclePostActions.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.actions.CirclePostActions;
import cn.pririrex.www.fragments.CircleSheetChatFragment;

import com.app.vipc.R;

public class CircleMySheetActivity extends BaseActivity implements View.OnClickListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_page);
    Intent intent = getIntent();
    String mTitleName = intent.getStringExtra("nickName");
    // Both extras come from the launching intent; the uid selects whose posts the fragment loads.
    String mUid = intent.getStringExtra("uid");
    setupToolbar(mTitleName, null, 0, true, R.id.root);
    CircleSheetChatFragment chatFragment = (CircleSheetChatFragment) CircleSheetChatFragment.newInstance(mUid, false);
    // commitAllowingStateLoss lets the fragment be placed even if the activity state has already
    // been saved, at the cost of this transaction being lost on restore.
    getSupportFragmentManager().beginTransaction().replace(R.id.container, chatFragment).commitAllowingStateLoss();
  }

  @Override
  public void onClick(View v) {
    // The avatar id is not handled here, so avatar taps do nothing on this page.
    switch (v.getId()) {
      case R.id.likeRoot:
      case R.id.unlikeRoot:
        new CirclePostActions().likePost(v);
        break;
      case R.id.circle_post_layout:
        new CirclePostActions().openPostDetail(v, false);
        break;
      case R.id.imageView9:
        new CirclePostActions().openImageBrowser(v);
        break;

    }
  }

}

/*
 * Hosts the circle (community) main fragment and puts that fragment's own view into the action bar
 * as a centred, full-size custom view. The view is set after the fragment attaches, on a later
 * frame, so the fragment has built the view by then. Clicks from post items inside the fragment
 * reach this activity and are passed to a new CirclePostActions by view id.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;

import cn.pririrex.www.actions.CirclePostActions;
import cn.pririrex.www.fragments.CircleMainFragment;

import com.app.vipc.R;

public class CircleActivity extends BaseActivity implements View.OnClickListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_circle2);
    // The up arrow is turned off because this is a top-level screen.
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if (fragment instanceof CircleMainFragment) {
      // Posting to the decor view delays the call until after the attach returns, giving the
      // fragment time to create its action bar view.
      getWindow().getDecorView().post(() -> setupActionBarView(fragment));
    }
  }

  private void setupActionBarView(Fragment fragment) {
    CircleMainFragment mainFragment = (CircleMainFragment) fragment;
    android.support.v7.app.ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams
        .MATCH_PARENT);
    layoutParams.gravity = Gravity.CENTER;
    getSupportActionBar().setCustomView(mainFragment.getActionBarView(), layoutParams);
  }

  @Override
  public void onClick(View v) {
    // Each case hands the clicked view to a fresh CirclePostActions; ids not listed are ignored.
    switch (v.getId()) {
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
      case R.id.imageView9:
        new CirclePostActions().openImageBrowser(v);
        break;
      case R.id.my_attention_button:
        new CirclePostActions().followUser(v);
        break;
    }

  }
}

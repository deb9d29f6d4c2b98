/*
 * Hosts the "my focus" list of circle posts, pads the root for the status bar, and logs an
 * analytics event each time the screen is created. Clicks on views with the handled ids are routed
 * to CirclePostActions, with a new instance for each click.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.actions.CirclePostActions;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的关注
 */
public class CircleSheetMyFocusActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_sheet_my_focus);
        adjustForStatusBar(R.id.root);

        MobclickAgent.onEvent(this,"v5_circle_focus");
    }


    /**
     * Like and unlike views both go to likePost, which is handed the tapped view; post details
     * open with false as the second argument.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.my_attention_button:
                new CirclePostActions().followUser(v);
                break;
            case R.id.HeadPortrait:
                new CirclePostActions().openUserSheet(v);
                break;
            case R.id.likeRoot:
                new CirclePostActions().likePost(v);
                break;
            case R.id.unlikeRoot :
                new CirclePostActions().likePost(v);
                break;
            case R.id.circle_post_layout :

                 new CirclePostActions().openPostDetail(v,false);

                break;
            case R.id.imageView9:

                 new CirclePostActions().openImageBrowser(v);

                break;

        }

    }

}

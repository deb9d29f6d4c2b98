/*
 * Shows the topic list under a toolbar titled "话题", starts its fragment's first load in onCreate,
 * and routes clicks on views with the handled ids to CirclePostActions.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.actions.CirclePostActions;
import cn.pririrex.www.fragments.CircleTopicFragment;

import com.app.vipc.R;

public class CircleTopicActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_topic);
        setupToolbar("话题",null,0,true,R.id.root);

        // The fragment is looked up from the layout and must exist there; loadData(true) starts a
        // fresh load.
        CircleTopicFragment fragment=(CircleTopicFragment) getSupportFragmentManager().findFragmentById(R.id.topic_fragment);
        fragment.loadData(true);
    }




    /**
     * Same routing as the focus list without the follow button; like and unlike both call
     * likePost.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){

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

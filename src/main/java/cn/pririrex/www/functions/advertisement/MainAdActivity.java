/*
 * Shows the advert from the AdvertInfo passed as the serializable extra info, on a dialog-style
 * screen that slides in and out. Tapping the image runs the app-entity click handling and then
 * exits; the close button and the back key also exit. Every exit goes through startExitAnimation,
 * and the activity finishes only when the out animation ends.
 */
package cn.pririrex.www.functions.advertisement;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.AppEntityClickListener;

import com.app.vipc.R;
import com.bumptech.glide.Glide;

public class MainAdActivity extends BaseActivity {
    private Animation outAnimation;
    /**
     * Set on the first exit request, so later taps or back presses do not restart the out
     * animation.
     */
    private boolean exiting = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad);
        Animation in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ad_activity_in);
        outAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ad_activity_out);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MainAdActivity.this.finish();
                // Zero resources suppress the system window transition, since the out animation
                // has already played.
                MainAdActivity.this.overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Missing extras or content throw here and are only printed; the screen still shows
        // without an image, and close still works.
        try{
            Bundle extra = getIntent().getExtras();
            final AdvertInfo info = (AdvertInfo)extra.getSerializable("info");
            Glide.with(getApplicationContext())
                .load(info.getContent().getImage())
                .into(query.id(R.id.imageView).getImageView());

            query.id(R.id.imageView).clicked(new AppEntityClickListener(info.getContent().getApp(), getApplicationContext()) {
                @Override
                public void onAfterClick(View v) {
                    super.onAfterClick(v);
                    startExitAnimation(outAnimation);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        query.id(R.id.close).clicked(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startExitAnimation(outAnimation);
            }
        });

        query.id(R.id.adRoot).getView().startAnimation(in);
    }

    protected void startExitAnimation(Animation animation) {
        if (!exiting) {
            query.id(R.id.root).background(R.color.Transparent);
            query.id(R.id.root).getView().startAnimation(animation);
            exiting = true;
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the activity at once; finish waits for the
        // out animation.
        startExitAnimation(outAnimation);
    }
}

/*
 * Runs the launch screen. It asks SplashPresenterImpl for the remote config, and the presenter
 * answers by calling one show method: network image, bundled local splash, or one of three ad
 * sources. Every path ends in goToMain, which opens MainActivity and finishes this screen.
 * skipRunnable is the fallback timer: onCreate posts it for 5 seconds and each show method posts
 * it again, so the earliest post to expire moves on, unless an ad click removed them all.
 */
package cn.pririrex.www.functions.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pririrex.www.functions.MainActivity;
import cn.pririrex.www.functions.mvp_base.BaseMvpActivity;
import cn.pririrex.www.utils.DebouncedClickListener;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseMvpActivity implements SplashContract.SplashView {
    private Handler handler;
    private Runnable skipRunnable;
    /**
     * Set by goToMain and onDestroy; the timer and the native dismiss handler check it before
     * navigating.
     */
    private boolean jumped;

    private final boolean hasLaunched = false;

    private ImageView logoView;

    /**
     * Created only by showBaiduAd or showGdtAd, so each stays null for other config types and the
     * lifecycle checks skip it.
     */
    private BaiduSplashHelper baiduHelper;
    private GdtSplashHelper gdtHelper;

    private SplashPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        presenter = new SplashPresenterImpl(this);

        presenter.loadSplash();
        MobclickAgent.onEvent(getApplicationContext(), "welcomeCount");


        aq = new AQuery(this);
        logoView = (ImageView) findViewById(R.id.ivBottomLogo);

        handler = new Handler();
        skipRunnable = new Runnable() {
            @Override
            public void run() {
                if(!jumped){
                    goToMain();
                }
            }
        };
        // Also when no config ever arrives (no network, server error), the start moves on.
        handler.postDelayed(skipRunnable, 5000);
    }


    private void goToMain(){
        jumped = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(handler != null) {
            handler.removeCallbacks(skipRunnable);
        }

        jumped = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen, for example for an ad's landing page, clears the Baidu flag, so the
        // next resume only re-arms it.
        if(baiduHelper != null) {
            baiduHelper.setAdReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Two-step gate shared with the GDT callbacks: a resume with skipped already true
        // navigates; otherwise it only sets the flag, so the next dismissal or resume navigates.
        // After a click has set skipped, coming back from the ad leaves the splash at once.
        if(gdtHelper != null) {
            if(gdtHelper.isSkipped()) {
                goToMainIfGdtSkipped();
            }

            gdtHelper.setSkipped(true);
        }

        // Same gate for Baidu. Because onPause clears adReady, an ad dismissed while the user is
        // away only arms the flag, and the onResume on return then navigates.
        if(baiduHelper != null) {
            if(baiduHelper.isAdReady()) {
                goToMainIfBaiduReady();
            }

            baiduHelper.setAdReady(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed here, so they don't close the splash.
        if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    private void goToMainIfGdtSkipped(){
        if(gdtHelper != null) {
            if(gdtHelper.isSkipped()) {
                goToMain();
            } else {
                gdtHelper.setSkipped(true);
            }
        }
    }

    @Override
    public void showLocalSplash() {
        // 3 seconds for the local and network images, 5 for the ad paths. The 5-second post from
        // onCreate stays queued, so whichever delay ends first runs.
        handler.postDelayed(skipRunnable, 3000);
        aq.id(R.id.containerRoot).visibility(View.GONE);
        aq.id(R.id.ivWelcomeImage).visibility(View.INVISIBLE);
        ((ViewStub) findViewById(R.id.splash)).inflate();
    }

    @Override
    public void showNetworkSplash(String imageUrl){
        handler.postDelayed(skipRunnable, 3000);
        aq.id(R.id.containerRoot).visibility(View.GONE);

        Glide.with(getApplicationContext()).load(imageUrl)
                .asBitmap()
                .placeholder(new ColorDrawable(getResources().getColor(R.color.White)))
                .into(aq.id(R.id.ivWelcomeImage).getImageView());
        aq.id(R.id.ivWelcomeImage).visibility(View.VISIBLE);

    }

    @Override
    public void showNativeAd(){
        handler.postDelayed(skipRunnable, 5000);

        WeakReference<Activity> weakActivity = new WeakReference<Activity>(SplashActivity.this);
        NativeSplashHelper nativeHelper = new NativeSplashHelper(aq.id(R.id.splashImage).visibility(View.VISIBLE).getImageView(), aq.id(R.id.containerRoot).getView(), weakActivity.get());
        nativeHelper.setCallback(new GdtSplashHelper.SplashCallback() {
            @Override
            public void onSplashClicked() {
                // A click removes every pending timer post, so after a click only the dismissal
                // moves the screen on.
                if(handler != null) {
                    handler.removeCallbacks(skipRunnable);
                }
            }

            @Override
            public void onSplashDismissed() {
                if(!jumped){
                    goToMain();
                }
            }
        });
        nativeHelper.loadAd();
    }

    @Override
    public void showGdtAd(){

        handler.postDelayed(skipRunnable, 5000);

        aq.id(R.id.skip_view).visibility(View.VISIBLE);
        RelativeLayout container = (RelativeLayout) aq.id(R.id.splash_container).getView();

        aq.id(R.id.skip_view).clicked(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                goToMain();
            }
        });

        WeakReference<Activity> weakActivity =  new WeakReference<Activity>(SplashActivity.this);
        gdtHelper = new GdtSplashHelper(aq.id(R.id.skip_view).getTextView(), container, weakActivity.get());
        gdtHelper.setCallback(new GdtSplashHelper.SplashCallback() {
            @Override
            public void onSplashClicked() {
                // A click cancels the timer and arms the skipped flag, so the coming dismissal, or
                // the resume after the landing page, navigates.
                if(handler != null) {
                    handler.removeCallbacks(skipRunnable);
                    gdtHelper.setSkipped(true);
                }
            }

            @Override
            public void onSplashDismissed() {
                // Without a prior click this only arms the flag, and the timer or the next resume
                // does the navigating.
                goToMainIfGdtSkipped();
            }
        });
        gdtHelper.loadAd();
    }

    @Override
    public void showBaiduAd(){
        handler.postDelayed(skipRunnable, 5000);

        RelativeLayout container = (RelativeLayout) aq.id(R.id.splash_container).getView();
        // The helper builds its SplashAd in its constructor, so there is no separate loadAd call
        // here as in the other two paths.
        baiduHelper = new BaiduSplashHelper(container);
        baiduHelper.setCallback(new GdtSplashHelper.SplashCallback() {
            @Override
            public void onSplashClicked() {
                if(handler != null) {
                    handler.removeCallbacks(skipRunnable);
                }
            }

            @Override
            public void onSplashDismissed() {
                goToMainIfBaiduReady();
            }
        });
    }

    private void goToMainIfBaiduReady(){
        if(baiduHelper.isAdReady()) {
            goToMain();
        } else {
            baiduHelper.setAdReady(true);
        }
    }
}

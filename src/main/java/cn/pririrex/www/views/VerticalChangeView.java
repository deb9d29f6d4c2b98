/*
 * Rotates a list of tips through two child layouts, fading one in, holding it, fading it out, then
 * fading in the other. The layouts and animations are looked up in onFinishInflate, so the
 * inflated children must carry the ids used there and setData can run only after inflation.
 * currentIndex counts shown tips: an even value means the first layout is showing and an odd value
 * the second. The two animation listeners chain each other, so the cycle continues until the items
 * are cleared.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.TipInfo;

import com.app.vipc.R;

import java.util.ArrayList;

public class VerticalChangeView extends RelativeLayout {

    private Context context = null;

    private LinearLayout firstLayout;
    private LinearLayout secondLayout;

    private TextView firstText;
    private TextView secondText;

    private TextView firstTip;
    private TextView secondTip;

    /**
     * Its parity picks which layout is currently showing.
     */
    private int currentIndex = 0;

    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    private ArrayList<TipInfo> items = new ArrayList<TipInfo>();

    public VerticalChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public VerticalChangeView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        firstLayout = (LinearLayout) findViewById(R.id.layout1);
        firstTip = (TextView) findViewById(R.id.tipTv1);
        firstText = (TextView) findViewById(R.id.text1);

        secondLayout = (LinearLayout) findViewById(R.id.layout2);
        secondTip = (TextView) findViewById(R.id.tipTv2);
        secondText = (TextView) findViewById(R.id.text2);

        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);

        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }

            // After a fade-in completes, the showing layout starts fading out; with the start
            // offset set in startFlipping, each tip stays 4000 ms before that fade-out begins.
            public void onAnimationEnd(Animation animation) {
                if (currentIndex % 2 == 0) {
                    firstLayout.startAnimation(fadeOutAnimation);
                } else if (currentIndex % 2 == 1) {
                    secondLayout.startAnimation(fadeOutAnimation);
                }
            }
        });


        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Stops the cycle once setData has emptied the list.
                if (items.isEmpty()) {
                    return;
                }
                if (currentIndex % 2 == 0) {
                    firstLayout.setVisibility(View.GONE);
                    secondLayout.startAnimation(fadeInAnimation);
                    secondLayout.setVisibility(View.VISIBLE);
                    currentIndex++;
                    // Loads the now hidden layout with the tip after the one just shown; with 3
                    // items, index becomes 1, the second layout shows item 1 and the first is
                    // loaded with item 2, then next round the second layout is loaded with item 0.
                    setTextInfo1(items.get((currentIndex + 1) % items.size()));
                } else if (currentIndex % 2 == 1) {
                    secondLayout.setVisibility(View.GONE);
                    firstLayout.startAnimation(fadeInAnimation);
                    firstLayout.setVisibility(View.VISIBLE);
                    currentIndex++;
                    setTextInfo2(items.get((currentIndex + 1) % items.size()));
                }
            }
        });
    }

    public void startFlipping() {
        currentIndex = 0;
        // This offset delays each fade-out and so sets how long a tip stays visible.
        fadeOutAnimation.setStartOffset(4000);
        firstLayout.startAnimation(fadeInAnimation);
        firstLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears running animations and hides both layouts before loading; two or more items start the
     * rotation with items 0 and 1 preloaded, one item is shown without animation, and none leaves
     * both layouts hidden.
     */
    public void setData(ArrayList<TipInfo> datas) {
        items.clear();
        if (datas != null && datas.size() > 0) {
            items.addAll(datas);
        }
        firstLayout.clearAnimation();
        secondLayout.clearAnimation();
        firstLayout.setVisibility(GONE);
        secondLayout.setVisibility(GONE);
        firstText.setText("");
        secondText.setText("");
        if (items.size() > 1) {
            setTextInfo1(items.get(0));
            setTextInfo2(items.get(1));
            startFlipping();
        } else if (items.size() == 1) {
            setTextInfo1(items.get(0));
            firstLayout.setVisibility(View.VISIBLE);
        }
    }


    private void setTextInfo1(TipInfo tipInfo) {
        firstText.setText(tipInfo.getText());
        firstTip.setText(tipInfo.getType());
        // The tip's background must be a GradientDrawable; its fill is set to the tip's type
        // colour.
        GradientDrawable drawable = (GradientDrawable) firstTip.getBackground();
        drawable.setColor(tipInfo.getTypeColor());
    }

    private void setTextInfo2(TipInfo tipInfo) {
        secondText.setText(tipInfo.getText());
        secondTip.setText(tipInfo.getType());
        GradientDrawable drawable = (GradientDrawable) secondTip.getBackground();
        drawable.setColor(tipInfo.getTypeColor());
    }
}

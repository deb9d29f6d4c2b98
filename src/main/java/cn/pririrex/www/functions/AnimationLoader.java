/*
 * Loads the scale_big2small animation resource, inflating a new Animation object on each call.
 */
package cn.pririrex.www.functions;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.vipc.R;

public class AnimationLoader {

    public static Animation loadScaleAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.scale_big2small);
    }
}

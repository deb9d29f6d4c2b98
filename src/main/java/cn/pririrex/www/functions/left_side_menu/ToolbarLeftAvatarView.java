/*
 * Toolbar avatar with an unread red point and a looping first-use hint. Construction inflates the
 * layout, registers for login changes and sets a click handler. The handler calls the outer
 * listener and posts AvatarRefreshEvent while an animation is attached. Construction also
 * schedules the hint and loads the avatar. The hint alternates showAnimationSet and
 * hideAnimationSet through their end listeners until stopFirstClickHint detaches the listeners,
 * cancels both sets and stores false under the first-click key. Login changes reload the avatar.
 * Message-center changes, once bindMessageCenter has registered the view, show or hide the red
 * point, and unbindMessageCenter drops both registrations.
 */
package cn.pririrex.www.functions.left_side_menu;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pririrex.www.callbacks.ToolbarLeftIconClickListener;
import cn.pririrex.www.model.User;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.events.AvatarRefreshEvent;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

public class ToolbarLeftAvatarView extends RelativeLayout implements UserManager.LoginListener, MessageCenterManager.ChangeListener {

    private ImageView avatarView;
    private ImageView redPointView;
    //回调给外部实现
    private ToolbarLeftIconClickListener toolbarClickListener;
    /**
     * The hint's two sets stay null until startHintAnimation runs, and each one's end listener
     * starts the other.
     */
    private AnimationSet showAnimationSet;
    private AnimationSet hideAnimationSet;

    /**
     * Preference key for whether the hint should still play; a missing value counts as true, so
     * the hint runs until stopFirstClickHint writes false.
     */
    private final String firstClickKey = "firstClickAvatar";

    public ToolbarLeftAvatarView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public ToolbarLeftAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public ToolbarLeftAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_toolbar_left_avatar, this, true);

        // Registered on every construction; unbindMessageCenter is the only place here that removes
        // it.
        UserManager.getInstance().addLoginListener(this);

        avatarView = (ImageView) findViewById(R.id.avatar);
        redPointView = (ImageView) findViewById(R.id.redPoint);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toolbarClickListener != null) {
                    toolbarClickListener.onToolbarLeftIconClick();
                }
                // getAnimation() is non-null while a hint set is attached by startAnimation, so
                // the refresh event goes out only then.
                if (getAnimation() != null) {
                    EventBus.getDefault().post(new AvatarRefreshEvent());
                }
            }
        });
        //开启动画
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The preference is read when the 2 s delay ends, so calling stopFirstClickHint
                // before then keeps the hint from starting at all.
                if (PrefsUtils.getBoolean(context, firstClickKey, true)) {
                    startHintAnimation();
                }
            }
        }, 2000L);

        // The avatar is loaded at once for the current login state; later changes arrive through
        // onLoginChanged.
        refreshAvatar();
    }


    /**
     * 停止首次点击提示动画
     */
    public void stopFirstClickHint(Context context) {
        // The sets exist only after startHintAnimation has run; before that, only the preference
        // is written.
        if (showAnimationSet != null && hideAnimationSet != null) {
            // Listeners are removed before cancel(), because cancel() can report the end of a
            // running set, and that end listener would start the other set again.
            showAnimationSet.setAnimationListener(null);
            hideAnimationSet.setAnimationListener(null);

            showAnimationSet.cancel();
            hideAnimationSet.cancel();
        }
        PrefsUtils.putBoolean(context, firstClickKey, false);
    }

    public void startHintAnimation() {
        //第一次加载提示弹跳
        Animation animationFirst = new ScaleAnimation(
                0.8f, 0.9f,
                0.8f, 0.9f,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // Timeline within a set, all scaling about the view's centre: 0.8 to 0.9 over 100–200 ms,
        // 0.9 to 1.05 over 300–400 ms, then 1.05 to 0.8 over 800–1000 ms; none of them keeps its
        // end state.
        animationFirst.setStartOffset(100);
        animationFirst.setDuration(100);
        animationFirst.setFillAfter(false);
        animationFirst.setInterpolator(new AccelerateInterpolator());

        Animation animationSecond = new ScaleAnimation(
                0.9f, 1.05f,
                0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animationSecond.setDuration(100);
        animationSecond.setStartOffset(300);
        animationSecond.setFillAfter(false);
        animationSecond.setInterpolator(new AccelerateInterpolator());


        Animation animationThird = new ScaleAnimation(
                1.05f, 0.8f,
                1.05f, 0.8f,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animationThird.setDuration(200);
        animationThird.setStartOffset(800);
        animationThird.setFillAfter(false);
        animationThird.setInterpolator(new AccelerateInterpolator());

        // true makes the set share one interpolator across its children.
        showAnimationSet = new AnimationSet(true);
        showAnimationSet.addAnimation(animationFirst);
        showAnimationSet.addAnimation(animationSecond);
        showAnimationSet.addAnimation(animationThird);

        hideAnimationSet = new AnimationSet(true);
        hideAnimationSet.addAnimation(animationThird);
        hideAnimationSet.addAnimation(animationSecond);
        hideAnimationSet.addAnimation(animationFirst);

        Animation.AnimationListener showListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each set's end starts the other, so the hint loops until stopFirstClickHint
                // removes these listeners.
                startAnimation(hideAnimationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        };

        Animation.AnimationListener hideListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startAnimation(showAnimationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        };
        showAnimationSet.setAnimationListener(showListener);
        hideAnimationSet.setAnimationListener(hideListener);

        startAnimation(showAnimationSet);
    }

    public void refreshAvatar() {
        //显示头像
        if (UserManager.getInstance().isLoggedIn()) {
            // When logged in, Glide fetches the account avatar as a bitmap and shows coin_avatar
            // until it arrives; when logged out, coin_avatar is set directly.
            Glide.with(avatarView.getContext()).load(UserManager.getInstance().getUserAccount().getAvatar()).asBitmap().approximate().placeholder(R.drawable.coin_avatar).into(avatarView);
        } else {
            avatarView.setImageResource(R.drawable.coin_avatar);
        }
    }


    public void setRedPointVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden point takes no space in the layout.
        if (isVisible) {
            redPointView.setVisibility(VISIBLE);
        } else {
            redPointView.setVisibility(GONE);
        }
    }

    @Override
    public void onChanged() {
        // Reads the unread state from MessageCenterManager rather than from any argument, so each
        // change notification simply re-syncs the point.
        setRedPointVisible(MessageCenterManager.getInstance().hasUnread());
    }

    @Override
    public void onLoginChanged(User info) {
        // Each login or logout reloads the avatar for the new state.
        refreshAvatar();
    }

    public void unbindMessageCenter(MessageCenterManager.Map map) {
        // Removes the login listener added in initView as well as the message-center registration
        // for map.
        UserManager.getInstance().removeLoginListener(this);
        //解绑
        MessageCenterManager.getInstance().removeListener(map);
    }

    public void setToolbarLeftIconClickListener(ToolbarLeftIconClickListener listener) {
        // A null listener is allowed, because the click handler checks for it.
        this.toolbarClickListener = listener;
    }

    /**
     * Registers this view under map; unbindMessageCenter removes it.
     */
    public void bindMessageCenter(MessageCenterManager.Map map) {
        MessageCenterManager.getInstance().addListener(map, this);
    }
}

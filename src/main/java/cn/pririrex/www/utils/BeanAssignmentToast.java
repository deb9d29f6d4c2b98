/*
 * Tracks bean reward tasks per user in preferences and shows a rising toast when a reward is
 * granted. Each task keeps one preference string of the form userKey#,#count, where userKey is the
 * account id (or "anonymous") followed by either the current date string or the fixed suffix
 * "only". The reward methods without a result call completeAssignment themselves and stop once the
 * stored count passes the task's limit. Those taking an AssignmentResult only record a result the
 * caller already has, and the canReward methods let callers check the limit first. Every path does
 * nothing, or returns false, unless a user is logged in and the context is non-null.
 */
package cn.pririrex.www.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import app.net.ApiClientManager;
import cn.pririrex.www.entities.AssignmentFinishInfo;
import cn.pririrex.www.entities.AssignmentResult;
import cn.pririrex.www.eventbus.UserManager;

import com.app.vipc.R;

import retrofit2.Response;

public class BeanAssignmentToast extends Toast {

    private final static String FIRST_LOGIN_ASSIGNMENT = "bean_assignment_first_login";//首次登入任务日志key
    private final static String DAILY_READ_ASSIGNMENT = "bean_assignment_daily_read";//帖子阅读任务日志key
    private final static String DAILY_SHARE_ASSIGNMENT = "bean_assignment_daily_share";//日分享任务key
    private final static String DAILY_LIVEROOM_CHAT_ASSIGNMENT = "bean_assignment_daily_liveroom_chat";//直播间聊天任务key
    private final static String DAILY_COMMENT_ASSIGNMENT = "bean_assignment_daily_comment";//评论任务key
    private final static String DAILY_JC_GAME_SIGN_ASSIGNMENT = "bean_assignment_daily_jc_game_sign";//竞彩游戏签到日志key
    private final static String DAILY_JC_GAME_BET_ASSIGNMENT = "bean_assignment_daily_jc_game_bet";//竞彩游戏竞猜日志key
    private final static String UPLOAD_USER_HEADIMAGE_ASSIGNMENT = "bean_assignment_upload_user_headimage";//上传用户头像任务key
    private final static String CIRCLE_POST_ASSIGNMENT = "bean_assignment_circle_post";//社区发帖任务

    /**
     * String.split treats this as a regex, but it holds no metacharacters, so it splits literally;
     * it must never occur inside a user key.
     */
    private static String SEPARATOR = "#,#";

    public BeanAssignmentToast(Context context) {
        super(context);
    }

    /**
     * Read, chat and comment allow three rewards per date key, share, sign, bet and post one, head
     * image two per account; a canReward method and its reward method must pass the same key,
     * usingDate flag and limit to agree.
     */
    public static void rewardDailyRead(Context context) {
        reportAssignment(context, "read", DAILY_READ_ASSIGNMENT, true, 3);
    }

    public static void rewardDailyShare(Context context) {
        reportAssignment(context, "share", DAILY_SHARE_ASSIGNMENT, true, 1);
    }

    public static void rewardDailyChat(Context context) {
        reportAssignment(context, "chat", DAILY_LIVEROOM_CHAT_ASSIGNMENT, true, 3);
    }

    public static void rewardFirstLogin(Context context) {
        // usingDate false fixes the suffix to "only", so first login is rewarded once per account
        // for as long as the stored preference survives.
        reportAssignment(context, "first_login", FIRST_LOGIN_ASSIGNMENT, false, 1);
    }


    /**
     * 评论任务完成
     */
    public static void rewardDailyComment(Context context, AssignmentResult result) {
        handleAssignmentResult(context, DAILY_COMMENT_ASSIGNMENT, true, 3, result);
    }

    /**
     * 竞彩签到任务完成
     */
    public static void rewardDailyJcGameSign(Context context, AssignmentResult result) {
        handleAssignmentResult(context, DAILY_JC_GAME_SIGN_ASSIGNMENT, true, 1, result);
    }

    /**
     * 竞彩竞猜任务完成
     */
    public static void rewardDailyJcGameBet(Context context, AssignmentResult result) {
        handleAssignmentResult(context, DAILY_JC_GAME_BET_ASSIGNMENT, true, 1, result);
    }

    /**
     * 上传头像任务完成
     */
    public static void rewardUploadHeadImage(Context context, AssignmentResult result) {
        handleAssignmentResult(context, UPLOAD_USER_HEADIMAGE_ASSIGNMENT, false, 2, result);
    }

    /**
     * 发帖的任务
     */
    public static void rewardCirclePost(Context context, AssignmentResult result) {
        handleAssignmentResult(context, CIRCLE_POST_ASSIGNMENT, true, 1, result);
    }

    /**
     * 评论任务完成阈值判断
     */
    public static boolean canRewardDailyComment(Context context) {
        return isWithinDailyLimit(context, DAILY_COMMENT_ASSIGNMENT, true, 3);
    }

    /**
     * 竞彩签到任务完成阈值判断
     */
    public static boolean canRewardDailyJcGameSign(Context context) {
        return isWithinDailyLimit(context, DAILY_JC_GAME_SIGN_ASSIGNMENT, true, 1);
    }

    /**
     * 竞彩竞猜任务完成阈值判断
     */
    public static boolean canRewardDailyJcGameBet(Context context) {
        return isWithinDailyLimit(context, DAILY_JC_GAME_BET_ASSIGNMENT, true, 1);
    }

    /**
     * 上传用户头像任务阈值判断
     */
    public static boolean canRewardUploadHeadImage(Context context) {
        return isWithinDailyLimit(context, UPLOAD_USER_HEADIMAGE_ASSIGNMENT, false, 2);
    }

    /**
     * 社区每日发帖任务阈值判断
     */
    public static boolean canRewardCirclePost(Context context) {
        return isWithinDailyLimit(context, CIRCLE_POST_ASSIGNMENT, true, 1);
    }

    /**
     * Answers whether the next completion would still fit: with limit 1 and a stored "idD#,#1" the
     * next count is 2, so it returns false; a missing or other-user log gives 1 and returns true.
     */
    private static boolean isWithinDailyLimit(Context context, String assignmentLogKey, boolean usingDate, int threshold) {
        if (!UserManager.getInstance().isLoggedIn() || context == null) {
            return false;
        }
        String userKey = buildAssignmentKey(usingDate);
        // A missing preference yields "", which splits into a single empty element, so
        // nextAssignmentCount falls back to 1.
        String[] assignmentLogs = PrefsUtils.getString(context, assignmentLogKey, "").split(SEPARATOR);
        int count = nextAssignmentCount(assignmentLogs, userKey);
        return count <= threshold;
    }

    /**
     * The stored count is advanced before the request answers, so two quick calls see different
     * counts; the callbacks then overwrite the log with the success or rollback value.
     */
    private static void reportAssignment(final Context context, final String trackReward, final String key, boolean usingDate, final int threshold) {
        try {
            if (!UserManager.getInstance().isLoggedIn() || context == null) return;
            final String userKey = buildAssignmentKey(usingDate);
            final String[] assignmentLogs = PrefsUtils.getString(context, key, "").split(SEPARATOR);
            int currentCount = nextAssignmentCount(assignmentLogs, userKey);
            final String nextSuccessLog = userKey + SEPARATOR + currentCount;
            // The rollback value restores the count before this attempt, capped at the limit: with
            // limit 3 and stored 2, currentCount is 3, success writes 3 and failure writes 2, so a
            // failed call can be retried.
            final String nextFailLog = userKey + SEPARATOR + ((currentCount > threshold ? threshold : currentCount) - 1);
            // A log for a different key (new day or other user) always sends the request;
            // otherwise it is sent only while currentCount is within the limit, so stored 3 with
            // limit 3 gives 4 and no request.
            if (!userKey.equals(assignmentLogs[0]) || currentCount <= threshold) {
                ApiClientManager.getInstance().getAuthService().completeAssignment(trackReward).enqueue(new ResponseCallback<AssignmentFinishInfo>() {
                    @Override
                    protected void onError(Response<AssignmentFinishInfo> response) {
                        super.onError(response);
                        // A failed response rolls the count back rather than spending one of the
                        // day's attempts.
                        PrefsUtils.putString(context, key, nextFailLog);
                    }

                    @Override
                    protected void onSuccess(Response<AssignmentFinishInfo> response) {
                        super.onSuccess(response);
                        // A body without a proxy or with ok other than 1 counts as failure and is
                        // rolled back the same way.
                        if (response.body().getAssignmentProxy() == null || response.body().getAssignmentProxy().getOk() != 1) {
                            PrefsUtils.putString(context, key, nextFailLog);
                            return;
                        }
                        showRewardToast(context, response.body().getAssignmentProxy().getCount(), response.body().getAssignmentProxy().getMessage());
                        // The success log is written after the toast, so a toast failure, caught
                        // inside showRewardToast, still records the completion.
                        PrefsUtils.putString(context, key, nextSuccessLog);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理相关任务
     */
    private static void handleAssignmentResult(final Context context, final String key, boolean usingDate, final int threshold, AssignmentResult result) {
        // Unlike reportAssignment, nothing is written unless the caller's result has ok equal to
        // 1, and the limit is not compared here; the canReward methods are where it is checked.
        try {
            if (!UserManager.getInstance().isLoggedIn() || context == null) return;

            String userKey = buildAssignmentKey(usingDate);
            String[] assignmentLogs = PrefsUtils.getString(context, key, "").split(SEPARATOR);
            if (result == null || result.getOk() != 1) {
                return;
            }
            showRewardToast(context, result.getCount(), result.getMessage());
            // The count is advanced from the log read before the result check: stored "idD#,#1"
            // with the same key becomes "idD#,#2", any other key restarts at 1.
            PrefsUtils.putString(context, key, userKey + SEPARATOR +
                    nextAssignmentCount(assignmentLogs, userKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示提示toast
     */
    private static void showRewardToast(Context context, int count, String message) {
        // A zero or negative reward count shows nothing.
        if (count > 0) {
            try {
                BeanAssignmentToast toast = new BeanAssignmentToast(context);
                final LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = mInflater.inflate(R.layout.view_user_assignment_post_finished, null);
                TextView beanTv = (TextView) v.findViewById(R.id.beanTv);
                beanTv.setText(message);
                toast.setView(v);
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                // The view fades in and rises 150 px over one second with deceleration; the
                // animation is started just before show().
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator alpha = ObjectAnimator.ofFloat(toast.getView(), "alpha", 0.f, 1.f);
                ObjectAnimator translationY = ObjectAnimator.ofFloat(toast.getView(), "translationY", 0.f, -150.f);
                set.setDuration(1000);
                set.setInterpolator(new DecelerateInterpolator());
                set.play(alpha).with(translationY);
                set.start();
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static int nextAssignmentCount(String[] assignmentLog, String userKey) {
        // The stored count is trusted only when the log has at least two parts, the second is
        // numeric and the first equals the current key; otherwise counting restarts at 1, which is
        // how a new date string or a different user resets it.
        return (assignmentLog.length >= 2 && StringUtils.isNumeric(assignmentLog[1]) && userKey.equals(assignmentLog[0])) ? Integer.valueOf(assignmentLog[1]) + 1 : 1;
    }

    private static String buildAssignmentKey(boolean usingDate) {
        // With usingDate the key changes whenever getCurrentDate returns a new value, restarting
        // the count; without it the suffix is constant, so counts accumulate across days.
        return (UserManager.getInstance().getUserAccount() != null ? UserManager.getInstance().getUserAccount().get_id() : "anonymous")
                + (usingDate ? cai88.common.DateUtils.getCurrentDate() : "only");
    }
}

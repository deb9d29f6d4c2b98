/*
 * Books and cancels match reminders through the live service's bookmark call and mirrors the
 * outcome locally. subscribe and unsubscribe send the same request and differ only in the remove
 * flag. On the main thread they set the match's mark, write or delete a preference entry keyed by
 * getSubscribeKey, and broadcast the change through postUpdate. isSubscribed reads that entry, so
 * it reflects only bookings confirmed with ok 1 on this device.
 */
package cn.pririrex.www.functions;

import app.net.ApiClientManager;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.BookmarkResult;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.MatchInfo;
import cn.pririrex.www.events.LiveMatchEvent;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import cn.pririrex.www.utils.SimpleSubscriber;

public class MatchSubscribeHelper {

    public static boolean isSubscribed(MatchInfo matchInfo) {
        // A match counts as subscribed only when its preference entry holds its own match id,
        // compared ignoring case.
        return PrefsUtils.getString(MyApplication.context, getSubscribeKey(matchInfo), "").equalsIgnoreCase(matchInfo.getMatchId());
    }

    private static String getSubscribeKey(MatchInfo matchInfo) {
        // The key joins id and type, e.g. id 1024 with type football gives 1024football, so the
        // same id under two sports keeps separate entries.
        return matchInfo == null ? "" : matchInfo.getMatchId() + matchInfo.getType();
    }

    public static void subscribe(MatchInfo matchInfo) {
        JsonObject paramsObj = new JsonObject();
        paramsObj.addProperty("imei", CommonUtils.getDeviceId2(MyApplication.context));
        paramsObj.addProperty("remove", "false");

        final LiveMatchInfo info = new LiveMatchInfo();
        info.setModel(matchInfo);
        info.setType(matchInfo.getType());

        // Results are observed on the Android main thread, so the preference writes, the event
        // post and the toast below all run there.
        ApiClientManager.getInstance().getLiveApiService()
                .postTypedBookmark(matchInfo.getType(), matchInfo.getMatchId(), paramsObj)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BookmarkResult) o);
                    }

                    public void handleResult(BookmarkResult body) {
                        // The mark is set true on any response before ok is checked; onFailure
                        // then turns it back to false, so the event posted for a rejected request
                        // carries false.
                        info.getModel().setMark(true);
                        // Only ok == 1 counts as success; any other value, such as 0, takes the
                        // default branch to onFailure.
                        switch (body.getOk()) {
                            default:
                                onFailure();
                                break;
                            case 1:
                                PrefsUtils.putString(MyApplication.context, getSubscribeKey(matchInfo), matchInfo.getMatchId());
                                postUpdate(info);
                                break;
                        }
                    }

                    // A non-success response and onError both end here, so a network error and a
                    // rejected booking give the same result: mark cleared, event posted, failure
                    // toast shown.
                    private void onFailure() {
                        info.getModel().setMark(false);
                        postUpdate(info);
                        ToastUtils.show(MyApplication.context, "预约失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onFailure();
                    }
                });
    }

    /**
     * Mirrors subscribe with remove set to true: success deletes the entry, while failure sets the
     * mark back to true and shows a failure toast.
     */
    public static void unsubscribe(MatchInfo matchInfo) {
        JsonObject paramsObj = new JsonObject();
        paramsObj.addProperty("imei", CommonUtils.getDeviceId2(MyApplication.context));
        paramsObj.addProperty("remove", "true");

        final LiveMatchInfo info = new LiveMatchInfo();
        info.setModel(matchInfo);
        info.setType(matchInfo.getType());

        ApiClientManager.getInstance().getLiveApiService()
                .postTypedBookmark(matchInfo.getType(), matchInfo.getMatchId(), paramsObj)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BookmarkResult) o);
                    }

                    public void handleResult(BookmarkResult body) {
                        info.getModel().setMark(false);
                        switch (body.getOk()) {
                            default:
                                onFailure();
                                break;
                            case 1:
                                PrefsUtils.remove(MyApplication.context, getSubscribeKey(matchInfo));
                                postUpdate(info);
                                break;
                        }
                    }

                    private void onFailure() {
                        info.getModel().setMark(true);
                        postUpdate(info);
                        ToastUtils.show(MyApplication.context, "取消失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onFailure();
                    }
                });
    }

    /**
     * Posts on the default greenrobot EventBus, which delivers it to subscribers of
     * LiveMatchEvent.
     */
    private static void postUpdate(LiveMatchInfo info) {
        LiveMatchEvent event = new LiveMatchEvent();
        event.setMatchInfo(info);
        de.greenrobot.event.EventBus.getDefault().post(event);
    }

    public static boolean isFootballOrCba(String type, String leagueName) {
        return "football".equalsIgnoreCase(type) || "CBA".equalsIgnoreCase(leagueName);
    }

    public static int getHomePlaceholder(String type, String leagueName) {
        // E.g. football gives the soccer home drawable, CBA basketball the basketball home one,
        // and other basketball the basketball away one; this football test is case-sensitive.
        return type.equals("football") ? R.drawable.soccer_home_club_placeholder :
                (!isFootballOrCba(type, leagueName) ? R.drawable.basketball_away_club_placeholder : R.drawable.basketball_home_club_placeholder);
    }

    public static int getAwayPlaceholder(String type, String leagueName) {
        return type.equals("football") ? R.drawable.soccer_away_club_placeholder :
                (!isFootballOrCba(type, leagueName) ? R.drawable.basketball_home_club_placeholder : R.drawable.basketball_away_club_placeholder);
    }
}

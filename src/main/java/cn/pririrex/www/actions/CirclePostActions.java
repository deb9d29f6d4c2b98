/*
 * Handles taps on circle post list items: opening a post's detail screen, an author's profile
 * sheet or the image browser, following an author, and liking or disliking a post. Every method
 * reads the post or message entity from a tag on the tapped View, so list adapters must set those
 * tags before wiring clicks here. Follow and like requests go to the community service on an io
 * thread. Their results come back on the main thread, where they rewrite the tapped View in place.
 * A successful like is announced on RxBus as a PostUpdateEvent so other screens can refresh the
 * same post. Follow and like send a logged-out user to LoginActivity instead.
 */
package cn.pririrex.www.actions;

import app.net.ApiClientManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.activities.CirclePostItemDetailActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.events.RxBus;
import cn.pririrex.www.events.PostUpdateEvent;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.PostInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.entities.ApiStatus;
import cn.pririrex.www.functions.image_browser.ImageBrowserActivity;
import cn.pririrex.www.functions.AnimationLoader;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.CommonHelper;

import com.app.vipc.R;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CirclePostActions {

    /**
     * Starts the detail screen with the View's default tag as the "info" extra, so that tag must
     * be Serializable or the cast throws. When the tag is a message item whose post was deleted,
     * the method stops with a long Snackbar (duration 0 is LENGTH_LONG) and no activity starts.
     * Otherwise the message is also passed under MESSAGE_INFO_KEY. The reply flag is forwarded
     * unchanged.
     */
    public void openPostDetail(View v, boolean reply) {
        Intent intent = new Intent(v.getContext(), CirclePostItemDetailActivity.class);
        intent.putExtra("info", (Serializable) v.getTag());
        if (v.getTag() instanceof CircleMessageInfos.CircleMessageItemInfo) {
            CircleMessageInfos.CircleMessageItemInfo m = (CircleMessageInfos.CircleMessageItemInfo) v.getTag();
            if (m.isPostWasDeleted()) {
                Snackbar.make(v, "帖子已经删除", 0).show();
                return;
            }

            intent.putExtra(CirclePostItemDetailActivity.MESSAGE_INFO_KEY, m);
        }

        intent.putExtra("reply", reply);
        v.getContext().startActivity(intent);
    }

    public void openUserSheet(View v) {
        // Reads the post from the tag keyed by R.string.tag, not the default tag; any other tag
        // type makes the tap do nothing.
        if (v.getTag(R.string.tag) instanceof CircleBasePostItemInfo) {
            Intent intent = new Intent(v.getContext(), CircleOtherSheetActivity.class);
            CircleBasePostItemInfo tempInfo = (CircleBasePostItemInfo) v.getTag(R.string.tag);

            // The index extra is 0 when the stored recommend_type is "sport", which is also the
            // default when nothing is stored, and 1 for any other value; a stored "football", for
            // example, gives 1.
            String recommendType = PrefsUtils.getString(v.getContext(), "recommend_type", "sport");
            int index = 1;
            if (recommendType != null && recommendType.equals("sport")) {
                index = 0;
            }

            // A logged-in user tapping their own uid gets CircleMySheetActivity instead; the same
            // uid, nickname and index extras go on whichever intent is kept.
            if (UserManager.getInstance().isLoggedIn()) {
                if (tempInfo.getUid().equals(((UserAccount) UserManager.getInstance().getUser()).get_id())) {
                    intent = new Intent(v.getContext(), CircleMySheetActivity.class);
                }
            }

            intent.putExtra("uid", tempInfo.getUid());
            intent.putExtra("nickName", tempInfo.getNickname());
            intent.putExtra("index", index);
            v.getContext().startActivity(intent);
        }
    }

    public void openImageBrowser(View v) {
        //打开图片浏览器
        try {
            // The post comes from the R.string.tag tag and the tapped image URL from
            // R.string.urlTag; a missing or wrongly typed tag throws, the catch below swallows it,
            // and the browser simply doesn't open.
            final CircleBasePostItemInfo t = (CircleBasePostItemInfo) v.getTag(R.string.tag);
            String originalPath = (String) v.getTag(R.string.urlTag);

            Intent intent = new Intent(v.getContext(), ImageBrowserActivity.class);

            final ArrayList<String> keyList = new ArrayList<>();
            // Observable.from over the image list emits synchronously on this thread because no
            // scheduler is set, so keyList holds every image key, in order, before indexOf runs
            // below.
            Observable.from(t.getImages()).subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object o) {
                    addImageKey((CircleBasePostItemInfo.Images) o);
                }

                public void addImageKey(CircleBasePostItemInfo.Images i) {
                    keyList.add(i.getKey());
                }
            });

            // The query string is cut off before matching, so "pic/a.jpg?w=200" is looked up as
            // "pic/a.jpg"; a URL that matches no key gives index -1.
            int index = keyList.indexOf(originalPath.split("\\?")[0]);

            Bundle bundle = new Bundle();
            // The browser receives the full image list plus the start position, and the list
            // object itself must be Serializable for this cast.
            bundle.putSerializable("imageUrls", (Serializable) t.getImages());
            bundle.putInt("index", index);
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends a follow request for the author of the post in the View's default tag; without a login
     * it opens LoginActivity instead.
     */
    public void followUser(final View v) {
        if (UserManager.getInstance().isLoggedIn()) {
            final CircleBasePostItemInfo pInfo = (CircleBasePostItemInfo) v.getTag();
            ApiClientManager.getInstance().getCommunityService().putInterest(pInfo.getUid())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            CommonHelper.handleHttpError(e);
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleFollowStatus((ApiStatus) o);
                        }

                        // Only an "ok" status changes the UI. The View, which must be a TextView,
                        // switches to the followed icon, colour and label, and its click listener
                        // is removed so the request can't be sent twice. Any other status is
                        // ignored silently; network failures go to CommonHelper.handleHttpError.
                        public void handleFollowStatus(ApiStatus status) {
                            switch (status.getStatus()) {
                                case "ok":
                                    TextView followAuthorView = (TextView) v;
                                    followAuthorView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.has_focused, 0, 0);
                                    followAuthorView.setTextColor(v.getContext().getResources().getColor(R.color.textColor));
                                    followAuthorView.setText("已关注");
                                    v.setOnClickListener(null);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        } else {
            v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
        }
    }

    //点赞或踩
    public void likePost(final View v) {
        // Serves both the like and the unlike root, telling them apart by the tapped View's id;
        // other tag types are ignored, and a logged-out user is sent to LoginActivity.
        if (v.getTag() instanceof CircleBasePostItemInfo) {
            if (UserManager.getInstance().isLoggedIn()) {
                final CircleBasePostItemInfo post = (CircleBasePostItemInfo) v.getTag();
                // A request is only sent while getMyWonder() is zero or below.
                if (post.getMyWonder() <= 0) {
                    PostInfo info = new PostInfo();
                    int imageId = -1;
                    int countId = -1;
                    int drawableId = -1;
                    boolean isWonder = true;

                    // likeRoot sends wonderful 1 and targets the like count and icon; unlikeRoot
                    // sends -1 and the unlike ones. For any other id the ids stay -1, so no
                    // animation plays and the response leaves the View untouched.
                    switch (v.getId()) {
                        case R.id.likeRoot:
                            countId = R.id.like;
                            imageId = R.id.likeImage;
                            info.setWonderful(1);
                            drawableId = R.drawable.like_already;
                            break;
                        case R.id.unlikeRoot:
                            countId = R.id.unLike;
                            imageId = R.id.unlikeImage;
                            info.setWonderful(-1);
                            drawableId = R.drawable.dislike_already;
                            isWonder = false;
                            break;
                    }

                    // completeFlag[0] marks a successful response and completeFlag[1] the end of
                    // the icon animation. Whichever finishes second posts the PostUpdateEvent, so
                    // listeners hear about the vote only after the server accepted it and the
                    // animation ended. Both callbacks run on the main thread, so the flags need no
                    // locking.
                    final boolean[] completeFlag = {false, false};
                    if (imageId > 0) {
                        Animation animation = AnimationLoader.loadScaleAnimation(v.getContext());
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                completeFlag[1] = true;
                                if (completeFlag[0]) {
                                    RxBus.getInstance().post(new PostUpdateEvent(post));
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        v.findViewById(imageId).startAnimation(animation);
                    }

                    // Final copies let the anonymous Subscriber read the ids chosen by the switch.
                    final int finalCountId = countId;
                    final int finalImageId = imageId;
                    final int finalDrawableId = drawableId;
                    final boolean finalIsWonder = isWonder;
                    ApiClientManager.getInstance().getCommunityService().wonderPost(post.get_id(), info)
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    CommonHelper.handleHttpError(e);
                                }

                                @Override
                                public void onNext(Object o) {
                                    handleLikeResponse((PostInfo) o);
                                }

                                public void handleLikeResponse(PostInfo respInfo) {
                                    Log.i("PostLike", respInfo.getStatus() + "");
                                    // Success is judged by the body's status code 200. Any other
                                    // code shows the server message in a short Snackbar (duration
                                    // -1 is LENGTH_SHORT).
                                    if (respInfo.getStatusCode() == 200) {
                                        if (finalCountId != -1) {
                                            final TextView textView = (TextView) v.findViewById(finalCountId);
                                            ImageView imageView = (ImageView) v.findViewById(finalImageId);
                                            imageView.setImageResource(finalDrawableId);
                                            //已点赞
                                            post.setCanWonder(false);
                                            // The new count is the displayed count plus one: a
                                            // label reading "12" becomes 13, and that value is
                                            // stored on the post as its wonderful or unWonderful
                                            // count. The label must hold a plain integer, or
                                            // parsing throws.
                                            int countNum = Integer.valueOf(textView.getText().toString()) + 1;
                                            textView.setText(countNum + "");
                                            if (finalIsWonder) {
                                                post.setWonderful(countNum);
                                                post.setMyWonder(1);
                                            } else {
                                                post.setUnWonderful(countNum);
                                                post.setMyWonder(-1);
                                            }
                                            completeFlag[0] = true;
                                            // When no animation was started (finalImageId not
                                            // positive), the event is posted straight away instead
                                            // of waiting for onAnimationEnd.
                                            if (completeFlag[1] || finalImageId <= 0) {
                                                //更新数据
                                                RxBus.getInstance().post(new PostUpdateEvent(post));
                                            }
                                        }
                                    } else {
                                        Snackbar.make(v, respInfo.getMessage(), -1).show();
                                    }
                                }
                            });

                }
            } else {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
            }
        }
    }
}

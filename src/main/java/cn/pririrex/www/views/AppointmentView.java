/*
 * Toggle button that books or cancels a reminder for a live match, with its layout and look driven
 * by custom XML attributes. Before each request is sent, the model's mark flag is flipped and a
 * MarkChangedEvent posted; both are reverted with a toast if the server does not confirm. Only on
 * confirmation is the preference entry written or removed, a LiveMatchEvent posted and the button
 * redrawn. The local booked flag, set only by showBooked and showUnbooked, decides what the next
 * click does. setMatchInfo must be called before the first click, because both request paths
 * dereference matchInfo.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.ApiClientManager;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AppointmentResult;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.events.LiveMatchEvent;
import cn.pririrex.www.events.MarkChangedEvent;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.PrefsUtils;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;

public class AppointmentView extends RelativeLayout {
    private TextView textView;
    private ImageView imageView;
    private int layoutRes;
    private int textViewRes;
    private int imageViewRes;
    private String unbookedText;
    private String bookedText;
    private int unbookedImageRes;
    private int bookedImageRes;
    private int backgroundRes;
    private int bookedBackgroundRes;
    /**
     * Mirrors what the view currently shows, not the model's mark, which changes as soon as a
     * request starts.
     */
    private boolean booked = false;
    private LiveMatchInfo matchInfo;

    public AppointmentView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public AppointmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public AppointmentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Indexes into R.styleable.AppointmentView
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppointmentView);
        // Each id defaults to 0 when its attribute is absent, and the show methods treat 0 as not
        // given.
        layoutRes = a.getResourceId(R.styleable.AppointmentView_appointmentLayout, 0);
        textViewRes = a.getResourceId(R.styleable.AppointmentView_appointmentTextView, 0);
        imageViewRes = a.getResourceId(R.styleable.AppointmentView_appointmentImageView, 0);
        unbookedText = a.getString(R.styleable.AppointmentView_unbookedText);
        bookedText = a.getString(R.styleable.AppointmentView_bookedText);
        unbookedImageRes = a.getResourceId(R.styleable.AppointmentView_unbookedImage, 0);
        bookedImageRes = a.getResourceId(R.styleable.AppointmentView_bookedImage, 0);
        backgroundRes = a.getResourceId(R.styleable.AppointmentView_unbookedBackground, 0);
        bookedBackgroundRes = a.getResourceId(R.styleable.AppointmentView_bookedBackground, 0);

        // Without a layout attribute nothing is inflated and no click listener is set; textView
        // and imageView stay null, so the view shows nothing of its own.
        if (layoutRes != 0) {
            View rootView = LayoutInflater.from(context)
                    .inflate(layoutRes, this, true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Booking is offered only when notifications are enabled; otherwise the
                    // settings dialog opens and no request is sent. Cancelling skips that check.
                    if (booked) {
                        cancelAppointment(matchInfo);
                    } else if (!CommonUtils.areNotificationsEnabled()) {
                        CommonHelper.showNotificationSettingsDialog(context);
                    } else {
                        makeAppointment(matchInfo);
                    }

                }
            });
            if (textViewRes != 0) {
                textView = (TextView) rootView.findViewById(textViewRes);
            }
            if (imageViewRes != 0) {
                imageView = (ImageView) rootView.findViewById(imageViewRes);
            }
            // Starts in the unbooked look; setMatchInfo later switches it to the model's state.
            showUnbooked();
        }

        // Returns the TypedArray for reuse; every value needed has already been copied into
        // fields.
        a.recycle();
    }

    private void cancelAppointment(final LiveMatchInfo matchInfo) {
        JsonObject params = new JsonObject();
        params.addProperty("imei", CommonUtils.getDeviceId2(MyApplication.context));
        params.addProperty("remove", "true");
        // The model shows unbooked and subscribers are told before the server answers; showFailure
        // restores the mark if the request does not succeed.
        matchInfo.getModel().setMark(false);
        EventBus.getDefault().post(new MarkChangedEvent());
        // observeOn delivers onNext and onError on the Android main thread, which the view and
        // toast updates need.
        ApiClientManager.getInstance().getLiveApiService()
                .postTypedBookmark(matchInfo.getType(), matchInfo.getModel().getMatchId(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new cn.pririrex.www.utils.SimpleSubscriber<AppointmentResult>() {
                    @Override
                    public void onNext(AppointmentResult deleteAppointmentResult) {
                        handleResult(deleteAppointmentResult);
                    }

                    public void handleResult(AppointmentResult deleteAppointmentResult) {
                        // Only ok == 1 counts as success; any other code is handled like a
                        // transport error.
                        switch (deleteAppointmentResult.getOk()) {
                            case 1:
                                // Drops the local record of the booking under the same key that
                                // makeAppointment wrote.
                                PrefsUtils.remove(MyApplication.context, buildMatchKey(matchInfo));

                                LiveMatchEvent liveMatchEvent = new LiveMatchEvent();
                                liveMatchEvent.setMatchInfo(matchInfo);
                                EventBus.getDefault().post(liveMatchEvent);
                                showUnbooked();

                                break;
                            default:
                                showFailure();
                                break;
                        }
                    }

                    // Reverses the change made before the request and re-posts MarkChangedEvent so
                    // subscribers see the restored mark; the button itself was never changed.
                    private void showFailure() {
                        matchInfo.getModel().setMark(true);
                        EventBus.getDefault().post(new MarkChangedEvent());
                        ToastUtils.show(MyApplication.context, "取消失败");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        showFailure();
                    }
                });

    }

    private void makeAppointment(final LiveMatchInfo matchInfo) {
        JsonObject params = new JsonObject();
        params.addProperty("imei", CommonUtils.getDeviceId2(MyApplication.context));
        params.addProperty("remove", "false");
        matchInfo.getModel().setMark(true);
        EventBus.getDefault().post(new MarkChangedEvent());
        ApiClientManager.getInstance().getLiveApiService()
                .postTypedBookmark(matchInfo.getType(), matchInfo.getModel().getMatchId(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new cn.pririrex.www.utils.SimpleSubscriber<AppointmentResult>() {
                    @Override
                    public void onNext(AppointmentResult result) {
                        handleResult(result);
                    }

                    public void handleResult(AppointmentResult result) {
                        switch (result.getOk()) {
                            case 1:
                                // Records the booking locally, keyed by buildMatchKey, with the
                                // match id as the value; cancelAppointment removes the same key.
                                PrefsUtils.putString(MyApplication.context, buildMatchKey(matchInfo), matchInfo.getModel().getMatchId());
                                LiveMatchEvent liveMatchEvent = new LiveMatchEvent();
                                liveMatchEvent.setMatchInfo(matchInfo);
                                EventBus.getDefault().post(liveMatchEvent);
                                showBooked();
                                break;
                            default:
                                showFailure();
                                break;
                        }
                    }

                    // Mirror of the cancel path: the mark goes back to false, and a toast reports
                    // the failed booking.
                    private void showFailure() {
                        matchInfo.getModel().setMark(false);
                        EventBus.getDefault().post(new MarkChangedEvent());
                        ToastUtils.show(MyApplication.context, "预约失败");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        showFailure();
                    }
                });
    }

    @NonNull
    private String buildMatchKey(LiveMatchInfo matchInfo) {
        if (matchInfo == null || matchInfo.getModel() == null)
            return "";
        else
            return matchInfo.getModel().getMatchId() + matchInfo.getType();
    }

    private void showUnbooked() {
        booked = false;
        if (backgroundRes > 0) {
            setBackgroundResource(backgroundRes);
        }
        if (textView != null && unbookedText != null) {
            // Unbooked text is grey and booked text is white; the color is only set together with
            // the text.
            textView.setTextColor(getResources().getColor(R.color.textGrey));
            textView.setText(unbookedText);
        }
        if (imageView != null && unbookedImageRes > 0) {
            imageView.setImageResource(unbookedImageRes);
        }
    }

    private void showBooked() {
        booked = true;
        if (backgroundRes > 0) {
            setBackgroundResource(bookedBackgroundRes);
        }
        if (textView != null && bookedText != null) {
            textView.setTextColor(getResources().getColor(R.color.White));
            textView.setText(bookedText);
        }
        if (imageView != null && bookedImageRes > 0) {
            imageView.setImageResource(bookedImageRes);
        }
    }

    /**
     * Syncs both the look and the booked flag to the model's mark; matchInfo and its model must be
     * non-null.
     */
    public void setMatchInfo(LiveMatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        if (matchInfo.getModel().isMark()) {
            showBooked();
        } else {
            showUnbooked();
        }
    }
}

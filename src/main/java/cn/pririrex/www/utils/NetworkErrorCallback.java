/*
 * AQuery callback that runs the normal AjaxCallback handling first. Then, for transform, auth or
 * network failures, it records that the network is unavailable and shows the network-error toast.
 */
package cn.pririrex.www.utils;

import android.content.Context;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;

public class NetworkErrorCallback<T> extends AjaxCallback<T> {

    private Context context;
    /**
     * Starts true and is only ever set to false here, so one failed request leaves it false for
     * the life of this callback object.
     */
    protected boolean networkAvailable = true;

    public NetworkErrorCallback(Context context) {
        this.context = context;
    }

    @Override
    public void callback(String url, T object, AjaxStatus status) {

        super.callback(url, object, status);
        switch (status.getCode()) {
            case AjaxStatus.TRANSFORM_ERROR:
            case AjaxStatus.AUTH_ERROR:
            case AjaxStatus.NETWORK_ERROR:
                // request failed: mark the network as unavailable
                networkAvailable = false;
                ToastUtils.show(context, context.getString(R.string.networkError));
                break;
            default:
                break;
        }
    }
}

/*
 * Sorts each Retrofit outcome into three hooks: onSuccess for a body in a 2xx reply, onError for
 * any other reply, and onFailure when no reply came. Subclasses override only the hooks they need.
 */
package cn.pririrex.www.utils;

import org.json.JSONObject;

import cn.pririrex.www.application.MyApplication;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that sorts the outcome into three hooks: onSuccess (a 2xx reply with a
 * body), onError (any other reply: shows the answer's message) and onFailure (no reply: network
 * error, bad body ...).
 */
public class ResponseCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A 2xx reply with no body, such as 204, goes to onError and not onSuccess.
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response);
        } else {
            onError(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The default only prints the error and shows the user nothing. Subclasses that need a
        // message must override this.
        t.printStackTrace();
    }

    protected void onSuccess(Response<T> response) {
    }

    protected void onError(Response<T> response) {
        try {
            // Expects an error body like {"message": "..."}. A missing errorBody, a body that is
            // not JSON or one without "message" throws, and the catch below drops the error with
            // no toast.
            ToastUtils.show(MyApplication.context, new JSONObject(response.errorBody().string()).getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

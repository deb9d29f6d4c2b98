/*
 * Requests an advert from the settings service using the app's name, its channel and a fixed
 * position key. On success it binds the bottom button's text, makes the button and the advert
 * layout open the advert link in the in-app browser, and then hands the response body to the
 * caller's callback.
 */
package cn.pririrex.www.utils;

import android.content.Intent;
import android.view.View;

import app.net.ApiClientManager;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AdvertInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;

import retrofit2.Response;

public class AdvertLoader {
    public static void showAdvert(final AQuery query, final AdvertCallback callback) {

        ApiClientManager.getInstance()
            .getSettingService()
            .getAdvertBySyn(MyApplication.appName, MyApplication.appChannel,
                "kaijiangxiangqing").enqueue(new ResponseCallback<AdvertInfo>() {

            @Override
            protected void onSuccess(final Response<AdvertInfo> response) {
                super.onSuccess(response);

                // One listener serves both views, so the button and the whole advert layout open
                // the same link, read from the captured response when clicked.
                View.OnClickListener listener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        query.getContext().startActivity(new Intent(query.getContext(), BrowserWebviewActivity.class)
                                .putExtra("webview_params", response.body().getContent().getLink()));
                    }
                };
                query.id(R.id.bottomThree).text(response.body().getContent().getBtnText()).clicked(listener);
                query.id(R.id.layout_advert).clicked(listener);

                // The callback is reached only from onSuccess, after both views have been bound.
                callback.onAdvertLoaded(response.body());
            }
        });
    }

    public interface AdvertCallback {
        void onAdvertLoaded(AdvertInfo info);
    }
}

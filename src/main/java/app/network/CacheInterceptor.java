/*
 * Adjusts each OkHttp request and response for offline use. With no network, the request is forced
 * to be answered from the cache. Every response then gets a Cache-Control header chosen by
 * connectivity, which is checked again after the call returns.
 */
package app.network;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.utils.CommonUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder().build();
        // With no connection, FORCE_CACHE makes OkHttp answer only from its cache, giving a 504
        // response when nothing is cached.
        if (!CommonUtils.isNetworkAvailable(MyApplication.context)) {
            request = request.newBuilder().cacheControl(okhttp3.CacheControl.FORCE_CACHE).url(request.url()).build();
        }
        Response response = chain.proceed(request);

        if (CommonUtils.isNetworkAvailable(MyApplication.context)) {
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + 10 * 60)
                    .build();
        } else {
            // When offline, cached copies up to 60 * 60 = 3600 seconds stale are accepted.
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60)
                    .build();
        }

        return response;
    }

}

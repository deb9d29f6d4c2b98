/*
 * Stamps every outgoing OkHttp request with the User-Agent given at construction and a Cookie
 * header built by CommonHelper from the stored Context.
 */
package app.network;

import android.content.Context;

import java.io.IOException;

import cn.pririrex.www.utils.CommonHelper;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class HeaderInterceptor implements Interceptor {
    private final String userAgent;

    private Context context = null;

    public HeaderInterceptor(String userAgent, Context context) {
        this.userAgent = userAgent;
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        String param = CommonHelper.getRequestParamString(context);

        // header() replaces any existing User-Agent, while addHeader() appends, so a Cookie
        // already on the request is kept alongside this one.
        Request newRequest = chain.request().newBuilder()
                .header("User-Agent", userAgent).addHeader( "Cookie", param)
                .build();
        return chain.proceed(newRequest);
    }
}

/*
 * Re-sends each request with an added host header taken from the host of its own URL. The URL is
 * rebuilt from its string form and otherwise left as it is.
 */
package app.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class HostInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder reqBuilder = chain.request().newBuilder();
        //获取request的创建者builder
        HttpUrl httpUrl = reqBuilder.build().url();
        reqBuilder.url(httpUrl.toString());

        // addHeader appends rather than replaces, so an existing Host value stays on the request.
        reqBuilder.addHeader("host", httpUrl.host());

        Request request = reqBuilder.build();
        return chain.proceed(request);
    }
}

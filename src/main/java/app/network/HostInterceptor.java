package app.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.aa;
import okhttp3.ac;
import okhttp3.v;

public class HostInterceptor implements v {

    @Override
    public ac a(a_2 chain) throws IOException {
        aa.a_2 reqBuilder = chain.a().f();
        //获取request的创建者builder
        HttpUrl httpUrl = reqBuilder.d().a();
        // The URL is read from a built copy and set again as a string, then a header named "host"
        // is set from that same URL.
        reqBuilder.a(httpUrl.toString());

        reqBuilder.b("host", httpUrl.i());

        aa request = reqBuilder.d();
        return chain.a(request);
    }
}

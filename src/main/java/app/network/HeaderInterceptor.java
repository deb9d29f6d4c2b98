package app.network;

import android.content.Context;

import java.io.IOException;

import cn.pririrex.www.utils.CommonHelper;
import okhttp3.aa;
import okhttp3.ac;
import okhttp3.v;

public class HeaderInterceptor implements v {
    private final String userAgent;

    private Context context = null;

    public HeaderInterceptor(String userAgent, Context context) {
        this.userAgent = userAgent;
        this.context = context;
    }

    @Override
    public ac a(a_2 chain) throws IOException {

        // The parameter string is rebuilt from the context for each request and sent as Cookie
        // beside the fixed User-Agent.
        String param = CommonHelper.getRequestParamString(context);

        aa newRequest = chain.a().f()
                .a("User-Agent", userAgent).b( "Cookie", param)
                .d();
        return chain.a(newRequest);
    }
}

package app.network;

import cn.pririrex.www.application.MyApplication;

import java.io.IOException;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.v;

/**
 * Rewrites the Cache-Control header on every response, based on whether the network is reachable.
 */
public class CacheInterceptor implements v {

    @Override
    public ac a(a_2 chain) throws IOException {
        aa request = chain.a().f().d();
        if (!NetworkUtils.isConnected(MyApplication.context)) {
            request = request.f().a(okhttp3.d.b).a(request.a()).d();
        }
        ac response = chain.a(request);

        // Connectivity is checked again after the call. Online responses get max-age=600 (10 * 60
        // seconds); offline ones get only-if-cached with max-stale=3600 (60 * 60).
        if (NetworkUtils.isConnected(MyApplication.context)) {
            response.i()
                    .b("Pragma")
                    .a("Cache-Control", "public, max-age=" + 10 * 60)
                    .a();
        } else {
            response.i()
                    .b("Pragma")
                    .a("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60)
                    .a();
        }

        return response;
    }

}

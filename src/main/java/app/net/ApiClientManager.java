/*
 * Lazily builds Retrofit service proxies for the app's backends and hands them out through the
 * getInstance singleton. A public getter calls its private Retrofit getter. On first use that
 * getter goes through createRetrofit and buildRetrofit, which takes the one shared OkHttpClient
 * from getOkHttpClient, and the public getter then calls create for the requested interface.
 * Because every Retrofit uses that client, all backends share one disk cache and the same two
 * interceptors. Some backends serve more than one interface, for example the community Retrofit
 * backs both ApiService and CircleApi. MyApplication.context must be set before the first service
 * is requested, because building the client reads its cache directory.
 */
package app.net;

import android.support.annotation.NonNull;

import app.network.CacheInterceptor;
import app.network.HeaderInterceptor;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AppConfig;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class ApiClientManager {
    /**
     * Volatile so that the double-checked locking in getInstance cannot hand another thread a
     * reference to a half-built instance.
     */
    private static volatile ApiClientManager instance;

    /**
     * Built once by getOkHttpClient and passed to every Retrofit below; stays null until the first
     * service or client request.
     */
    private OkHttpClient okHttpClient;

    /**
     * Each Retrofit stays null until its private getter first runs, then is reused for every later
     * service on that backend.
     */
    private Retrofit communityRetrofit;
    private Retrofit commentRetrofit;
    private Retrofit userRetrofit;
    private Retrofit tesRetrofit;
    private Retrofit dfRetrofit;
    private Retrofit settingRetrofit;
    private Retrofit authRetrofit;
    private Retrofit grounderRetrofit;
    private Retrofit liveRetrofit;
    /**
     * Built from the same liveBaseUrl as liveRetrofit but kept as a separate instance, used only
     * for QaApi.
     */
    private Retrofit liveRetrofitAlt;
    private Retrofit pushRetrofit;
    private Retrofit payRetrofit;
    private Retrofit arsRetrofit;
    private Retrofit cmsRetrofit;
    private Retrofit darenRetrofit;
    private Retrofit sportRetrofit;
    private Retrofit debugRetrofit;
    private Retrofit statRetrofit;


    /**
     * Retrofit requires a base URL ending in "/" and resolves each endpoint's relative path
     * against it, so "index/digit" on communityBaseUrl becomes AppConfig.COMMUNITY +
     * "/api/index/digit". This one backs userRetrofit.
     */
    private final String dcBaseUrl = AppConfig.DC + "/api/";
    private final String communityBaseUrl = AppConfig.COMMUNITY + "/api/";
    private final String commentBaseUrl = AppConfig.COMMENT + "/api/";
    private final String tesBaseUrl = "https://tes.lottery.example/";
    private final String dfBaseUrl = AppConfig.DF + "/api/";
    private final String settingBaseUrl = AppConfig.SETTING + "/api/";
    private final String authBaseUrl = AppConfig.AUTH + "/api/";
    private final String liveBaseUrl = AppConfig.LIVE_API + "/api/";
    /**
     * Only "/" is appended, so push endpoints resolve at the host root rather than under /api/.
     */
    private final String pushBaseUrl = AppConfig.PUSH + "/";
    private final String payBaseUrl = AppConfig.PAY + "/api/";
    private final String grounderBaseUrl = AppConfig.GROUNDER + "/api/";
    private final String arsBaseUrl = AppConfig.ARS + "/api/";
    private final String cmsBaseUrl = AppConfig.CMS + "/api/";
    /**
     * Uses the "/outer/" prefix instead of "/api/".
     */
    private final String darenBaseUrl = AppConfig.DAREN + "/outer/";
    private final String sportBaseUrl = AppConfig.SPORT + "/api/";
    private final String debugBaseUrl = "https://debug.lottery.example/";
    /**
     * Nothing is appended, so AppConfig.STAT itself must end in "/" or Retrofit rejects it when
     * getStatRetrofit first builds.
     */
    private final String statBaseUrl = AppConfig.STAT;

    public ApiClientManager() {
    }

    /**
     * The first check skips the lock once an instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each building one.
     */
    public static ApiClientManager getInstance() {
        if (instance == null) {
            synchronized (ApiClientManager.class) {
                if (instance == null) {
                    instance = new ApiClientManager();
                }
            }
        }

        return instance;
    }

    private Retrofit createRetrofit(String baseUrl) {
        return buildRetrofit(baseUrl);
    }

    @NonNull
    private Retrofit buildRetrofit(String baseUrl) {
        // The Gson converter maps request bodies and responses. The RxJava adapter makes each
        // returned rx.Observable subscribe on Schedulers.io() by default, while methods returning
        // Call are run by the caller.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(getOkHttpClient())
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        // Lazy build means the client and its cache directory are not created until the first
        // Retrofit or direct caller needs them.
        if (okHttpClient == null) {
            File cacheFile = new File(MyApplication.context.getCacheDir(), "lotteryCache");
            // Disk cache capped at 50 MiB (50 × 1024 × 1024 bytes), stored in "lotteryCache" under
            // the app cache directory.
            Cache cache = new Cache(cacheFile, 50 * 1024 * 1024);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The network interceptor runs only for requests that reach the network, after the
            // cache. The application interceptor runs once per call, before the cache is
            // consulted.
            builder.cache(cache)
                    .addNetworkInterceptor(new HeaderInterceptor("gzip", MyApplication.context))
                    .addInterceptor(new CacheInterceptor());
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * Retrofit.create returns a fresh proxy on each call, but the underlying Retrofit and client
     * are reused.
     */
    public ApiService getCommunityService() {
        return getCommunityRetrofit().create(ApiService.class);
    }

    private Retrofit getCommunityRetrofit() {
        if (communityRetrofit == null) {
            communityRetrofit = createRetrofit(communityBaseUrl);
        }
        return communityRetrofit;
    }

    /**
     * Same Retrofit and base URL as getCommunityService; only the interface differs.
     */
    public CircleApi getCommunityExtraService() {
        return getCommunityRetrofit().create(CircleApi.class);
    }

    public ApiService getCommentService() {
        return getCommentRetrofit().create(ApiService.class);
    }

    private Retrofit getCommentRetrofit() {
        if (commentRetrofit == null) {
            commentRetrofit = createRetrofit(commentBaseUrl);
        }
        return commentRetrofit;
    }

    public ApiService getUserService() {
        return getUserRetrofit().create(ApiService.class);
    }

    private Retrofit getUserRetrofit() {
        if (userRetrofit == null) {
            userRetrofit = createRetrofit(dcBaseUrl);
        }
        return userRetrofit;
    }

    public ApiService getTesService() {
        return getTesRetrofit().create(ApiService.class);
    }

    private Retrofit getTesRetrofit() {
        if (tesRetrofit == null) {
            tesRetrofit = createRetrofit(tesBaseUrl);
        }
        return tesRetrofit;
    }

    public ApiService getDfService() {
        return getDfRetrofit().create(ApiService.class);
    }

    private Retrofit getDfRetrofit() {
        if (dfRetrofit == null) {
            dfRetrofit = createRetrofit(dfBaseUrl);
        }
        return dfRetrofit;
    }

    public AdvertApi getSettingService() {
        return getSettingRetrofit().create(AdvertApi.class);
    }

    private Retrofit getSettingRetrofit() {
        if (settingRetrofit == null) {
            settingRetrofit = createRetrofit(settingBaseUrl);
        }
        return settingRetrofit;
    }

    public AccountApi getAuthService() {
        return getAuthRetrofit().create(AccountApi.class);
    }

    private Retrofit getAuthRetrofit() {
        if (authRetrofit == null) {
            authRetrofit = createRetrofit(authBaseUrl);
        }
        return authRetrofit;
    }

    public ApiService getGrounderService() {
        return getGrounderRetrofit().create(ApiService.class);
    }

    private Retrofit getGrounderRetrofit() {
        if (grounderRetrofit == null) {
            grounderRetrofit = createRetrofit(grounderBaseUrl);
        }
        return grounderRetrofit;
    }

    public ApiService getLiveApiService() {
        return getLiveRetrofit().create(ApiService.class);
    }

    private Retrofit getLiveRetrofit() {
        if (liveRetrofit == null) {
            liveRetrofit = createRetrofit(liveBaseUrl);
        }
        return liveRetrofit;
    }

    /**
     * Shares the live Retrofit with getLiveApiService.
     */
    public MatchApi getLiveSubService() {
        return getLiveRetrofit().create(MatchApi.class);
    }

    /**
     * Same MatchApi interface as getLiveSubService, but sent to the fixed debug host.
     */
    public MatchApi getDebugSubService() {
        return getDebugRetrofit().create(MatchApi.class);
    }

    private Retrofit getDebugRetrofit() {
        if (debugRetrofit == null) {
            debugRetrofit = createRetrofit(debugBaseUrl);
        }
        return debugRetrofit;
    }

    public PushApi getPushService() {
        return getPushRetrofit().create(PushApi.class);
    }

    private Retrofit getPushRetrofit() {
        if (pushRetrofit == null) {
            pushRetrofit = createRetrofit(pushBaseUrl);
        }
        return pushRetrofit;
    }

    public WalletApi getPayService() {
        return getPayRetrofit().create(WalletApi.class);
    }

    private Retrofit getPayRetrofit() {
        if (payRetrofit == null) {
            payRetrofit = createRetrofit(payBaseUrl);
        }
        return payRetrofit;
    }

    /**
     * Reuses the grounder Retrofit that getGrounderService builds, so both interfaces resolve
     * against grounderBaseUrl.
     */
    public ExplorerApi getGrounderExtraService() {
        return getGrounderRetrofit().create(ExplorerApi.class);
    }

    public CircleManagerApi getUserExtraService() {
        return getUserRetrofit().create(CircleManagerApi.class);
    }

    public NoticeApi getCommentExtraService() {
        return getCommentRetrofit().create(NoticeApi.class);
    }

    public RecommendApi getArsService() {
        return getArsRetrofit().create(RecommendApi.class);
    }

    private Retrofit getArsRetrofit() {
        if (arsRetrofit == null) {
            arsRetrofit = createRetrofit(arsBaseUrl);
        }
        return arsRetrofit;
    }

    public HomeApi getCmsService() {
        return getCmsRetrofit().create(HomeApi.class);
    }

    private Retrofit getCmsRetrofit() {
        if (cmsRetrofit == null) {
            cmsRetrofit = createRetrofit(cmsBaseUrl);
        }
        return cmsRetrofit;
    }

    public DarenApi getDarenService() {
        return getDarenRetrofit().create(DarenApi.class);
    }

    private Retrofit getDarenRetrofit() {
        if (darenRetrofit == null) {
            darenRetrofit = createRetrofit(darenBaseUrl);
        }
        return darenRetrofit;
    }

    public SportsDataApi getSportService() {
        return getSportRetrofit().create(SportsDataApi.class);
    }

    private Retrofit getSportRetrofit() {
        if (sportRetrofit == null) {
            sportRetrofit = createRetrofit(sportBaseUrl);
        }
        return sportRetrofit;
    }

    public QaApi getLiveAltService() {
        return getLiveRetrofitAlt().create(QaApi.class);
    }

    private Retrofit getLiveRetrofitAlt() {
        if (liveRetrofitAlt == null) {
            liveRetrofitAlt = createRetrofit(liveBaseUrl);
        }
        return liveRetrofitAlt;
    }

    public VerifyApi getStatService() {
        return getStatRetrofit().create(VerifyApi.class);
    }

    private Retrofit getStatRetrofit() {
        if (statRetrofit == null) {
            statRetrofit = createRetrofit(statBaseUrl);
        }
        return statRetrofit;
    }

}

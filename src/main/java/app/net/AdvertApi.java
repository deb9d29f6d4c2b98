/*
 * Declares the Retrofit endpoints that fetch adverts by app, channel or space, plus ad item types,
 * per-channel settings checks and the startup splash configuration. Each method returns a Call run
 * once by its caller.
 */
package app.net;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.CheckInfo;
import cn.pririrex.www.entities.ItemType;
import cn.pririrex.www.entities.SplashConfig;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AdvertApi {

    @GET("advert/{appName}/{channel}/{space}")
    Call<AdvertInfo> getAdvertBySyn(@Path("appName") String appName,
                              @Path("channel") String channel,
                              @Path("space") String space);

    @POST("advert/space/{space}")
    Call<AdvertInfo> getAdvertBySpaceBySyn(@Path("space") String space);

    @POST("advert/space/{space}/list")
    Call<AdvertInfo> getAdverts(@Path("space") String space);

    /**
     * The map goes to the converter as a JSON object whose values are string arrays; Retrofit
     * itself does not inspect its keys.
     */
    @POST("v2/advert/query")
    Call<AdvertInfo> getAdvertByMapBySyn(@Body HashMap<String, String[]> params);

    @GET("sdk/space/{space}/application/{application}")
    Call<ItemType> getAdItemSyn(@Path("space") String space, @Path("application") String application);

    @GET("app/{appName}/settings/android/{channelId}")
    Call<CheckInfo> getCheckInfo(@Path("appName") String appName, @Path("channelId") String channelId);

    @GET("startup/application/{app}")
    Call<SplashConfig> getSplashConfig(@Path("app") String app);
}

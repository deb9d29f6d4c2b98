/*
 * Declares the Retrofit endpoints for recommended news, hot articles and video lists, and for the
 * start tab of a visitor device.
 */
package app.net;

import cn.pririrex.www.entities.OkResult;
import cn.pririrex.www.entities.home.MainNewsListModel;
import cn.pririrex.www.entities.home.VideoListModel;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RecommendApi {
    @POST("v/2/recommend/list")
    Call<MainNewsListModel> getTopNewsList(@Body JsonObject body);

    /**
     * The reply is left as a raw JsonObject, so callers read its fields by name.
     */
    @GET("visitor/imei/{imei}/tags")
    Call<JsonObject> getStartTab(@Path("imei") String imei);

    /**
     * The JSON body is sent as the request, and the reply is parsed as an OkResult.
     */
    @POST("articles/hot")
    Call<OkResult> getHotArticles(@Body JsonObject body);

    @POST("video/list")
    Call<VideoListModel> getVideoList(@Body JsonObject body);
}

/*
 * Declares the Retrofit endpoints for live match data: the match situation, signal lists, live
 * match listings, pinned home items, score cards and live room info. Several paths begin with a
 * {type} segment, so the caller's type string picks the resource tree.
 */
package app.net;

import cn.pririrex.www.entities.ClientInfoResponse;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.MatchItem;
import cn.pririrex.www.entities.SignalInfo;
import cn.pririrex.www.entities.home.HomeListResponse;
import cn.pririrex.www.entities.home.LiveMatchModel;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MatchApi {
    /**
     * type fills the first path segment, so the full path depends on it; an empty type would yield
     * a path starting with a slash.
     */
    @GET("{type}/{id}/situation/V3")
    Call<LiveMatchModel> getLiveSituation(@Path("type") String type, @Path("id") String id);

    @GET("signals/type/{type}/key/{id}")
    Call<List<SignalInfo>> getSignalList(@Path("type") String type, @Path("id") String id);

    @GET("{type}/{id}/signals")
    Call<List<SignalInfo>> getSignals(@Path("type") String type, @Path("id") String id);

    @GET("digit/{type}/{id}/signals")
    Call<List<SignalInfo>> getDigitSignalList(@Path("type") String type, @Path("id") String id);

    @GET("live")
    Call<ClientInfoResponse> getLiveMatchesBySyn(@Query("networkStatus") String networkStatus);

    @GET("home/recommend/articles/tab/{tab}")
    Call<HomeListResponse> getPinnedItems(@Path("tab") String tab);

    /**
     * The fixed query in the path is kept and the JSON body is sent with it; the response is a
     * bare JSON array of MatchItem.
     */
    @POST("match/cards/status?made=code")
    Call<List<MatchItem>> getLiveScores(@Body JsonObject body);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    @GET("/api/room/type/other/key/{id}/info?made=code")
    rx.Observable<LiveMatchInfo> getLiveInfo(@Path("id") String id);
}

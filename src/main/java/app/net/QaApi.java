/*
 * Declares the Retrofit endpoints for the question-and-answer rooms: room lists and data,
 * bookmarks, invite info and codes, rankings and the entrance button.
 */
package app.net;

import cn.pririrex.www.entities.BookmarkResult;
import cn.pririrex.www.entities.dati.EntranceButtonInfo;
import cn.pririrex.www.entities.dati.InviteUserInfo;
import cn.pririrex.www.entities.dati.RankListInfo;
import cn.pririrex.www.entities.dati.ResultInfo;
import cn.pririrex.www.entities.dati.RoomBaseModel;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface QaApi {

    /**
     * The fixed query string in the path goes on every request from this method and from
     * getQaRoomData.
     */
    @GET("qa/home?made=code")
    Call<RoomBaseModel> getQaRooms();

    @GET("qa/room/{qaId}/base?made=code")
    Call<RoomBaseModel> getQaRoomData(@Path("qaId") String qaId);

    /**
     * This returns rx.Observable, so a matching call adapter must be registered.
     */
    @POST("bookmark/qa/{qaId}")
    rx.Observable<BookmarkResult> bookmark(@Path("qaId") String qaId, @Body JsonObject body);

    @POST("qa/mine")
    Call<InviteUserInfo> getInviteInfo();

    /**
     * The ResultInfo here is the one from the entities.dati package, not the account ResultInfo.
     */
    @FormUrlEncoded
    @POST("qa/revived")
    Call<ResultInfo> redeemInviteCode(@Field("code") String code);

    /**
     * Takes no arguments, so it always requests the same rank list.
     */
    @GET("qa/rank")
    Call<RankListInfo> getRankList();


    @GET("other/home/entrance/btn")
    Call<EntranceButtonInfo> getEntranceButton();
}

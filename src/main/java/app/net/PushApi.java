/*
 * Declares the Retrofit endpoints that read and update push settings, bind client info, link a
 * member and unlink, each keyed by the imei path segment.
 */
package app.net;

import cn.pririrex.www.entities.ClientInfoResponse;
import cn.pririrex.www.entities.Flags;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PushApi {
    @GET("pushConfig/imei/{imei}")
    Call<Flags> getPushFlags(@Path("imei") String imei);
    /**
     * This uses the same path as getPushFlags, but as a POST with flags sent as a form field.
     */
    @FormUrlEncoded
    @POST("pushConfig/imei/{imei}")
    Call<ClientInfoResponse> updatePushSwitch(@Path("imei") String imei, @Field("flags") int flags);

    @POST("pushBind/imei/{imei}")
    Call<ClientInfoResponse> uploadClientInfo(@Path("imei") String imei, @Body JsonObject body);

    /**
     * memberId is sent as a form field, while the device stays identified by the imei segment.
     */
    @FormUrlEncoded
    @POST("pushRelation/imei/{imei}")
    Call<ClientInfoResponse> reportDevice(@Path("imei") String imei, @Field("memberId") String memberId);

    /**
     * Takes only the path segment, so the request carries no caller-supplied body.
     */
    @POST("pushUnRelation/imei/{imei}")
    Call<ClientInfoResponse> unbindPush(@Path("imei") String imei);

}

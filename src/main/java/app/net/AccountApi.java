/*
 * Declares the account endpoints for a Retrofit client: assignment listing and completion,
 * registration, the login variants, third-party binding, verification codes, and profile, mobile
 * and password changes. Retrofit generates the implementation, so each method only describes one
 * HTTP request whose relative path resolves against the client's base URL. Most methods return a
 * Call, which runs once through execute or enqueue and must be cloned to retry. Request bodies are
 * Gson JsonObject trees that the caller fills and the registered converter serializes.
 */
package app.net;

import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.AssignmentFinishInfo;
import cn.pririrex.www.entities.AssignmentListInfo;
import cn.pririrex.www.entities.ResultInfo;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AccountApi {

    @GET("assignments")
    Call<AssignmentListInfo> getAssignments();

    @POST("assignments/{id}/finished")
    Call<AssignmentFinishInfo> completeAssignment(@Path("id") String assignmentId);

    /**
     * The boolean goes out as assignment_proxy=true or assignment_proxy=false. This returns rx.Observable
     * rather than Call, so the Retrofit instance needs a call adapter for that type.
     */
    @PUT("user")
    rx.Observable<AuthInfo> updateUser(@Body JsonObject body, @Query(value = "assignment_proxy") boolean proxy);

    /**
     * The third value fills one path segment, and the JsonObject body is sent as is, so the fields
     * it needs are the caller's to supply.
     */
    @POST("auth/{third}/login")
    rx.Observable<AuthInfo> loginWithThirdParty(@Path("third") String third, @Body JsonObject body);

    @POST("user/bind/{third}")
    rx.Observable<ResultInfo> bindThirdParty(@Path("third") String third, @Body JsonObject body);

    @POST("user/info")
    Call<AuthInfo> loginWithToken(@Body JsonObject body);

    @PUT("user/nickname")
    Call<ResultInfo> updateNickname(@Body JsonObject body, @Query(value = "assignment_proxy") boolean proxy);

    @POST("v2/verification/message/register")
    Call<ResultInfo> sendRegisterCode(@Body JsonObject body);    //发送注册验证码

    @POST("v2/verification/message/connected")
    Call<ResultInfo> sendBindPhoneCode(@Body JsonObject body);    //发送已注册验证码

    @POST("v2/verification/message/password")
    Call<ResultInfo> sendFindPasswordCode(@Body JsonObject body);    //发送修改密码验证码

    @POST("v2/auth/register")
    Call<AuthInfo> register(@Body JsonObject body);

    @POST("v2/auth/login/sms")
    Call<AuthInfo> loginWithMessageCode(@Body JsonObject body);

    @POST("v2/auth/login/password")
    Call<AuthInfo> loginWithPassword(@Body JsonObject body);

    @PUT("v2/auth/password")
    Call<ResultInfo> resetPassword(@Body JsonObject body);

    @PUT("user/mobile")
    Call<ResultInfo> updateMobile(@Body JsonObject body);

    @PUT("user/password")
    Call<ResultInfo> modifyPassword(@Body JsonObject body);

    /**
     * Unlike the other mobile and password updates, this one answers with an AuthInfo rather than
     * a ResultInfo.
     */
    @PUT("user/mobile/password")
    Call<AuthInfo> updateMobilePassword(@Body JsonObject body);

}

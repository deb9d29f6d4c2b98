/*
 * Declares the Retrofit endpoints for the circle feature: hot and per-type chat post lists with
 * id-based paging, joining a chat room, marking posts wonderful, reading a circle user's info, and
 * following or unfollowing. Each list comes as a first call and a next call keyed by the last
 * loaded id.
 */
package app.net;

import cn.pririrex.www.entities.ApiStatus;
import cn.pririrex.www.entities.ClientInfoResponse;
import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.entities.PostInfo;
import cn.pririrex.www.entities.circle.CircleHotInfo;
import cn.pririrex.www.entities.circle.CircleResponse;
import cn.pririrex.www.entities.circle.CircleTypesInfo;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CircleApi {

    @GET("chats/hot")
    Call<CircleResponse<CircleHotInfo>> getHotPosts();

    /**
     * Paging takes the id of the last item already loaded. The first page comes from
     * getHotPosts.
     */
    @GET("chats/hot/next/{id}")
    Call<CircleResponse<CircleHotInfo>> getMoreHotPosts(@Path("id") String id);

    /**
     * orderType travels as the s query parameter; a null value leaves the parameter off.
     */
    @GET("chats/chatType/{type}")
    Call<CircleResponse<CircleTypesInfo>> getChatTypePosts(@Path("type") int type, @Query("s") String orderType);

    /**
     * Pages within one chat type as getMoreHotPosts does for hot posts; pass the same type and s
     * value as the first page, or the next page may not continue the same ordering.
     */
    @GET("chats/chatType/{type}/next/{id}")
    Call<CircleResponse<CircleTypesInfo>> getMoreChatTypePosts(@Path("type") int type, @Path("id") String id, @Query("s") String orderType);

    /**
     * The boolean is written as assignment_proxy=true or false next to the JSON body.
     */
    @POST("chats")
    Call<ClientInfoResponse> applyJoinChatRoom(@Body JsonObject body, @Query(value = "assignment_proxy") boolean assignmentProxy);

    @PUT("posts/{postId}/wonderful")
    Call<PostInfo> setPostWonderful(@Path("postId") String postId, @Body PostInfo body);  //设置精彩内容

    @GET("users/{uid}/info")
    Call<CircleUserInfo> getUserInfo(@Path(value = "uid") String uid);    //获取圈子用户信息

    @PUT("users/interests/{uid}/cancel")
    Call<ApiStatus> unfollowUser(@Path(value = "uid") String uid);     //取消关注

    /**
     * This is the same path as unfollowUser without the trailing cancel segment.
     */
    @PUT("users/interests/{uid}")
    Call<ApiStatus> followUser(@Path(value = "uid") String uid);

}

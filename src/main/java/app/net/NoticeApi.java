/*
 * Declares the Retrofit endpoints for the message center: the user's comments and the replies to
 * them, each paged as a first and a next call, plus posting a comment as a form.
 */
package app.net;

import cn.pririrex.www.entities.CommentPostResponse;
import cn.pririrex.www.entities.messagecenter.CommentNoticeInfo;
import cn.pririrex.www.entities.messagecenter.ReplyListResponse;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NoticeApi {

    @POST("notice/comments/first")
    Call<CommentNoticeInfo> getMyComments(@Body JsonObject body);

    /**
     * The JSON body is sent again on every page, alongside the id of the last comment already
     * loaded.
     */
    @POST("notice/comments/next/{lastCommentId}")
    Call<CommentNoticeInfo> getMoreMyComments(@Body JsonObject body, @Path("lastCommentId") String lastCommentId);

    /**
     * Retrofit throws an IllegalArgumentException if the map, any key or any value is null; each
     * entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("comment")
    Call<CommentPostResponse> postComment(@FieldMap Map<String, String> params, @Query(value = "assignment_proxy") boolean assignmentProxy);

    @POST("notice/reply/first")
    Call<ReplyListResponse> getReplies(@Body JsonObject body);

    @POST("notice/reply/next/{lastCommentId}")
    Call<ReplyListResponse> getMoreReplies(@Body JsonObject body, @Path("lastCommentId") String lastCommentId);

}

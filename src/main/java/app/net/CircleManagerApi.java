/*
 * Declares a single GET that fetches circle message-manager info with a fixed query string.
 */
package app.net;

import cn.pririrex.www.entities.CircleMessageManagerInfo;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CircleManagerApi {
    @GET("users/detail?made=code")
    Call<CircleMessageManagerInfo> getMessageInfo();

}

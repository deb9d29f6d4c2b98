/*
 * Declares one Retrofit GET whose leading slash resolves it from the host root, with type, tmd5
 * and _ sent as query parameters.
 */
package app.net;

import cn.pririrex.www.entities.ClientInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VerifyApi {

    @GET("/id/20180911")
    Call<ClientInfoResponse> getVerify(@Query(value = "type") String type, @Query(value = "tmd5") String tmd5, @Query(value = "_") long timestamp);

}

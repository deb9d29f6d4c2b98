/*
 * Declares one Retrofit GET whose response is parsed as a generic wrapper around a DarenItemList.
 */
package app.net;

import cn.pririrex.www.entities.BaseDataModel4Daren;
import cn.pririrex.www.entities.discovery.DarenItemList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DarenApi {
    @GET("GetVipc3.action")
    Call<BaseDataModel4Daren<DarenItemList>> getDarenList();
}

/*
 * Declares one Retrofit GET that loads the discovery item list.
 */
package app.net;

import cn.pririrex.www.entities.discovery.DiscoveryItemList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ExplorerApi {
    @GET("vipc/explorer/v2")
    Call<DiscoveryItemList> getDiscovery();
}

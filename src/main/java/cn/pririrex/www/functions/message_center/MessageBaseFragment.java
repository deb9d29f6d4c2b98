/*
 * Shared base for the message-center list fragments, built on SwipeRefreshFragment with adapter
 * type T and paged response type K. It adds a divider to a vertical linear list. It stops paging
 * when the body is missing or shows no residue. Subclasses get a JSON body holding the signed-in
 * user's uid and token for their requests.
 */
package cn.pririrex.www.functions.message_center;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.entities.messagecenter.PagedMessageResponse;
import cn.pririrex.www.fragments.SwipeRefreshFragment;
import cn.pririrex.www.eventbus.UserManager;

import com.google.gson.JsonObject;

import retrofit2.Response;

public abstract class MessageBaseFragment<T extends MessageCenterBaseAdapter, K extends PagedMessageResponse> extends SwipeRefreshFragment<K, T> {

    @Override
    protected void loadContent(Bundle savedInstanceState) {
        super.loadContent(savedInstanceState);
        addDivider(1);
    }

    @Override public boolean hasMoreData(Response<K> response) {
        if (response.body() == null) return false;
        // Any positive residue allows one more load-more; zero or a negative value ends paging.
        return response.body().getResidue() > 0;
    }

    @Override public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    // Request body carrying the signed-in user's id and token
    protected JsonObject buildRequestParams() {
        final String uid = UserManager.getInstance().getUserAccount().get_id();
        String utk = UserManager.getInstance().getUserAccount().getToken();
        final JsonObject jObject = new JsonObject();
        jObject.addProperty("uid", uid);
        jObject.addProperty("utk", utk);
        return jObject;
    }
}

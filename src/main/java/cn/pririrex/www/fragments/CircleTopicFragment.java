/*
 * Lists the posts of one topic by giving the parent's paging hooks topic requests. The first page
 * and later pages after lastId both send the same JSON body, built from the activity intent's
 * "topic" extra.
 */
package cn.pririrex.www.fragments;

import app.net.ApiClientManager;
import cn.pririrex.www.entities.CirclePostListResult;

import com.google.gson.JsonObject;

import rx.Observable;

public class CircleTopicFragment extends CircleChatItemFragment {
    @Override
    protected Observable<CirclePostListResult> loadFirstPage(boolean refresh) {
        return ApiClientManager.getInstance().getCommunityService().getTopicPosts(buildTopicParams());
    }

    @Override
    protected Observable<CirclePostListResult> searchPosts(String lastId) {
        return ApiClientManager.getInstance().getCommunityService().getTopicPostsMore(lastId, buildTopicParams());
    }

    public JsonObject buildTopicParams() {
        JsonObject obj = new JsonObject();
        // When the fragment has no activity, the body is sent as an empty JSON object with no
        // topic property.
        if (getActivity() != null) {
            obj.addProperty("topic", getActivity().getIntent().getExtras().getString("topic"));
        }
        return obj;
    }

    @Override
    protected MyCirclePlanRecyclerViewAdapter createAdapter(CirclePostListResult result) {
        return new MyCirclePlanRecyclerViewAdapter(result.getList());
    }
}

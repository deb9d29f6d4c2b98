package cn.pririrex.www.functions.message_center;

import app.net.ApiClientManager;

import cn.pririrex.www.entities.messagecenter.MessageCenterReplyItemInfo;
import cn.pririrex.www.entities.messagecenter.ReplyListResponse;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Provides the replies tab of the message center. It creates an empty MessageCenterReplyAdapter,
 * builds first-page and load-more requests for replies to the user, and appends each response's
 * list to the adapter. Load-more sends the last loaded item's id as the cursor.
 */
public class MessageReplyFragment extends MessageBaseFragment {

    @Override public BaseMultiItemQuickAdapter createAdapter() {
        return newReplyAdapter();
    }

    public MessageCenterReplyAdapter newReplyAdapter() {
        List<MessageCenterReplyItemInfo> data = new ArrayList<>();
        return new MessageCenterReplyAdapter(data);
    }

    @Override public Call<ReplyListResponse> createRequest() {
        return ApiClientManager.getInstance().getCommentExtraService().getReplies(buildRequestParams());
    }

    @Override public Call<ReplyListResponse> createLoadMoreRequest() {
        // With an empty list, getLastId returns an empty string, which is sent as the cursor.
        return ApiClientManager.getInstance().getCommentExtraService().getMoreReplies(buildRequestParams(), ((MessageCenterReplyAdapter) adapter).getLastId());
    }

    /**
     * The body is cast to ReplyListResponse, which matches the call type returned by both request
     * builders.
     */
    @Override public void handleData(Response response, boolean clearPromise) {
        ((MessageCenterReplyAdapter) adapter).addData(((ReplyListResponse) response.body()).getList());
    }

}

package cn.pririrex.www.functions.message_center;

import app.net.ApiClientManager;

import cn.pririrex.www.entities.messagecenter.MessageCenterMyCommentItemInfo;
import cn.pririrex.www.entities.messagecenter.CommentNoticeInfo;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Provides the comments tab of the message center. It creates an empty
 * MessageCenterMyCommentAdapter, builds first-page and load-more requests for the user's comments,
 * and appends each response's list to the adapter. Load-more uses the id of the last loaded item
 * as its cursor.
 */
public class MessageCommentFagment extends MessageBaseFragment {

    @Override public BaseMultiItemQuickAdapter createAdapter() {
        return newCommentAdapter();
    }

    public MessageCenterMyCommentAdapter newCommentAdapter() {
        List<MessageCenterMyCommentItemInfo> data = new ArrayList<>();
        return new MessageCenterMyCommentAdapter(data);
    }

    @Override public Call<CommentNoticeInfo> createRequest() {
        return ApiClientManager.getInstance().getCommentExtraService().getMyComments(buildRequestParams());
    }

    @Override public Call<CommentNoticeInfo> createLoadMoreRequest() {
        // With an empty list, getLastId returns an empty string, which is sent as the cursor.
        return ApiClientManager.getInstance().getCommentExtraService().getMoreMyComments(buildRequestParams(), ((MessageCenterMyCommentAdapter) adapter).getLastId());
    }

    /**
     * The body is cast to CommentNoticeInfo, which matches the call type returned by both request
     * builders.
     */
    @Override public void handleData(Response response, boolean clearPromise) {
        ((MessageCenterMyCommentAdapter) adapter).addData(((CommentNoticeInfo) response.body()).getList());
    }

}

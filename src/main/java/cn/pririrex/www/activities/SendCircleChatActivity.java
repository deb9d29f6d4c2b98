package cn.pririrex.www.activities;

import android.databinding.ViewStubProxy;
import android.view.Menu;
import android.view.MenuItem;

import cn.pririrex.www.entities.BaseRequest;
import cn.pririrex.www.entities.ClientInfoResponse;
import cn.pririrex.www.events.CircleSentEvent;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.SendMainBinding;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Composes a chat post (send type 1) for the chat type given under "sendCircleType": text and at
 * most one topic.
 */
public class SendCircleChatActivity extends SendCircleBaseActivity {

    @Override
    protected String getTitleText() {
        return "发帖";
    }

    @Override
    protected int getSendType() {
        return 1;
    }

    @Override
    protected ViewStubProxy inflateStub(SendMainBinding binding) {
        return binding.sendCircleStub;
    }

    @Override
    protected com.androidquery.callback.AjaxCallback getQueryBuilder() {
        return null;
    }

    /**
     * Text is required and one post is sent at a time.
     */
    @Override
    protected boolean canSend() {
        return !isLoading() && contentEdit.getText().toString().trim().length() > 0;
    }

    /**
     * The post goes out through createRequestBody.
     */
    @Override
    protected JSONObject buildParams() {
        return null;
    }

    @Override
    protected BaseRequest createRequestBody() {
        ChatRequest request = new ChatRequest();
        request.chatType = getIntent().getIntExtra("sendCircleType", 0);
        request.content = contentEdit.getText().toString().trim();
        request.topic = getSelectedTopic();
        return request;
    }

    /**
     * The draft is dropped and the lists of the chat type reload.
     */
    @Override
    protected void onSubmitSuccess(Response<ClientInfoResponse> response) {
        draft = "";
        EventBus.getDefault().post(new CircleSentEvent());
        ToastUtils.show(this, "发送成功");
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_circle, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.send:
                if (canSend()) {
                    submit();
                } else if (!isLoading()) {
                    ToastUtils.show(this, "请输入内容");
                }
                return true;
            case android.R.id.home:
                confirmExit();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The body of a chat post.
     */
    static class ChatRequest extends BaseRequest {
        String type = "chat";
        int chatType;
        String content;
        String topic;
    }
}

/*
 * Lists a topic's comments with refresh and paging through SwipeRefreshActivity, and lets the user
 * post a comment or a reply. The topic id and starting count come from the intent; the count sits
 * in the toolbar title and rises on each successful post, which is also broadcast as a
 * CommentCountEvent. Lifting a finger on the bottom edit box opens the editor for a new comment,
 * while a CommentEvent from EventBus sets the reply target and opens it in reply mode. The first
 * page is fetched by topic, later pages from the adapter's last comment id.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.adapters.CommentsAdapter;
import cn.pririrex.www.entities.CommentListResponse;
import cn.pririrex.www.entities.CommentPostResponse;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.model.User;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.events.CommentCountEvent;
import cn.pririrex.www.events.CommentEvent;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshActivity;
import cn.pririrex.www.utils.BeanAssignmentToast;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class CommentPageActivity extends SwipeRefreshActivity {


    private EditText commentEdit;
    private FrameLayout maskLayout;
    private String topicId;
    /**
     * Kept as text from the intent; it must parse as an integer, since a successful post adds one
     * to it.
     */
    private String commentCount;
    /**
     * Reply target, filled from the latest CommentEvent and read only when the editor opens in
     * reply mode.
     */
    private String replyNickname;
    private String replyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_page;
    }

    @Override
    public BaseMultiItemQuickAdapter createAdapter() {
        return buildAdapter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        maskLayout=(FrameLayout) findViewById(R.id.mask);

        // Intent extras must be present; "topic_id" drives every list request and each post.
        topicId=getIntent().getExtras().getString("topic_id");
        commentCount=getIntent().getExtras().getString("comment_count");
        commentEdit = ((EditText) findViewById(R.id.commentActionBarEdt));
        commentEdit.setOnTouchListener(touchListener);
        query.id(R.id.commentActionBarVoteBtn).visibility(View.GONE);
        query.id(R.id.commentActionBarShareBtn).visibility(View.GONE);

        // The title is the comment label followed by the count in parentheses, e.g. count "12"
        // gives label + "(12)".
        setupToolbar(getString(R.string.comment)+"("+commentCount+")", null, 0, true, R.id.commentPageRoot);

        // Registered so onEventMainThread receives events; unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Opens a bottom popup editor; isReply adds the reply hint and sends replyId, so replyId and
     * replyNickname must already be set. Guests still see the editor, with a login link added.
     */
    public void showCommentDialog(final boolean isReply) {

        final LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.comment_dialog, null);

        final PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.alphaAnimation);

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.toggleKeyboard(false, commentEdit);
                maskLayout.setVisibility(View.GONE);
            }
        });
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popup.showAtLocation((View) findViewById(R.id.commentPageRoot), Gravity.BOTTOM, 0, 0);

        maskLayout.setVisibility(View.VISIBLE);

        AQuery dialogQuery = new AQuery(layout);

        if (UserManager.getInstance().isLoggedIn() && isReply) {
            dialogQuery.id(R.id.replyHint).visibility(View.VISIBLE).text(getString(R.string.ReplyHint) + replyNickname);
        }

        if (!UserManager.getInstance().isLoggedIn()) {
            String tips = getString(R.string.loginTips);
            SpannableString tipSpanned = new SpannableString(tips);
            // The whole tip text is coloured like an active button.
            tipSpanned.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ButtonTextColor)), 0, tipSpanned.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // Tapping the link opens login and closes the editor; text typed so far is not kept.
            dialogQuery.id(R.id.commentDialogLoginBtn).visibility(View.VISIBLE).text(tipSpanned).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CommentPageActivity.this, LoginActivity.class));
                    popup.dismiss();
                }
            });
        }

        final EditText dialogEdit = ((EditText) layout.findViewById(R.id.commentDialogEdt));
        dialogEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                Button button = (Button) layout.findViewById(R.id.commentDialogSendBtn);
                // Any character enables sending, even spaces; the length rule is checked on send.
                if (s.length() > 0) {
                    button.setEnabled(true);
                    button.setTextColor(getResources().getColor(R.color.ButtonTextColor));
                } else {
                    button.setEnabled(false);
                    button.setTextColor(getResources().getColor(R.color.textColor));
                }
            }
        });

        dialogEdit.setFocusable(true);
        dialogEdit.setFocusableInTouchMode(true);
        dialogEdit.requestFocus();

        CommonUtils.toggleKeyboard(true, commentEdit);

        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        };

        // Outer layout taps close the popup, while the button row gets a null listener so its taps
        // stay there.
        layout.setOnClickListener(closeListener);

        dialogQuery.id(R.id.buttonRoot).clicked(null);

        dialogQuery.id(R.id.commentDialogCloseBtn).clicked(closeListener);

        dialogQuery.id(R.id.commentDialogSendBtn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, so even a rejected short comment closes it and its
                // text is gone.
                popup.dismiss();

                User user = UserManager.getInstance().getUser();

                Map<String, String> map = new HashMap<String, String>();
                // Each post carries vid; uid and utk are added only for an account user, so other
                // users post with vid alone.
                map.put("vid", user.getVId());
                if (user instanceof UserAccount) {
                    UserAccount account = (UserAccount) user;
                    map.put("uid", account.get_id());
                    map.put("utk", account.getToken());
                }
                map.put("topicId", CommentPageActivity.this.topicId);
                String content = dialogEdit.getText().toString().trim();
                // At least three characters after trimming: " ab " trims to "ab", length 2, so a
                // toast is shown and nothing is sent.
                if (content.length() > 2) {
                    map.put("content", content);
                } else {
                    ToastUtils.show(CommentPageActivity.this, "评论最少需要三个字喔~");
                    return;
                }
                if (isReply) {
                    map.put("replyId", replyId);
                }

               // The second argument says whether today's comment reward can still be claimed; on
               // success the reward is shown from the response's assignment proxy.
               ApiClientManager.getInstance().getCommentExtraService().postComment(map, BeanAssignmentToast.canRewardDailyComment(CommentPageActivity.this)).enqueue(new ResponseCallback<CommentPostResponse>() {
                   @Override
                   protected void onSuccess(Response<CommentPostResponse> r) {
                       super.onSuccess(r);

                       // A count of "12" becomes 13, which updates the field, the title and the
                       // event sent to other subscribers.
                       int newCount = Integer.valueOf(CommentPageActivity.this.commentCount) + 1;
                       CommentPageActivity.this.commentCount = String.valueOf(newCount);
                       CommentPageActivity.this.setToolbarTitle(CommentPageActivity.this.getString(R.string.comment) + "(" + newCount + ")");

                       CommentCountEvent commentCountEvent = new CommentCountEvent();
                       commentCountEvent.setCount(newCount + "");

                       EventBus.getDefault().post(commentCountEvent);

                       // The list is refreshed 700 ms later and the empty view hidden.
                       recyclerView.postDelayed(new Runnable() {
                           @Override
                           public void run() {
                               CommentPageActivity.this.refreshData();
                               CommentPageActivity.this.query.id(R.id.emptyLayout).visibility(View.GONE);
                           }
                       }, 700);

                       BeanAssignmentToast.rewardDailyComment(getApplicationContext(), r.body().getAssignmentProxy());
                   }
               });
            }
        });
    }

    public CommentsAdapter buildAdapter() {
        return new CommentsAdapter(new ArrayList());
    }


    @Override
    public Call<CommentListResponse> createRefreshCall() {
        // First page for the topic; createLoadMoreCall continues from the adapter's last comment
        // id.
        return ApiClientManager.getInstance().getCommentService().getTopicCommentsFirst(topicId);
    }

    @Override
    public Call<CommentListResponse> createLoadMoreCall() {
        return ApiClientManager.getInstance().getCommentService().getTopicCommentsNext(topicId, ((CommentsAdapter)adapter).getLastCommentId());
    }

    @Override
    public void onDataLoaded(Response response,boolean refresh) {

        // The response builds the item list, told whether this load is a refresh.
        List<MultiItemEntity> commentItemList=((CommentListResponse)response.body()).getItemList(refresh);

        try {
            // An empty first page inflates the empty-state stub with its message and adds nothing;
            // any exception from these view lookups is caught and logged, after which the list is
            // still added.
            if (refresh && commentItemList.size() == 0) {
                View dataEmptyLayout = ((ViewStub) findViewById(R.id.dataEmptyLayout)).inflate();
                TextView tips = ((TextView) dataEmptyLayout.findViewById(R.id.text));
                tips.setText("暂时没有评论哦~");
                return;
            } else {
                query.id(R.id.dataEmptyLayout).visibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        ((CommentsAdapter)adapter).addData(commentItemList);
    }

    @Override
    public boolean hasNextPage(Response response) {

        // More pages exist while the server reports a positive residue.
        return ((CommentListResponse) response.body()).getResidue()>0;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home button finishes this screen.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * EventBus delivers CommentEvent here on the main thread; the reply target is stored before
     * the editor opens so the send handler reads it.
     */
    public void onEventMainThread(CommentEvent event) {

        CommentPageActivity.this.replyId = event.getReplyId();
        CommentPageActivity.this.replyNickname = event.getReplyNickname();

        showCommentDialog(true);
    }

    /**
     * On finger lift the editor opens and the event is consumed; other touch actions pass through.
     */
    private View.OnTouchListener touchListener=new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if(event.getAction()==MotionEvent.ACTION_UP){
                showCommentDialog(false);
                return true;
            }
            return false;

        }
    };




}

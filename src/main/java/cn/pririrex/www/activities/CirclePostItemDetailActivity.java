/*
 * Shows one circle post, with its content in an embedded fragment and a bottom bar for liking,
 * reporting and commenting. The post comes from the "info" intent extra and is read again through
 * getPostInfo on each use. The fragment reports updated info back through a listener that redraws
 * the like count. Tapping the comment bar or a comment opens a popup editor that posts a comment,
 * optionally as a reply, then reloads the fragment; the text of a send that did not complete is
 * kept in draftText for the next opening. When launched with the reply flag, the editor opens by
 * itself, addressed to the comment in the message extra.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.pririrex.www.actions.CirclePostActions;
import cn.pririrex.www.entities.ApiStatus;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.entities.CommentBody;
import cn.pririrex.www.entities.PostInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.entities.messagecenter.MessageItemInfo;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.fragments.CirclePostItemDetailFragment;
import cn.pririrex.www.functions.AnimationLoader;
import cn.pririrex.www.functions.circle.TipOffActivity;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.CirclePostItemDetailBinding;

import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also the click listener for every view id handled in onClick; the comment edit box, the like
 * button and the tip-off text are wired to it in this class.
 */
public class CirclePostItemDetailActivity extends BaseActivity implements View.OnClickListener{


    private CirclePostItemDetailBinding binding;

    private EditText  commentEdit;

    private CirclePostItemDetailFragment postFragment;

    private FrameLayout maskLayout;

    public static final String REPLY_KEY="reply";
    public static final String MESSAGE_INFO_KEY="messageInfo";

    // unsent comment text, restored when the dialog is reopened
    private String draftText = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_circle_post_item_detail);
        postFragment=(CirclePostItemDetailFragment) getSupportFragmentManager().findFragmentById(R.id.post_item_fragment);
        // The like total shown is the fragment's fresh value, but the liked flag still comes from
        // the post in the intent.
        postFragment.setListener(new CirclePostItemDetailFragment.OnPostInfoListener() {
            @Override
            public void onInfoUpdated(CircleBasePostItemInfo postInfo) {
                showLikeState(postInfo.getWonderful(),getPostInfo().getMyWonder());
            }
        });
        // commitAllowingStateLoss lets this run even if the activity's state has already been
        // saved, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction().show(postFragment).commitAllowingStateLoss();

        commentEdit=(EditText) findViewById(R.id.commentActionBarEdt);
        maskLayout=(FrameLayout) findViewById(R.id.mask);
        setupToolbar(getPostInfo().getNickname(),null,0,true,R.id.root);
        commentEdit.requestFocus();
        // A click on the bar's edit box opens the popup editor instead of typing in place.
        commentEdit.setOnClickListener(this);
        // Deferred by 500 ms, after onCreate has returned, because showAtLocation needs the root
        // view attached to a window; the message extra must be present whenever the reply flag is
        // true.
        commentEdit.postDelayed(new Runnable() {
            @Override
            public void run() {

                boolean reply=getIntent().getBooleanExtra(REPLY_KEY,false);
                if(reply){
                    MessageItemInfo messageItemInfo=(MessageItemInfo) getIntent().getSerializableExtra(MESSAGE_INFO_KEY);
                    showCommentDialog(messageItemInfo.getNickname(),messageItemInfo.getCommentId());
                }

            }
        },500);

        // Only the post's author gets the "more" button, which opens a delete confirmation for
        // this post; guests and other users never see it.
        if (UserManager.getInstance().isLoggedIn() && ((UserAccount) UserManager.getInstance().getUser()).get_id().equals(getPostInfo().getUid())) {
            query.id(R.id.more).visibility(View.VISIBLE).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonHelper.showDeleteDialog("删除", "确定删除吗？", "是", "否", CirclePostItemDetailActivity.this, getPostInfo());
                }
            });
        }

        showLikeState(getPostInfo().getWonderful(),getPostInfo().getMyWonder());

        query.id(R.id.tipOffTv).clicked(this);
    }

    /**
     * Reads the post from the "info" extra on every call; every caller depends on that extra, so a
     * launch without it fails already in onCreate.
     */
    private CircleBasePostItemInfo getPostInfo(){
        return (CircleBasePostItemInfo) getIntent().getSerializableExtra("info");
    }

    /**
     * Shows the like total and switches the icon: with myWonder 1 the listener is removed so a
     * second like can't be sent, otherwise this activity handles the tap. For example count 7 and
     * myWonder 0 show "7" with the plain, tappable icon.
     */
    private void showLikeState(int count,int myWonder){
        query.id(R.id.likeCount).text(String.valueOf(count));

        if(myWonder==1){
            query.id(R.id.like).image(R.drawable.like_already).clicked(null);
        }else{
            query.id(R.id.like).image(R.drawable.like).getView().setOnClickListener(this);
        }
    }


    @Override
    public void onClick(final View v) {

        switch (v.getId()){
            case R.id.commentActionBarEdt:
                showCommentDialog(null,null);
                break;
            case R.id.circle_comment_item:

                // reply to the tapped comment
                CirclePostItemCommentInfo info=(CirclePostItemCommentInfo)  v.getTag();
                // The tag must hold the comment's info; its nickname feeds the reply hint and its
                // id becomes the reply target.
                showCommentDialog(info.getNickname(),info.get_id());

                break;
            case R.id.HeadPortrait:
                new CirclePostActions().openUserSheet(v);
                break;
            case R.id.imageView9:
                new CirclePostActions().openImageBrowser(v);
                break;
            case R.id.like:

                // Liking needs an account; a guest is sent to the login screen and no request is
                // made.
                if(!UserManager.getInstance().isLoggedIn()){
                    startActivity(new Intent(this,LoginActivity.class));
                    return;
                }
                // The scale animation plays only for a post not yet liked.
                if( getPostInfo().getMyWonder()<1){
                    v.startAnimation(AnimationLoader.loadScaleAnimation(this));
                }


                // The request body carries only wonderful=1; the post id goes in the path.
                PostInfo postInfo=new  PostInfo();
                postInfo.setWonderful(1);
                retrofit2.Call<PostInfo> call =  ApiClientManager.getInstance().getCommunityExtraService().setPostWonderful(getPostInfo().get_id(),postInfo);
                call.enqueue(new ResponseCallback<PostInfo>() {
                    @Override
                    protected void onSuccess(Response<PostInfo> r) {
                        super.onSuccess(r);

                        // On success the like is counted locally, e.g. 7 becomes 8, and the icon
                        // switches to the liked state, which also drops the tap handler.
                        getPostInfo().setMyWonder(1);

                        getPostInfo().setWonderful(getPostInfo().getWonderful()+1);
                        showLikeState(getPostInfo().getWonderful(),getPostInfo().getMyWonder());

                    }
                });

                break;
            case R.id.tipOffTv:

                startActivity(new Intent(this, TipOffActivity.class).putExtra("nickname",getPostInfo().getNickname()));
                break;
        }


    }


    /**
     * Opens a bottom popup editor for a top-level comment when both arguments are null, or for a
     * reply with a hint when nickname and replyId are given. Guests are sent to login instead.
     * Sending posts the text and reloads the fragment on success.
     */
    public void showCommentDialog(final String nickname,final String replyId) {

        if (!UserManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        final LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.comment_dialog,null);

        // A focusable popup so its edit box can take keyboard input; touches outside it dismiss
        // it.
        final PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.alphaAnimation);

        // Any dismissal, whether close, send, outside tap or back, hides the keyboard and the dim
        // mask shown before the popup opened; the mask is hidden on the next pass of the UI
        // thread's queue.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.toggleKeyboard(false, commentEdit);

                maskLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        maskLayout.setVisibility(View.GONE);
                    }
                });
            }
        });
        // Keeps the keyboard up and resizes the popup's window so the editor sits above it.
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        maskLayout.setVisibility(View.VISIBLE);
        // Anchored at the bottom, raised by the navigation bar height so it is not drawn beneath
        // the bar.
        popup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, CommonUtils.getNavigationBarHeight(this));

        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        };

        AQuery dialogQuery = new AQuery(layout);

        if(nickname!=null){
            dialogQuery.id(R.id.replyHint).visibility(View.VISIBLE).text(getString(R.string.ReplyHint)+nickname);
        }

        final EditText dialogEdit = ((EditText) layout.findViewById(R.id.commentDialogEdt));

        // Restores text from a send that did not complete; it is set before the watcher below is
        // added, so that watcher does not run for it.
        if(draftText!=null){
            dialogEdit.setText(draftText);
        }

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
                // Sending is enabled only when the text has something besides whitespace; "  "
                // keeps the button disabled.
                if (s.length() > 0 && s.toString().trim().length()>0) {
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

        // Taps on the popup's outer layout close it; the button row then gets a null listener, so
        // it takes its own taps and they do not reach this close handler.
        layout.setOnClickListener(closeListener);

        dialogQuery.id(R.id.buttonRoot).clicked(null);

        dialogQuery.id(R.id.commentDialogCloseBtn).clicked(closeListener);

        dialogQuery.id(R.id.commentDialogSendBtn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();

                // The text is saved as a draft before the request and cleared only in onCompleted,
                // so a failed send leaves it for the next opening.
                draftText=dialogEdit.getText().toString();

                CommentBody commentBody=new CommentBody();
                commentBody.setContent(dialogEdit.getText().toString());
                // A null replyId makes a top-level comment.
                commentBody.setReplyId(replyId);

                  // The request runs on an io thread and its callbacks on the main thread, which
                  // the toast and view updates need.
                  ApiClientManager.getInstance().getCommunityService().createComment(getPostInfo().get_id(), commentBody).observeOn(AndroidSchedulers.mainThread())
                          .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ApiStatus>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                        ToastUtils.show(CirclePostItemDetailActivity.this, "发送成功");

                        // The local comment count goes up by one, e.g. 4 to 5.
                        getPostInfo().setCommentCount(getPostInfo().getCommentCount()+1);
                        CirclePostItemDetailActivity.this.query.id(R.id.likeCount).text(""+ getPostInfo().getWonderful());

                        draftText=null;

                        // The fragment is reloaded only while it is still added, since the
                        // response may arrive after it has been detached.
                        if(postFragment.isAdded()){
                            postFragment.loadData(true);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the shared HTTP handler, and draftText keeps the unsent
                        // text.
                        CommonHelper.handleHttpError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ApiStatus status) {
                    }
                  });
            }
        });
    }
}

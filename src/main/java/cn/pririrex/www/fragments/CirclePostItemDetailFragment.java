/*
 * Shows one post with its comments, starting from the post stored under "info" in the host
 * activity's intent. If that item is a message item, the full post is fetched first, from the chat
 * detail endpoint for post type 1 and from the post detail endpoint otherwise. The full post is
 * stored, written back to the intent, and passed to the listener, and then comments and follow
 * state are loaded. Any other post loads comments and follow state at once. The first comment page
 * installs a new CirclePostDetailRecyclerViewAdapter, and loadMore appends later pages after the
 * adapter's last id. loadFocusState sets the post's hasFocus to 1, 2 or 3 and rebinds row 0.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;

import app.net.ApiClientManager;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CirclePostCommentList;
import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CirclePostItemDetailFragment extends RecyclerViewBaseFragment {
    /**
     * Read in onAttach, replaced by the full post on the message path, and shared by loadData,
     * loadMore and loadFocusState.
     */
    private CircleBasePostItemInfo postInfo;
    private OnPostInfoListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without an "info" extra this is null, and initView then fetches neither comments nor
        // follow state.
        postInfo = (CircleBasePostItemInfo)getActivity().getIntent().getSerializableExtra("info");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dividerPadding = 1;
        super.initView(savedInstanceState);
        if(postInfo instanceof CircleMessageInfos.CircleMessageItemInfo) {
            // Opened from a message: load the full post first
            CircleMessageInfos.CircleMessageItemInfo tmp = ((CircleMessageInfos.CircleMessageItemInfo) postInfo);
            switch (tmp.getPostType()) {
                case 1: {
                    subscribePostDetail(ApiClientManager.getInstance().getCommunityService().getChatDetail(tmp.getPostId()));
                    break;
                }default: {
                    subscribePostDetail(ApiClientManager.getInstance().getCommunityService().getPostDetail(tmp.getPostId()));
                }
            }
        }else {
            loadData(true);
            // A post opened from a message asks for its follow state once the full post is in
            // place (handlePostInfo); any other post asks now, alongside the comments.
            if(postInfo != null) {
                loadFocusState();
            }
        }
    }

    private void subscribePostDetail(Observable<CircleBasePostItemInfo> detailObservable) {
        detailObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber() {

            @Override
            public void onNext(Object post) {
                handlePostInfo((CircleBasePostItemInfo)post);
            }

            @Override
            public void onStart() {
                postRefreshing(true);
            }

            @Override
            public void onCompleted() {
                postRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                postRefreshing(false);
                e.printStackTrace();
                CommonHelper.handleHttpError(e);
            }

            public void handlePostInfo(CircleBasePostItemInfo post) {
                postInfo = post;
                if(getActivity() != null) {
                    // Writing the full post back means a later onAttach under this activity reads
                    // the full post instead of the message item.
                    getActivity().getIntent().putExtra("info", post);
                }
                if(listener != null) {
                    listener.onInfoUpdated(post);
                }
                // Runs only after postInfo is replaced, because loadData and loadFocusState both
                // read postInfo.
                CirclePostItemDetailFragment.this.loadData(true);
                loadFocusState();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void loadData(boolean refresh) {
        CircleBasePostItemInfo post = getPostInfo();
        if(post != null) {
            fetchPostPage(post);
        }
    }

    private void fetchPostPage(CircleBasePostItemInfo post) {
        ApiClientManager.getInstance().getCommunityService().getPostComments(post.get_id()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object result) {
                handleDetailPage((CirclePostCommentList) result);
            }

            @Override
            public void onStart() {
                super.onStart();
                postRefreshing(true);
            }

            @Override
            public void onCompleted() {
                postRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                postRefreshing(false);
                e.printStackTrace();
            }

            public void handleDetailPage(CirclePostCommentList result) {
                CircleBasePostItemInfo post = getPostInfo();
                currentPage = result.getResidue();
                // Each first page builds a new adapter, which puts the post and the count
                // placeholder in front of the returned comments.
                recyclerView.setAdapter(new CirclePostDetailRecyclerViewAdapter(result.getList(), post));
            }
        });
    }

    private CircleBasePostItemInfo getPostInfo() {
        return postInfo;
    }

    @Override
    public void loadMore(boolean refresh) {
        // Requires that the first comment page has already installed the adapter.
        final CirclePostDetailRecyclerViewAdapter adapter = (CirclePostDetailRecyclerViewAdapter) recyclerView.getAdapter();
        CircleBasePostItemInfo post = getPostInfo();
        Observable<CirclePostCommentList> commentsObservable;
        // The first two items are the post and the comment count header
        if(adapter.getItemCount() > 2 ) {
            // Example: with only the post and header (2 items), the first page is requested again.
            // A post with no comments carries the no-comments marker as a third item, so it also
            // takes this branch.
            commentsObservable = ApiClientManager.getInstance().getCommunityService().getMorePostComments(post.get_id(), adapter.getLastId());
        }else {
            commentsObservable = ApiClientManager.getInstance().getCommunityService().getPostComments(post.get_id());
        }

        commentsObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onNext(Object result) {
                handleCommentPage((CirclePostCommentList)result);
            }

            @Override
            public void onStart() {
                postRefreshing(true);
                super.onStart();
            }

            @Override
            public void onCompleted() {
                postRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                postRefreshing(false);
            }

            public void handleCommentPage(CirclePostCommentList result) {
                currentPage = result.getResidue();
                adapter.addItems(result.getList());
            }
        });
    }

    public void loadFocusState() {
        // Requires postInfo to be set; the follow state is looked up from the post author's user
        // info.
        ApiClientManager.getInstance().getCommunityExtraService().getUserInfo(postInfo.getUid()).enqueue(new ResponseCallback<CircleUserInfo>() {
            @Override
            protected void onSuccess(Response<CircleUserInfo> response) {
                super.onSuccess(response);
                // Example: a followed author gives 1. The logged-in user's own post gives 3, which
                // falls into the adapter's default branch and hides the tag. Anyone else gives 2.
                if(response.body().isInterest()) {
                    postInfo.setHasFocus(1);
                }else {
                    // 3 marks the current user's own post
                    if(UserManager.getInstance().isLoggedIn() && ((UserAccount) UserManager.getInstance().getUser()).get_id().equals(postInfo.getUid())) {
                        postInfo.setHasFocus(3);
                    }else {
                        postInfo.setHasFocus(2);
                    }
                }
                // If the comments have not arrived yet there is no adapter to refresh; the state
                // stays on postInfo and is shown when fetchPostPage builds the adapter from that
                // same object.
                CirclePostDetailRecyclerViewAdapter adapter = (CirclePostDetailRecyclerViewAdapter)recyclerView.getAdapter();
                if(adapter != null) {
                    adapter.notifyItemChanged(0);
                }
            }
        });
    }

    /**
     * The listener is called only on the message path, once the full post has been fetched.
     */
    public void setListener(OnPostInfoListener listener) {
        this.listener = listener;
    }

    public interface OnPostInfoListener {
        void onInfoUpdated(CircleBasePostItemInfo postInfo);
    }
}

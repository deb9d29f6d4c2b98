/*
 * Shows a photo album fetched by article id as swipeable pages, with a per-page caption, a comment
 * bar, sharing and saving of the current image. onCreate styles the views and then requests the
 * album; the success callback stores the topic id, comment count and article, installs
 * ImagePagerAdapter and only then wires the comment button. Page changes and the first load both
 * fill the caption through showPageInfo. Tapping an image calls toggleChrome, which swaps the top
 * bars for the download area and records that state in immersive. Comments are posted from an
 * overlay dialog and raise the locally held count that updateCommentCount displays.
 */
package cn.pririrex.www.functions.image_browser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;

import app.net.ApiClientManager;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.activities.CommentPageActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.AppConfig;
import cn.pririrex.www.entities.CommentPostResponse;
import cn.pririrex.www.entities.ImageAlbumInfo;
import cn.pririrex.www.entities.ShareInfo;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.model.User;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.BeanAssignmentToast;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.DebouncedClickListener;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.StringUtils;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.MyEdittext;
import cn.pririrex.www.views.ShareDialog;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

import retrofit2.Response;

public class NewsAlbumImageBrowserActivity extends BaseActivity {
    /**
     * True while the top bars are hidden and the download area is shown; each image tap flips it
     * through toggleChrome.
     */
    private boolean immersive = false;

    private View titleView2;

    /**
     * Topic the comments belong to; stays null until the album request succeeds, and it is sent as
     * topicId with every posted comment.
     */
    private String topicId;

    private View toolbarView;
    private View downloadView;

    /**
     * Seeded from the album response and then only incremented locally after each successful post,
     * never refetched.
     */
    private int commentCount;

    private String articleId;
    private ShareDialog shareHelper;

    /**
     * Null until the album loads, which is why the share button checks it before sharing.
     */
    private ImageAlbumInfo.ArticleBean article;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setupCommentBar and every findViewById below, because those look up
        // views from this layout.
        setContentView(R.layout.activity_album_image_browser);

        setupCommentBar();

        // getExtras() must return a bundle here or this line throws; a missing key falls back to
        // an empty id, which is still requested.
        articleId = getIntent().getExtras().getString("articleId", "");

        setupToolbar("", null, 0, true, R.id.root);
        toolbarView = findViewById(R.id.toolbarRoot);
        toolbarView.setBackgroundResource(R.color.Transparent);
        toolbarView.findViewById(R.id.topView).setBackgroundResource(R.color.Transparent);

        titleView2 = findViewById(R.id.titleRoot);
        // Kept hidden until the album request succeeds, when the success callback makes it
        // visible.
        titleView2.setVisibility(View.GONE);

        downloadView = findViewById(R.id.downloadLayout);

        WeakReference<NewsAlbumImageBrowserActivity> weakReference = new WeakReference<>(this);
        shareHelper = new ShareDialog(weakReference.get());

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ImagePagerAdapter adapter = (ImagePagerAdapter) viewPager.getAdapter();
                // getContent returns null when the list is empty; showPageInfo would then throw on
                // item, and the catch below logs it so paging carries on.
                ImageAlbumInfo.ArticleBean.ContentsBean item = adapter.getContent(position);

                try {
                    showPageInfo(position, item, adapter.getCount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        (ApiClientManager.getInstance()).getCmsService().getImageAlbum(articleId).enqueue(new ResponseCallback<ImageAlbumInfo>() {
            @Override
            protected void onError(Response<ImageAlbumInfo> response) {
                super.onError(response);
            }

            @Override
            protected void onSuccess(Response<ImageAlbumInfo> response) {
                super.onSuccess(response);
                // Assumes the body and its article are present; each field is read again from
                // response.body() rather than from one local.
                topicId = response.body().getArticle().getTopicId();
                commentCount = response.body().getArticle().getCommentCount();
                article = response.body().getArticle();
                ImagePagerAdapter adapter = new ImagePagerAdapter(response.body().getArticle().getContents());
                viewPager.setAdapter(adapter);
                // ViewPager does not report the starting page through onPageSelected, so page 0's
                // caption is filled by hand; the null check covers an album with no contents.
                ImageAlbumInfo.ArticleBean.ContentsBean firstContent = adapter.getContent(0);
                if (firstContent != null) {
                    showPageInfo(0, firstContent, adapter.getCount());
                }

                // Shows the server count at once, with values of 100 or more shown as 99+.
                updateCommentCount(commentCount);

                (query.id(R.id.commentButton)).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topic_id", topicId);
                        bundle.putString("comment_count", "" + commentCount);
                        startActivity(new Intent(NewsAlbumImageBrowserActivity.this, CommentPageActivity.class).putExtras(bundle));
                    }
                });

                titleView2.setVisibility(View.VISIBLE);
            }
        });

        (query.id(R.id.download)).clicked(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ImagePagerAdapter adapter = (ImagePagerAdapter) viewPager.getAdapter();
                // Takes whichever page is visible when the button is tapped, not the page that was
                // shown when the download area appeared.
                ImageAlbumInfo.ArticleBean.ContentsBean contentsBean = adapter.getContent(viewPager.getCurrentItem());
                downloadImage(contentsBean);
            }
        });

        (query.id(R.id.commentActionBarShareBtn)).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (article != null) {
                    shareArticle(article);
                }
            }
        });
    }

    /**
     * Restyles the shared comment bar for the dark image screen, and makes a tap on its input
     * field open the comment dialog instead of typing in place.
     */
    private void setupCommentBar() {
        final MyEdittext commentEdit = (MyEdittext) query.id(R.id.commentDialogEdt).getView();
        setupCommentDialog(commentEdit);
        (query.id(R.id.commentActionBarRoot)).background(R.color.vipcBlack);
        (query.id(R.id.commentBar)).background(R.color.Transparent);
        (query.id(R.id.topDivider)).visibility(View.INVISIBLE);
        (query.id(R.id.commentActionBarEdt)).background(R.drawable.shape_comment_bar_transparent_frame);
        query.id(R.id.commentActionBarEdt).getEditText().setHintTextColor(Color.parseColor("#c6c6c6"));
        (query.id(R.id.commentCountText)).background(R.color.vipcBlack);
        (query.id(R.id.commentActionBarVoteBtn)).image(R.drawable.comment_pic);
        (query.id(R.id.commentActionBarShareBtn)).image(R.drawable.share_pic);
        // open the comment dialog when the input bar is tapped
        query.id(R.id.commentActionBarEdt).getEditText().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch is consumed only on ACTION_UP, after the dialog is shown and the
                // keyboard is opened on its own edit field; other actions return false and pass
                // on.
                boolean pass = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    (query.id(R.id.commentDialog)).visibility(View.VISIBLE);

                    commentEdit.requestFocus();
                    CommonUtils.toggleKeyboard(true, commentEdit);

                    pass = true;
                }
                return pass;
            }
        });
    }

    /**
     * Wires the overlay dialog: hiding the keyboard closes it, a login prompt appears for guests,
     * the send button follows the text length, and send posts the comment.
     */
    public void setupCommentDialog(final MyEdittext commentEdit) {
        commentEdit.setImeDisappearListener(new MyEdittext.ImeDisappearListener() {
            @Override
            public void onImeDisappear() {
                (query.id(R.id.commentDialog)).visibility(View.GONE);
            }
        });

        // Checked once when the dialog is set up, so a user who logs in later still sees the
        // prompt until the screen is recreated.
        if (!UserManager.getInstance().isLoggedIn()) {
            SpannableString loginTips = new SpannableString(getString(R.string.loginTips));
            loginTips.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ButtonTextColor))
                    , 0, loginTips.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            (query.id(R.id.commentDialogLoginBtn).visibility(View.VISIBLE).text(loginTips)).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(NewsAlbumImageBrowserActivity.this, LoginActivity.class));
                    (query.id(R.id.commentDialog)).visibility(View.GONE);
                }
            });
        }

        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Button resultView = (query.id(R.id.commentDialogSendBtn)).getButton();
                // Uses the untrimmed length, so text of only spaces enables the button, and the
                // send handler then rejects it after trimming.
                if (s.length() > 0) {
                    resultView.setEnabled(true);
                    resultView.setTextColor(getResources().getColor(R.color.ButtonTextColor));
                } else {
                    resultView.setEnabled(false);
                    resultView.setTextColor(getResources().getColor(R.color.textColor));
                }
            }
        });

        // Hides the keyboard before hiding the dialog, so both close together.
        final View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.toggleKeyboard(false, commentEdit);
                (query.id(R.id.commentDialog)).visibility(View.GONE);
            }
        };
        (query.id(R.id.buttonRoot)).clicked((View.OnClickListener) null);

        (query.id(R.id.commentDialogCloseBtn)).clicked(closeListener);
        (query.id(R.id.commentDialogSendBtn)).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (query.id(R.id.commentDialog)).visibility(View.GONE);

                // vid is always sent; uid and the token utk are added only when the current user
                // is a full UserAccount.
                User currentUser = UserManager.getInstance().getUser();
                HashMap<String, String> params = new HashMap<>();
                params.put("vid", currentUser.getVId());
                if (currentUser instanceof UserAccount) {
                    UserAccount userAccount = (UserAccount) currentUser;
                    params.put("uid", userAccount.get_id());
                    params.put("utk", userAccount.getToken());
                }
                params.put("topicId", NewsAlbumImageBrowserActivity.this.topicId);

                String input = commentEdit.getText().toString().trim();
                // Needs at least three characters after trimming: "  ab " trims to "ab", which has
                // length 2, so it is refused with a toast and nothing is sent.
                if (input.length() > 2) {
                    params.put("content", input);
                    (ApiClientManager.getInstance()).getCommentExtraService().postComment(params, BeanAssignmentToast.canRewardDailyComment(NewsAlbumImageBrowserActivity.this)).enqueue(new ResponseCallback<CommentPostResponse>() {
                        @Override
                        protected void onSuccess(Response<CommentPostResponse> response) {
                            super.onSuccess(response);
                            ToastUtils.show(NewsAlbumImageBrowserActivity.this, "评论成功");

                            // Counts locally instead of reloading, so 99 becomes 100 and the badge
                            // then reads 99+.
                            commentCount++;
                            updateCommentCount(commentCount);

                            BeanAssignmentToast.rewardDailyComment(getApplicationContext(), response.body().getAssignmentProxy());
                        }
                    });
                } else {
                    ToastUtils.show(NewsAlbumImageBrowserActivity.this, "评论最少需要三个字喔");
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger lift outside the focused edit field, closes the comment dialog and hides
        // the keyboard; the event is still passed on in every case.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (CommonUtils.isTouchOutsideEditText(v, ev)) {
                (query.id(R.id.commentDialog)).visibility(View.GONE);
                CommonUtils.hideKeyboardFromWindow(v.getWindowToken(), v.getContext());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * Writes the same 1-based position and total into both counter pairs, so position 2 of 5 shows
     * 3 and 5; an empty title or text hides its view instead of showing blank.
     */
    private void showPageInfo(int position, ImageAlbumInfo.ArticleBean.ContentsBean item, int count) {
        (query.id(R.id.index)).text("" + (position + 1));
        (query.id(R.id.count)).text("" + count);
        (query.id(R.id.index2)).text("" + (position + 1));
        (query.id(R.id.count2)).text("" + count);
        if (StringUtils.isEmpty(item.getTitle())) {
            //title is empty
            (query.id(R.id.title)).visibility(View.GONE);
        } else {
            (query.id(R.id.title).visibility(View.VISIBLE)).text(item.getTitle());
        }
        if (StringUtils.isEmpty(item.getText())) {
            //des is empty
            (query.id(R.id.des)).visibility(View.GONE);
        } else {
            (query.id(R.id.des).visibility(View.VISIBLE)).text(item.getText());
        }
    }

    /**
     * Inflates a fresh page view for each position and uses that view itself as the page key, so
     * isViewFromObject compares by identity.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        List<ImageAlbumInfo.ArticleBean.ContentsBean> contents;

        public ImagePagerAdapter(List<ImageAlbumInfo.ArticleBean.ContentsBean> contents) {
            this.contents = contents;
        }

        @Override
        public int getCount() {
            return contents != null ? contents.size() : 0;
        }

        public ImageAlbumInfo.ArticleBean.ContentsBean getContent(int position) {
            // Returns null for a missing or empty list; otherwise the position must be within
            // range or List.get throws.
            return contents != null && contents.size() > 0 ? contents.get(position) : null;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final ImageAlbumInfo.ArticleBean.ContentsBean item = contents.get(position);

            // Inflated without a parent and attached by container.addView below, which also lets
            // destroyItem remove it by identity.
            View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.item_image_browse, null, false);
            final ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.progressBar);
            final PhotoView imageView = (PhotoView) layout.findViewById(R.id.image);
            imageView.enable();

            Log.e("GIFImages", "loading" + item.getTitle());
            try {
                // Only a "gif" extension, in any case, takes the animated path; every other
                // extension is loaded as a still bitmap.
                if ("gif".equalsIgnoreCase(item.getImageExt())) {
                    Glide.with(getApplicationContext()).load(item.getImage()).asGif()
                            .listener(new RequestListener<String, GifDrawable>() {
                                @Override
                                public boolean onException(Exception e, String s, Target<GifDrawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide go on with its default failure
                                    // handling; the progress bar is left showing when a load
                                    // fails.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    // Returning false lets Glide still put the frames into the
                                    // view; this callback only hides the spinner.
                                    return false;
                                }
                            }).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().into(imageView);
                } else {
                    Glide.with(getApplicationContext()).load(item.getImage()).asBitmap().listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).diskCacheStrategy(DiskCacheStrategy.SOURCE).approximate().into(imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap with the chrome showing enters immersive mode, and a tap in immersive
                    // mode leaves it.
                    if (!immersive) {
                        //进入沉浸
                        toggleChrome(true);
                    } else {
                        //退出沉浸
                        toggleChrome(false);
                    }
                }
            });
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Downloads the original image over OkHttp. The callbacks run off the main thread, so saving
     * and toasts are posted back with runOnUiThread.
     */
    private void downloadImage(ImageAlbumInfo.ArticleBean.ContentsBean contentsBean) {
        final ImageAlbumInfo.ArticleBean.ContentsBean content = contentsBean;

        Request request = new Request.Builder()
                .url(contentsBean.getImage())
                .build();

        (ApiClientManager.getInstance()).getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                NewsAlbumImageBrowserActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(getApplicationContext(), "下载错误，请重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // Only 2xx responses are handled; any other status returns without a message.
                if (response.isSuccessful()) {
                    //success
                    try {
                        // The body is read fully on the callback thread before switching threads,
                        // and only the byte array is handed to the UI side.
                        final byte[] bytes = response.body().bytes();

                        NewsAlbumImageBrowserActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (saveImage(bytes, content.getImageExt())) {
                                    ToastUtils.show(getApplicationContext(), "保存成功");
                                } else {
                                    ToastUtils.show(getApplicationContext(), "下载错误，请重试");
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Writes bytes into a folder named by the app name string under external storage, creating
     * only that one level if it is absent. The file is named from the current milliseconds plus
     * the extension, for example <millis>.gif.
     */
    public boolean saveImage(byte[] bytes, String ext) {
        boolean result = false;

        String saveFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.newAppName);
        File folder = new File(saveFolder);
        if (!folder.exists()) {
            folder.mkdir();
        }

        String resultFileName = System.currentTimeMillis() + "" + "." + ext;
        File imageFile = new File(folder, resultFileName);

        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            fos.write(bytes);
            fos.flush();
            fos.close();
            //Notify MediaScanner about new file event (because of writing to the file directly)
            Uri uri = Uri.fromFile(imageFile);
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (uri != null) {
                // Uri.fromFile returns a non-null Uri for a file, so this becomes true whenever
                // the write and broadcast finish without an IOException.
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void shareArticle(ImageAlbumInfo.ArticleBean article) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setType("article");
        // The shared link is built from the article id taken from the intent, not from the loaded
        // article.
        shareInfo.setPutUrl(AppConfig.WEB + "/pictures/" + articleId);
        // Falls back to a fixed description when the article has no introduction.
        shareInfo.setmDescription(StringUtils.isEmpty(article.getIntroduction()) ?
                "分享来自示例应用" : article.getIntroduction());
        shareInfo.setmTitle(article.getTitle());
        shareInfo.setImage(article.getThumbnail());

        shareHelper.setShareInfo(shareInfo);
        shareHelper.show(R.id.root);
    }

    /**
     * on=true fades the title and toolbar out and the download area in; on=false reverses both.
     * immersive changes at once, but the visibilities are applied only when the top animation
     * ends.
     */
    public void toggleChrome(boolean on) {
        immersive = on;

        final int visibility1;//控制上部显示内容的visibility
        final int visibility2;//控制下载区域的visibility
        Animation upAnimation;
        Animation downAnimation;
        if (on) {
            // Hide the top bars, show the download area.
            downAnimation = AnimationUtils.loadAnimation(this,
                    R.anim.image_browser_fade_in);
            upAnimation = AnimationUtils.loadAnimation(this,
                    R.anim.image_browser_fade_out);
            visibility1 = View.GONE;
            visibility2 = View.VISIBLE;
        } else {
            // Show the top bars, hide the download area.
            downAnimation = AnimationUtils.loadAnimation(this,
                    R.anim.image_browser_fade_out);
            upAnimation = AnimationUtils.loadAnimation(this,
                    R.anim.image_browser_fade_in);
            visibility1 = View.VISIBLE;
            visibility2 = View.GONE;
        }
        // Only upAnimation gets a listener, and it sets all three views, so the download area
        // changes visibility when the top animation ends.
        upAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                titleView2.setVisibility(visibility1);
                toolbarView.setVisibility(visibility1);
                downloadView.setVisibility(visibility2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        titleView2.startAnimation(upAnimation);
        toolbarView.startAnimation(upAnimation);
        downloadView.startAnimation(downAnimation);
    }

    private void updateCommentCount(int count) {
        String showCount = count + "";
        // Any count of 100 or more is capped for display: 57 shows as "57" and 150 as "99+".
        if (count >= 100) {
            showCount = 99 + "" + "+";
        }
        (query.id(R.id.commentCountText)).text(showCount + "");
    }
}

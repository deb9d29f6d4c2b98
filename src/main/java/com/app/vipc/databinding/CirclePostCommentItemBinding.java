/*
 * Keeps one comment row's views in step with a single bound CirclePostItemCommentInfo. setComment
 * stores it, sets dirty bit 0x1 and asks for a rebind. executeBindings then takes and clears the
 * bits under the object's lock, derives the texts and touches all nine views in one block. The
 * container keeps the comment itself as its tag. The static inflate and bind factories create
 * instances through DataBindingUtil or the constructor after checking the root view's tag.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.utils.CommonUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import com.app.vipc.R;

import java.util.List;

/**
 * Binds one comment row: author, title suffix, time, content, and only the first reply when
 * replies holds one.
 */
public class CirclePostCommentItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because every view is found through its binding tag, none by resource id.
        sViewsWithIds = null;
    }
    // views
    public final TextView content;
    public final CircleImageView avatar;
    public final TextView nickname;
    public final TextView time;
    public final TextView replyContent;
    public final TextView replyText;
    public final RelativeLayout container;
    public final TextView titleText;
    private final LinearLayout repliesLayout;
    // variables
    private CirclePostItemCommentInfo comment;
    // dirty bits: 0x1 comment, 0x2 everything
    private long mDirtyFlags = -1L;

    public CirclePostCommentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: slot 0 is the root container and the rest are tagged views, each tag cleared
        // once the view is stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[4];
        this.content.setTag(null);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.nickname = (TextView) bindings[2];
        this.nickname.setTag(null);
        this.time = (TextView) bindings[5];
        this.time.setTag(null);
        this.replyContent = (TextView) bindings[8];
        this.replyContent.setTag(null);
        this.replyText = (TextView) bindings[7];
        this.replyText.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.repliesLayout = (LinearLayout) bindings[6];
        this.repliesLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls under the 0x3 test in executeBindings, so the whole row rebinds.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
            case 24 :
                setComment((CirclePostItemCommentInfo) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setComment(CirclePostItemCommentInfo Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under id 24; requestRebind schedules executeBindings rather than
        // running it now.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public CirclePostItemCommentInfo getComment() {
        return comment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setComment during view writes marks a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentPostTime = null;
        java.lang.String commentAvatar = null;
        java.lang.String replyLabel = null;
        boolean expert = false;
        CirclePostItemCommentInfo comment = this.comment;
        java.lang.String commentContent;
        CircleBasePostItemInfo.UserTitle commentUserTitle;
        java.lang.String replyContent;
        int visibility;
        java.lang.String postTimeText;
        java.lang.String commentNickname;

        // 0x3 means the comment changed or everything was invalidated; no other bits exist, so
        // this block runs on every real pass.
        if ((dirtyFlags & 0x3L) != 0) {

                List<CirclePostItemCommentInfo> commentReplies;
                // A null comment leaves every text null and replies absent, so the row shows empty
                // texts and a hidden replies block.
                if (comment != null) {
                    // read comment.postTime
                    commentPostTime = comment.getPostTime();
                    // read comment.avatar
                    commentAvatar = comment.getAvatar();
                    // read comment.replies
                    commentReplies = comment.getReplies();
                    // read comment.nickname
                    commentNickname = comment.getNickname();
                    // read comment.content
                    commentContent = comment.getContent();
                    // read comment.userTitle
                    commentUserTitle = comment.getUserTitle();
                } else {
                    commentReplies = null;
                    commentNickname = null;
                    commentContent = null;
                    commentUserTitle = null;
                }
                // read String.valueOf(comment.postTime)
                postTimeText = String.valueOf(commentPostTime);

                // read comment.replies != null && !comment.replies.isEmpty()
                boolean hasReplies = commentReplies != null && !commentReplies.isEmpty();
            if ((dirtyFlags & 0x3L) != 0) {
                if(hasReplies) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            CirclePostItemCommentInfo firstReply;
            if (hasReplies) {
                // read comment.replies.get(0)
                firstReply = commentReplies.get(0);
            } else {
                firstReply = null;
            }

            if (commentUserTitle != null) {
                // read comment.userTitle.expert
                expert = commentUserTitle.isExpert();
            }
            // 0x40 (not expert) is what later allows the admin lookup.
            if ((dirtyFlags & 0x3L) != 0) {
                if(expert) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // GONE removes the replies block from the layout when replies is null or empty.
            visibility = hasReplies ? View.VISIBLE : View.GONE;

            java.lang.String replyNickname;
            if (firstReply != null) {
                replyNickname = firstReply.getNickname();
                replyContent = firstReply.getContent();
            } else {
                replyContent = null;
                replyNickname = null;
            }
            // read "回复:" + replyNickname
            replyLabel = "回复:" + replyNickname;
        } else {
            postTimeText = null;
            visibility = 0;
            commentNickname = null;
            replyContent = null;
            commentUserTitle = null;
            commentContent = null;
        }

        java.lang.String titleSuffix;
        // Admin is looked up only for non-experts.
        if ((dirtyFlags & 0x40L) != 0) {
            boolean admin;
            if (commentUserTitle != null) {
                // read comment.userTitle.admin
                admin = commentUserTitle.isAdmin();
            } else {
                admin = false;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if(admin) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read admin ? " 管理员" : ""
            titleSuffix = admin ? " 管理员" : "";
        } else {
            titleSuffix = null;
        }
        // Expert overrides the admin result: expert and admin gives the expert suffix, admin only
        // the admin suffix, neither an empty string.
        if ((dirtyFlags & 0x3L) != 0) {
            if (expert) {
                titleSuffix = " 特约专家";
            }
        } else {
            // This null is never written, because the view writes use the same 0x3 test.
            titleSuffix = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, commentContent);
            CommonUtils.loadTaggedImage(this.avatar, comment, commentAvatar, getDrawableFromResource(avatar, R.drawable.new_avatar_place_holder));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, commentNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, postTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyContent, replyContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, replyLabel);
            // Stores the comment on the row's root, so code holding the view can get it back with
            // getTag.
            this.container.setTag(comment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleSuffix);
            this.repliesLayout.setVisibility(visibility);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    public static CirclePostCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CirclePostCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CirclePostCommentItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.circle_post_comment_item, root, attachToRoot, bindingComponent);
    }
    public static CirclePostCommentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CirclePostCommentItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and routes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.circle_post_comment_item, null, false), bindingComponent);
    }
    public static CirclePostCommentItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CirclePostCommentItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws RuntimeException.
        if (!"layout/circle_post_comment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePostCommentItemBinding(bindingComponent, view);
    }
}

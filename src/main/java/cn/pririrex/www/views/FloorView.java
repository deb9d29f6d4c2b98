/*
 * A vertical list of quoted replies, rebuilt each time init is called. setComments and setFactory
 * must come before init, because init uses both and throws if either is null. Each reply becomes
 * one view made by the factory and numbered from 1, and the bound drawable becomes the background
 * of the whole block.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.entities.ReplyList;
import cn.pririrex.www.utils.FloorViewFactory;

import java.util.List;

/**
 * The quoted comments ("floors") above a reply: one floor per comment of the reply chain, the
 * oldest first, each built by the factory, framed by the bound drawable.
 */
public class FloorView extends LinearLayout {
    private ReplyList comments;
    private FloorViewFactory factory;
    private Drawable boundDrawable;
    private CommentInfo comment;
    private int position;
    private Object binder;

    /**
     * Only the XML-inflation constructor exists, so the view is used from layouts.
     */
    public FloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setComments(ReplyList comments) {
        this.comments = comments;
    }

    public void setFactory(FloorViewFactory factory) {
        this.factory = factory;
    }

    public void setBoundDrawable(Drawable boundDrawable) {
        this.boundDrawable = boundDrawable;
    }

    /** The comment the floors belong to and its row in the list. */
    public void bindComment(CommentInfo comment, int position) {
        this.comment = comment;
        this.position = position;
    }

    /** The adapter the row is bound by. */
    public void setBinder(Object binder) {
        this.binder = binder;
    }

    public void init() {
        // Clearing first lets a recycled list row call init again without the floors piling up.
        removeAllViews();
        // A null drawable leaves the view with no background.
        setBackgroundDrawable(boundDrawable);
        List<CommentInfo.Reply> replies = comments.getReplies();
        for (int i = 0; i < replies.size(); i++) {
            // Floors take the order of getReplies, numbered i + 1, so three replies give 1楼, 2楼
            // and 3楼.
            addView(factory.buildSubFloor(replies.get(i), i + 1, this));
        }
    }
}

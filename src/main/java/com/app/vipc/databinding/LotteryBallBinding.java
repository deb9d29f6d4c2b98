/*
 * Binds one lottery ball TextView from a RedBlue value, a RedBlueNumber value and an index. The
 * setters record bits 0x1, 0x2 and 0x4 respectively and request a rebind. executeBindings
 * snapshots and clears the bits, then redraws the background through
 * BallBindingAdapters.setRedBlueBallBackground and the text through setBallText. The two adapter
 * calls test different bits, so a RedBlueNumber change on its own redraws only the background.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.BallBindingAdapters;

import com.app.vipc.R;

public class LotteryBallBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bit 0x8 is the full refresh set by invalidateAll; the constructor replaces the -1 start with
     * it.
     */
    private long dirtyFlags = -1L;
    private CircleBasePostItemInfo.RedBlue redBlue;
    private CircleBasePostItemInfo.RedBlueNumber redBlueNumber;
    private int index;

    public final TextView text;

    public LotteryBallBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.text = (TextView) bindings[0];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valueAlreadySet = false;
        // Ids: 57 redBlue, 4 redBlueNumber, 58 index; other ids return false. A null Integer for
        // index throws on unboxing, and a value of the wrong class throws ClassCastException.
        switch (variableId) {
            case 57:
                setRedBlue((CircleBasePostItemInfo.RedBlue) variable);
                valueAlreadySet = true;
                break;
            case 4:
                setRedBlueNumber((CircleBasePostItemInfo.RedBlueNumber) variable);
                valueAlreadySet = true;
                break;
            case 58:
                setIndex((Integer) variable);
                valueAlreadySet = true;
                break;
        }
        return valueAlreadySet;
    }

    public void setRedBlue(CircleBasePostItemInfo.RedBlue redBlue) {
        // Stored outside the lock; only the dirty bit update is guarded.
        this.redBlue = redBlue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.RedBlue getRedBlue() {
        return redBlue;
    }

    public void setRedBlueNumber(CircleBasePostItemInfo.RedBlueNumber redBlueNumber) {
        this.redBlueNumber = redBlueNumber;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.RedBlueNumber getRedBlueNumber() {
        return redBlueNumber;
    }

    public void setIndex(int index) {
        this.index = index;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public int getIndex() {
        return index;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Bits set by setters after this clear remain in this.dirtyFlags for the next pass.
            this.dirtyFlags = 0;
        }
        CircleBasePostItemInfo.RedBlue redBlue = this.redBlue;
        CircleBasePostItemInfo.RedBlueNumber redBlueNumber = this.redBlueNumber;
        int index = this.index;
        // 0xf matches any bit, because the background depends on all three inputs.
        if ((dirtyFlags & 0xfL) != 0) {
            BallBindingAdapters.setRedBlueBallBackground(this.text, index, redBlue, redBlueNumber);
        }
        // 0xd is 0x1|0x4|0x8 and leaves out redBlueNumber; e.g. flags 0x2 from setRedBlueNumber
        // give 0x2 & 0xd = 0, so setBallText is skipped while the background still updates.
        if ((dirtyFlags & 0xdL) != 0) {
            // The text depends only on index and redBlue; both adapter calls write to the same
            // TextView, background first.
            BallBindingAdapters.setBallText(this.text, index, redBlue);
        }
    }

    public static LotteryBallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LotteryBallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LotteryBallBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.lottery_ball, root, attachToRoot, bindingComponent);
    }
    public static LotteryBallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LotteryBallBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A parentless inflate routes through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.lottery_ball, null, false), bindingComponent);
    }
    public static LotteryBallBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LotteryBallBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/lottery_ball_0 passes; any other tag, including null, throws
        // RuntimeException.
        if (!"layout/lottery_ball_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LotteryBallBinding(bindingComponent, view);
    }
}

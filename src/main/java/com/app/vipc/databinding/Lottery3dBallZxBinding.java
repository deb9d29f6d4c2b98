/*
 * Binds one ball TextView for a three-digit lottery zx view by passing five stored inputs (type,
 * position, bonusZx, number and zx) to BallBindingAdapters.setZhixuanBall. Each setter stores its
 * value, sets its own dirty bit under the instance lock, notifies its variable id and requests a
 * rebind. executeBindings takes and clears the bits and calls the adapter once when any bit is
 * set. So every change, however small, redraws the ball with all five current values.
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

public class Lottery3dBallZxBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bits: 0x1 type, 0x2 position, 0x4 bonusZx, 0x8 number, 0x10 zx, 0x20 full refresh. The -1
     * start marks all bits dirty until the constructor's invalidateAll sets 0x20.
     */
    private long dirtyFlags = -1L;
    private int type;
    private int position;
    private CircleBasePostItemInfo.Digit3.BonusZx bonusZx;
    private int number;
    private CircleBasePostItemInfo.Digit3.Zx zx;

    public final TextView text;

    public Lottery3dBallZxBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange returns false for everything.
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
            dirtyFlags = 0x20L;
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
        // Ids here: 75 type, 74 position, 4 bonusZx, 44 number, 24 zx. The same numbers mean other
        // variables in other bindings of this package; for example, 74 is type in
        // Lottery3dBallBinding, so callers must use this class's ids. A null Integer for type,
        // position or number throws on unboxing, and unknown ids return false.
        switch (variableId) {
            case 75:
                setType((Integer) variable);
                valueAlreadySet = true;
                break;
            case 74:
                setPosition((Integer) (Integer) variable);
                valueAlreadySet = true;
                break;
            case 4:
                setBonusZx((CircleBasePostItemInfo.Digit3.BonusZx) variable);
                valueAlreadySet = true;
                break;
            case 44:
                setNumber((Integer) (Integer) variable);
                valueAlreadySet = true;
                break;
            case 24:
                setZx((CircleBasePostItemInfo.Digit3.Zx) variable);
                valueAlreadySet = true;
                break;
        }
        return valueAlreadySet;
    }

    public void setType(int type) {
        this.type = type;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies 75, the id that setVariable routes to setType.
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public int getType() {
        return type;
    }

    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public int getPosition() {
        return position;
    }

    public void setBonusZx(CircleBasePostItemInfo.Digit3.BonusZx bonusZx) {
        this.bonusZx = bonusZx;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Digit3.BonusZx getBonusZx() {
        return bonusZx;
    }

    public void setNumber(int number) {
        this.number = number;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public int getNumber() {
        return number;
    }

    public void setZx(CircleBasePostItemInfo.Digit3.Zx zx) {
        this.zx = zx;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Digit3.Zx getZx() {
        return zx;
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
            // Clearing inside the lock means setter calls made during binding mark the next pass
            // instead of being dropped.
            this.dirtyFlags = 0;
        }
        int type = this.type;
        int position = this.position;
        CircleBasePostItemInfo.Digit3.BonusZx bonusZx = this.bonusZx;
        // The local named index holds number and becomes the second adapter argument.
        int index = this.number;
        CircleBasePostItemInfo.Digit3.Zx zx = this.zx;
        // 0x3f covers every variable bit plus full refresh; e.g. setPosition alone gives 0x2 and
        // still triggers the full adapter call.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Argument order is text, number, zx, bonusZx, position, type, and null objects are
            // passed through unchanged.
            BallBindingAdapters.setZhixuanBall(this.text, index, zx, bonusZx, position, type);
        }
    }

    public static Lottery3dBallZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (Lottery3dBallZxBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.lottery_3d_ball_zx, root, attachToRoot, bindingComponent);
    }
    public static Lottery3dBallZxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallZxBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A parentless inflate goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.lottery_3d_ball_zx, null, false), bindingComponent);
    }
    public static Lottery3dBallZxBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallZxBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/lottery_3d_ball_zx_0 is accepted; anything else, including no
        // tag, throws RuntimeException.
        if (!"layout/lottery_3d_ball_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Lottery3dBallZxBinding(bindingComponent, view);
    }
}

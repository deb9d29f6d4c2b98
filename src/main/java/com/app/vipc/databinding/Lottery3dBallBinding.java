/*
 * Binds one ball TextView of a three-digit lottery row, drawing its background from a position
 * index and two integer lists taken from a ZH object and a Bonus object. Four setters store type,
 * bonus, index and zh; each sets its own dirty bit and requests a rebind. executeBindings
 * snapshots the bits and uses type to decide which half of each object to read: Jh when type is 1,
 * Sh otherwise. It then passes index and the two chosen lists to
 * BallBindingAdapters.setPl3BallBackground. A change to any one variable redraws the background
 * with freshly read lists.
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

public class Lottery3dBallBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no includes and no id-mapped views, so the root TextView in slot 0 is the only
     * bound view.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bits: 0x1 type, 0x2 bonus, 0x4 index, 0x8 zh, 0x10 full refresh. executeBindings adds 0x20
     * and 0x80 for the Sh reads, and 0x40 and 0x100 for the Jh reads, on its local copy only.
     */
    private long dirtyFlags = -1L;
    private int type;
    private CircleBasePostItemInfo.Digit3.Bonus bonus;
    private int index;
    private CircleBasePostItemInfo.Digit3.ZH zh;

    public final TextView text;

    public Lottery3dBallBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange returns false.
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
            dirtyFlags = 0x10L;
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
        // Ids: 74 type, 4 bonus, 44 index, 24 zh; other ids return false. The Integer cases unbox,
        // so a null value for type or index throws NullPointerException.
        switch (variableId) {
            case 74:
                setType((Integer) variable);
                valueAlreadySet = true;
                break;
            case 4:
                setBonus((CircleBasePostItemInfo.Digit3.Bonus) variable);
                valueAlreadySet = true;
                break;
            case 44:
                setIndex((Integer) (Integer) variable);
                valueAlreadySet = true;
                break;
            case 24:
                setZh((CircleBasePostItemInfo.Digit3.ZH) variable);
                valueAlreadySet = true;
                break;
        }
        return valueAlreadySet;
    }

    public void setType(int type) {
        // All four setters follow the same steps: store the value, mark one bit under the lock,
        // notify with the variable id, and request a rebind.
        this.type = type;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public int getType() {
        return type;
    }

    public void setBonus(CircleBasePostItemInfo.Digit3.Bonus bonus) {
        this.bonus = bonus;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Digit3.Bonus getBonus() {
        return bonus;
    }

    public void setIndex(int index) {
        this.index = index;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public int getIndex() {
        return index;
    }

    public void setZh(CircleBasePostItemInfo.Digit3.ZH zh) {
        this.zh = zh;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Digit3.ZH getZh() {
        return zh;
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
            this.dirtyFlags = 0;
        }
        int type = this.type;
        CircleBasePostItemInfo.Digit3.Bonus bonus = this.bonus;
        int index = this.index;
        CircleBasePostItemInfo.Digit3.ZH zh = this.zh;
        // Lists start as null and stay null when their source object is null or its half was not
        // chosen.
        java.util.List<java.lang.Integer> zhSh = null;
        java.util.List<java.lang.Integer> zhJh = null;
        java.util.List<java.lang.Integer> bonusSh = null;
        java.util.List<java.lang.Integer> bonusJh = null;
        boolean isType1 = false;

        // type 1 reads the Jh lists, any other type the Sh lists
        if ((dirtyFlags & 0x1fL) != 0) {
            // Computed on every dirty pass, since every input bit lies in 0x1f.
            isType1 = (type) == (1);
            if((dirtyFlags & 0x1fL) != 0) {
                if(isType1) {
                        // The selector bits go on the local snapshot only, so they never reach
                        // this.dirtyFlags. Example: type 1 with bonus just set gives
                        // 0x2|0x40|0x100 = 0x142.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // 0x60 holds whenever a selector was added, and exactly one of the two branches below
        // reads from bonus.
        if ((dirtyFlags & 0x60L) != 0) {
                if ((dirtyFlags & 0x20L) != 0) {
                    if (bonus != null) {
                        bonusSh = bonus.getSh();
                    }
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    if (bonus != null) {
                        bonusJh = bonus.getJh();
                    }
                }
        }
        // The same selection for zh: 0x100 reads getJh, 0x80 reads getSh.
        if ((dirtyFlags & 0x180L) != 0) {
                if ((dirtyFlags & 0x100L) != 0) {
                    if (zh != null) {
                        zhJh = zh.getJh();
                    }
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    if (zh != null) {
                        zhSh = zh.getSh();
                    }
                }
        }
        java.util.List<java.lang.Integer> bonus_1 = null;
        java.util.List<java.lang.Integer> zh_1 = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: type 3 leaves isType1 false, so bonus_1 is bonus.getSh() and zh_1 is
            // zh.getSh(); type 1 would pick the two getJh lists instead.
            bonus_1 = isType1 ? bonusJh : bonusSh;
            zh_1 = isType1 ? zhJh : zhSh;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // The adapter receives zh's list before bonus's list, and gets a null list when the
            // matching object is null.
            BallBindingAdapters.setPl3BallBackground(this.text, index, zh_1, bonus_1);
        }
    }

    public static Lottery3dBallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates lottery_3d_ball into the given parent, attaching it only when attachToRoot is
        // true.
        return (Lottery3dBallBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.lottery_3d_ball, root, attachToRoot, bindingComponent);
    }
    public static Lottery3dBallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.lottery_3d_ball, null, false), bindingComponent);
    }
    public static Lottery3dBallBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Lottery3dBallBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/lottery_3d_ball_0 is accepted; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/lottery_3d_ball_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Lottery3dBallBinding(bindingComponent, view);
    }
}

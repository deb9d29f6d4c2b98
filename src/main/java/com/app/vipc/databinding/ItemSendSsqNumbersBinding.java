/*
 * Binds one layout to four values: redBlue, colorType, redBlueNumber and numberText. The layout
 * holds a label, a flow layout and 31 included lottery_ball child bindings. Each setter stores its
 * value, sets one bit in dirtyFlags and asks for a rebind. executeBindings later takes a snapshot
 * of those bits, clears them, updates only the views whose bits are set, and then runs every child
 * binding. redBlue and redBlueNumber go unchanged to every ball, each ball also gets a fixed index
 * from 0 to 30, colorType picks the label background and numberText sets the label text. Instances
 * come from the static inflate and bind methods, and bind refuses a view that lacks the expected
 * layout tag.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.BallBindingAdapters;

import com.app.vipc.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Setters may run on any thread. Only dirtyFlags is read and written inside synchronized(this);
 * the four value fields are written before the lock is taken and read without it in
 * executeBindings.
 */
public class ItemSendSsqNumbersBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Holds 34 binding slots: slot 0 is the root layout, slot 1 the label, slot 2 the flow layout,
     * and slots 3 through 33 the 31 included balls.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(34);
    private static final SparseIntArray viewsWithIds;
    static {
        // The 31 lottery_ball layouts are registered as included inside the view at slot 2.
        // mapBindings therefore creates one child binding per include and stores them at slots 3
        // to 33, in the order of the second array.
        includes.setIncludes(2, new String[] {"lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33},
            new int[] {R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball});
        // No view here is looked up by resource id, so every slot is filled either through the
        // include table above or by the tags mapBindings reads from the layout.
        viewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * Each ball field holds the child binding at slot 3 plus the number in its name; for example
     * lotteryBall10 comes from slot 13 and lotteryBall30 from slot 33.
     */
    private final LotteryBallBinding lotteryBall0;
    private final LotteryBallBinding lotteryBall1;
    private final LotteryBallBinding lotteryBall10;
    private final LotteryBallBinding lotteryBall11;
    private final LotteryBallBinding lotteryBall12;
    private final LotteryBallBinding lotteryBall13;
    private final LotteryBallBinding lotteryBall15;
    private final LotteryBallBinding lotteryBall14;
    private final LotteryBallBinding lotteryBall16;
    private final LotteryBallBinding lotteryBall17;
    private final LotteryBallBinding lotteryBall18;
    private final LotteryBallBinding lotteryBall19;
    private final LotteryBallBinding lotteryBall2;
    private final LotteryBallBinding lotteryBall20;
    private final LotteryBallBinding lotteryBall21;
    private final LotteryBallBinding lotteryBall22;
    private final LotteryBallBinding lotteryBall23;
    private final LotteryBallBinding lotteryBall24;
    private final LotteryBallBinding lotteryBall25;
    private final LotteryBallBinding lotteryBall26;
    private final LotteryBallBinding lotteryBall27;
    private final LotteryBallBinding lotteryBall28;
    private final LotteryBallBinding lotteryBall29;
    private final LotteryBallBinding lotteryBall3;
    private final LotteryBallBinding lotteryBall30;
    private final LotteryBallBinding lotteryBall4;
    private final LotteryBallBinding lotteryBall5;
    private final LotteryBallBinding lotteryBall6;
    private final LotteryBallBinding lotteryBall7;
    private final LotteryBallBinding lotteryBall8;
    private final LotteryBallBinding lotteryBall9;
    // variables
    private CircleBasePostItemInfo.RedBlue redBlue;
    /**
     * A primitive int that starts at 0. Until setColorType is called, the colour test in
     * executeBindings fails and the label gets purpleBg.
     */
    private int colorType;
    /**
     * Every ball receives this same object; a ball is told apart from the others only by the index
     * this binding gives it.
     */
    private CircleBasePostItemInfo.RedBlueNumber redBlueNumber;
    private String numberText;

    public ItemSendSsqNumbersBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated view tree once and returns the 34-slot array described by includes.
        // Every cast below depends on that slot layout, so adding or moving a view in the layout
        // changes these indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Once the root is captured, the tag that marked it for mapBindings is no longer needed
        // here, so it is cleared. The label and flow layout below get the same treatment.
        this.rootLayout.setTag(null);
        this.lotteryBall0 = (LotteryBallBinding) bindings[3];
        // Registers this binding as the child's container, so a rebind the child requests is
        // routed through this parent. Every ball goes through the same step right after its slot
        // is read.
        setContainedBinding(this.lotteryBall0);
        this.lotteryBall1 = (LotteryBallBinding) bindings[4];
        setContainedBinding(this.lotteryBall1);
        this.lotteryBall10 = (LotteryBallBinding) bindings[13];
        setContainedBinding(this.lotteryBall10);
        this.lotteryBall11 = (LotteryBallBinding) bindings[14];
        setContainedBinding(this.lotteryBall11);
        this.lotteryBall12 = (LotteryBallBinding) bindings[15];
        setContainedBinding(this.lotteryBall12);
        this.lotteryBall13 = (LotteryBallBinding) bindings[16];
        setContainedBinding(this.lotteryBall13);
        this.lotteryBall15 = (LotteryBallBinding) bindings[18];
        setContainedBinding(this.lotteryBall15);
        this.lotteryBall14 = (LotteryBallBinding) bindings[17];
        setContainedBinding(this.lotteryBall14);
        this.lotteryBall16 = (LotteryBallBinding) bindings[19];
        setContainedBinding(this.lotteryBall16);
        this.lotteryBall17 = (LotteryBallBinding) bindings[20];
        setContainedBinding(this.lotteryBall17);
        this.lotteryBall18 = (LotteryBallBinding) bindings[21];
        setContainedBinding(this.lotteryBall18);
        this.lotteryBall19 = (LotteryBallBinding) bindings[22];
        setContainedBinding(this.lotteryBall19);
        this.lotteryBall2 = (LotteryBallBinding) bindings[5];
        setContainedBinding(this.lotteryBall2);
        this.lotteryBall20 = (LotteryBallBinding) bindings[23];
        setContainedBinding(this.lotteryBall20);
        this.lotteryBall21 = (LotteryBallBinding) bindings[24];
        setContainedBinding(this.lotteryBall21);
        this.lotteryBall22 = (LotteryBallBinding) bindings[25];
        setContainedBinding(this.lotteryBall22);
        this.lotteryBall23 = (LotteryBallBinding) bindings[26];
        setContainedBinding(this.lotteryBall23);
        this.lotteryBall24 = (LotteryBallBinding) bindings[27];
        setContainedBinding(this.lotteryBall24);
        this.lotteryBall25 = (LotteryBallBinding) bindings[28];
        setContainedBinding(this.lotteryBall25);
        this.lotteryBall26 = (LotteryBallBinding) bindings[29];
        setContainedBinding(this.lotteryBall26);
        this.lotteryBall27 = (LotteryBallBinding) bindings[30];
        setContainedBinding(this.lotteryBall27);
        this.lotteryBall28 = (LotteryBallBinding) bindings[31];
        setContainedBinding(this.lotteryBall28);
        this.lotteryBall29 = (LotteryBallBinding) bindings[32];
        setContainedBinding(this.lotteryBall29);
        this.lotteryBall3 = (LotteryBallBinding) bindings[6];
        setContainedBinding(this.lotteryBall3);
        this.lotteryBall30 = (LotteryBallBinding) bindings[33];
        setContainedBinding(this.lotteryBall30);
        this.lotteryBall4 = (LotteryBallBinding) bindings[7];
        setContainedBinding(this.lotteryBall4);
        this.lotteryBall5 = (LotteryBallBinding) bindings[8];
        setContainedBinding(this.lotteryBall5);
        this.lotteryBall6 = (LotteryBallBinding) bindings[9];
        setContainedBinding(this.lotteryBall6);
        this.lotteryBall7 = (LotteryBallBinding) bindings[10];
        setContainedBinding(this.lotteryBall7);
        this.lotteryBall8 = (LotteryBallBinding) bindings[11];
        setContainedBinding(this.lotteryBall8);
        this.lotteryBall9 = (LotteryBallBinding) bindings[12];
        setContainedBinding(this.lotteryBall9);
        this.numberFlow = (FlowLayout) bindings[2];
        this.numberFlow.setTag(null);
        this.numberLabel = (TextView) bindings[1];
        this.numberLabel.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks everything dirty and asks for the first pass, so the views are filled even if no
        // setter is ever called.
        invalidateAll();
    }
    /**
     * Bits: 0x1 redBlue, 0x2 colorType, 0x4 redBlueNumber, 0x8 numberText, 0x10 full refresh. The
     * -1 from this initializer is overwritten in the constructor by invalidateAll, which leaves
     * only 0x10.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 on its own is enough, because every mask tested in
                // executeBindings (0x12, 0x11, 0x10, 0x14, 0x18) includes it.
                dirtyFlags = 0x10L;
        }
        // The children are invalidated too, so in the next pass each ball redraws all of its own
        // views, not only the values this binding pushes into it.
        lotteryBall0.invalidateAll();
        lotteryBall1.invalidateAll();
        lotteryBall2.invalidateAll();
        lotteryBall3.invalidateAll();
        lotteryBall4.invalidateAll();
        lotteryBall5.invalidateAll();
        lotteryBall6.invalidateAll();
        lotteryBall7.invalidateAll();
        lotteryBall8.invalidateAll();
        lotteryBall9.invalidateAll();
        lotteryBall10.invalidateAll();
        lotteryBall11.invalidateAll();
        lotteryBall12.invalidateAll();
        lotteryBall13.invalidateAll();
        lotteryBall14.invalidateAll();
        lotteryBall15.invalidateAll();
        lotteryBall16.invalidateAll();
        lotteryBall17.invalidateAll();
        lotteryBall18.invalidateAll();
        lotteryBall19.invalidateAll();
        lotteryBall20.invalidateAll();
        lotteryBall21.invalidateAll();
        lotteryBall22.invalidateAll();
        lotteryBall23.invalidateAll();
        lotteryBall24.invalidateAll();
        lotteryBall25.invalidateAll();
        lotteryBall26.invalidateAll();
        lotteryBall27.invalidateAll();
        lotteryBall28.invalidateAll();
        lotteryBall29.invalidateAll();
        lotteryBall30.invalidateAll();
        // Schedules the pass; executeBindings then runs with 0x10 set and pushes every value and
        // every index.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, under the same lock the setters use.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The balls are then asked in index order, and the first one with pending work ends the
        // scan with true.
        if (lotteryBall0.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall1.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall2.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall3.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall4.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall5.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall6.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall7.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall8.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall9.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall10.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall11.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall12.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall13.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall14.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall15.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall16.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall17.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall18.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall19.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall20.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall21.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall22.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall23.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall24.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall25.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall26.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall27.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall28.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall29.hasPendingBindings()) {
            return true;
        }
        if (lotteryBall30.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding has no bits set and none of the 31 balls reports pending
        // work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a value by the same ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false so the caller can tell the value was not taken.
        switch(variableId) {
            case 57 :
                setRedBlue((CircleBasePostItemInfo.RedBlue) variable);
                return true;
            case 74 :
                // colorType is a primitive int, so this cast and unboxing throw ClassCastException
                // for a value that is not an Integer, and NullPointerException for null.
                setColorType((Integer) variable);
                return true;
            case 4 :
                setRedBlueNumber((CircleBasePostItemInfo.RedBlueNumber) variable);
                return true;
            case 70 :
                setNumberText((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the value before setting bit 0x1, so the next pass reads it. Nothing compares it with
     * the old value, so passing the same object again still schedules a rebind.
     */
    public void setRedBlue(CircleBasePostItemInfo.RedBlue redBlue) {
        this.redBlue = redBlue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.RedBlue getRedBlue() {
        return redBlue;
    }
    /**
     * Bit 0x2 drives only the label background in executeBindings.
     */
    public void setColorType(int colorType) {
        this.colorType = colorType;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public int getColorType() {
        return colorType;
    }
    /**
     * Bit 0x4 makes the next pass hand this object to all 31 balls.
     */
    public void setRedBlueNumber(CircleBasePostItemInfo.RedBlueNumber redBlueNumber) {
        this.redBlueNumber = redBlueNumber;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.RedBlueNumber getRedBlueNumber() {
        return redBlueNumber;
    }
    /**
     * Bit 0x8 makes the next pass set the label text. A null is handed to the text adapter
     * unchanged.
     */
    public void setNumberText(String numberText) {
        this.numberText = numberText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public String getNumberText() {
        return numberText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared under the lock. A setter that runs during this
        // pass therefore sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each value is read once into a local and used for the rest of the pass.
        CircleBasePostItemInfo.RedBlue redBlue = this.redBlue;
        int numberLabelColor = 0;
        boolean colorTypeInt1 = false;
        int colorType = this.colorType;
        java.lang.String numberText = this.numberText;
        CircleBasePostItemInfo.RedBlueNumber redBlueNumber = this.redBlueNumber;

        // Computed on every pass but used only when colorType or a full refresh is pending.
        // Example: after setColorType(1) the flags are 0x2. 0x2 & 0x12 is nonzero, so blueBg is
        // chosen, and only the label background block runs, because 0x2 shares no bit with 0x11,
        // 0x10, 0x14 or 0x18.
        colorTypeInt1 = (colorType) == (1);
        // Bits 0x40 (value 1) and 0x20 (any other value) record which colour branch was taken.
        // They are set only in the local copy.
        if((dirtyFlags & 0x12L) != 0) {
            if(colorTypeInt1) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x12L) != 0) {

                // read colorType == 1 ? @color/blueBg : @color/purpleBg
            numberLabelColor = colorTypeInt1 ? getColorFromResource(numberLabel, R.color.blueBg) : getColorFromResource(numberLabel, R.color.purpleBg);
        }

        // Runs when redBlue changed or on a full refresh. The root layout and then all 31 balls
        // receive the same redBlue object, null included.
        if ((dirtyFlags & 0x11L) != 0) {

                BallBindingAdapters.setSsqDltVisibility(this.rootLayout, redBlue);
            this.lotteryBall0.setRedBlue(redBlue);
            this.lotteryBall1.setRedBlue(redBlue);
            this.lotteryBall10.setRedBlue(redBlue);
            this.lotteryBall11.setRedBlue(redBlue);
            this.lotteryBall12.setRedBlue(redBlue);
            this.lotteryBall13.setRedBlue(redBlue);
            this.lotteryBall15.setRedBlue(redBlue);
            this.lotteryBall14.setRedBlue(redBlue);
            this.lotteryBall16.setRedBlue(redBlue);
            this.lotteryBall17.setRedBlue(redBlue);
            this.lotteryBall18.setRedBlue(redBlue);
            this.lotteryBall19.setRedBlue(redBlue);
            this.lotteryBall2.setRedBlue(redBlue);
            this.lotteryBall20.setRedBlue(redBlue);
            this.lotteryBall21.setRedBlue(redBlue);
            this.lotteryBall22.setRedBlue(redBlue);
            this.lotteryBall23.setRedBlue(redBlue);
            this.lotteryBall24.setRedBlue(redBlue);
            this.lotteryBall25.setRedBlue(redBlue);
            this.lotteryBall26.setRedBlue(redBlue);
            this.lotteryBall27.setRedBlue(redBlue);
            this.lotteryBall28.setRedBlue(redBlue);
            this.lotteryBall29.setRedBlue(redBlue);
            this.lotteryBall3.setRedBlue(redBlue);
            this.lotteryBall30.setRedBlue(redBlue);
            this.lotteryBall4.setRedBlue(redBlue);
            this.lotteryBall5.setRedBlue(redBlue);
            this.lotteryBall6.setRedBlue(redBlue);
            this.lotteryBall7.setRedBlue(redBlue);
            this.lotteryBall8.setRedBlue(redBlue);
            this.lotteryBall9.setRedBlue(redBlue);
        }

        // The indexes are constants, so they are pushed only on a full refresh (bit 0x10). Each
        // ball receives the number in its field name, from 0 to 30.
        if ((dirtyFlags & 0x10L) != 0) {

                this.lotteryBall0.setIndex(0);
            this.lotteryBall1.setIndex(1);
            this.lotteryBall10.setIndex(10);
            this.lotteryBall11.setIndex(11);
            this.lotteryBall12.setIndex(12);
            this.lotteryBall13.setIndex(13);
            this.lotteryBall15.setIndex(15);
            this.lotteryBall14.setIndex(14);
            this.lotteryBall16.setIndex(16);
            this.lotteryBall17.setIndex(17);
            this.lotteryBall18.setIndex(18);
            this.lotteryBall19.setIndex(19);
            this.lotteryBall2.setIndex(2);
            this.lotteryBall20.setIndex(20);
            this.lotteryBall21.setIndex(21);
            this.lotteryBall22.setIndex(22);
            this.lotteryBall23.setIndex(23);
            this.lotteryBall24.setIndex(24);
            this.lotteryBall25.setIndex(25);
            this.lotteryBall26.setIndex(26);
            this.lotteryBall27.setIndex(27);
            this.lotteryBall28.setIndex(28);
            this.lotteryBall29.setIndex(29);
            this.lotteryBall3.setIndex(3);
            this.lotteryBall30.setIndex(30);
            this.lotteryBall4.setIndex(4);
            this.lotteryBall5.setIndex(5);
            this.lotteryBall6.setIndex(6);
            this.lotteryBall7.setIndex(7);
            this.lotteryBall8.setIndex(8);
            this.lotteryBall9.setIndex(9);
        }
        // Same pattern as redBlue, driven by bit 0x4 or a full refresh: one shared redBlueNumber
        // object goes to every ball, which differ only in the index each holds.
        if ((dirtyFlags & 0x14L) != 0) {

                this.lotteryBall0.setRedBlueNumber(redBlueNumber);
            this.lotteryBall1.setRedBlueNumber(redBlueNumber);
            this.lotteryBall10.setRedBlueNumber(redBlueNumber);
            this.lotteryBall11.setRedBlueNumber(redBlueNumber);
            this.lotteryBall12.setRedBlueNumber(redBlueNumber);
            this.lotteryBall13.setRedBlueNumber(redBlueNumber);
            this.lotteryBall15.setRedBlueNumber(redBlueNumber);
            this.lotteryBall14.setRedBlueNumber(redBlueNumber);
            this.lotteryBall16.setRedBlueNumber(redBlueNumber);
            this.lotteryBall17.setRedBlueNumber(redBlueNumber);
            this.lotteryBall18.setRedBlueNumber(redBlueNumber);
            this.lotteryBall19.setRedBlueNumber(redBlueNumber);
            this.lotteryBall2.setRedBlueNumber(redBlueNumber);
            this.lotteryBall20.setRedBlueNumber(redBlueNumber);
            this.lotteryBall21.setRedBlueNumber(redBlueNumber);
            this.lotteryBall22.setRedBlueNumber(redBlueNumber);
            this.lotteryBall23.setRedBlueNumber(redBlueNumber);
            this.lotteryBall24.setRedBlueNumber(redBlueNumber);
            this.lotteryBall25.setRedBlueNumber(redBlueNumber);
            this.lotteryBall26.setRedBlueNumber(redBlueNumber);
            this.lotteryBall27.setRedBlueNumber(redBlueNumber);
            this.lotteryBall28.setRedBlueNumber(redBlueNumber);
            this.lotteryBall29.setRedBlueNumber(redBlueNumber);
            this.lotteryBall3.setRedBlueNumber(redBlueNumber);
            this.lotteryBall30.setRedBlueNumber(redBlueNumber);
            this.lotteryBall4.setRedBlueNumber(redBlueNumber);
            this.lotteryBall5.setRedBlueNumber(redBlueNumber);
            this.lotteryBall6.setRedBlueNumber(redBlueNumber);
            this.lotteryBall7.setRedBlueNumber(redBlueNumber);
            this.lotteryBall8.setRedBlueNumber(redBlueNumber);
            this.lotteryBall9.setRedBlueNumber(redBlueNumber);
        }
        // The colour chosen above becomes a flat drawable for the label background. When neither
        // 0x2 nor 0x10 is set, numberLabelColor stays 0 and is not applied.
        if ((dirtyFlags & 0x12L) != 0) {

                android.databinding.adapters.ViewBindingAdapter.setBackground(this.numberLabel, android.databinding.adapters.Converters.convertColorToDrawable(numberLabelColor));
        }
        // Mask 0x18 writes the text after setNumberText or on a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.numberLabel, numberText);
        }
        // The children run after their variables have been set above, so each ball applies this
        // pass's values in the same pass.
        executeBindingsOn(this.lotteryBall0);
        executeBindingsOn(this.lotteryBall1);
        executeBindingsOn(this.lotteryBall2);
        executeBindingsOn(this.lotteryBall3);
        executeBindingsOn(this.lotteryBall4);
        executeBindingsOn(this.lotteryBall5);
        executeBindingsOn(this.lotteryBall6);
        executeBindingsOn(this.lotteryBall7);
        executeBindingsOn(this.lotteryBall8);
        executeBindingsOn(this.lotteryBall9);
        executeBindingsOn(this.lotteryBall10);
        executeBindingsOn(this.lotteryBall11);
        executeBindingsOn(this.lotteryBall12);
        executeBindingsOn(this.lotteryBall13);
        executeBindingsOn(this.lotteryBall14);
        executeBindingsOn(this.lotteryBall15);
        executeBindingsOn(this.lotteryBall16);
        executeBindingsOn(this.lotteryBall17);
        executeBindingsOn(this.lotteryBall18);
        executeBindingsOn(this.lotteryBall19);
        executeBindingsOn(this.lotteryBall20);
        executeBindingsOn(this.lotteryBall21);
        executeBindingsOn(this.lotteryBall22);
        executeBindingsOn(this.lotteryBall23);
        executeBindingsOn(this.lotteryBall24);
        executeBindingsOn(this.lotteryBall25);
        executeBindingsOn(this.lotteryBall26);
        executeBindingsOn(this.lotteryBall27);
        executeBindingsOn(this.lotteryBall28);
        executeBindingsOn(this.lotteryBall29);
        executeBindingsOn(this.lotteryBall30);
    }
    /**
     * Public so callers can reach the flow layout that holds the balls and the label directly;
     * both are assigned in the constructor.
     */
    public final FlowLayout numberFlow;
    public final TextView numberLabel;

    /**
     * Uses the app-wide default component; the four-argument overload does the inflating.
     */
    public static ItemSendSsqNumbersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSendSsqNumbersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_send_ssq_numbers under root, attaching it if asked, and
        // the binding it returns for that layout is cast to this type.
        return (ItemSendSsqNumbersBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_send_ssq_numbers, root, attachToRoot, bindingComponent);
    }
    public static ItemSendSsqNumbersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSendSsqNumbersBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // also applies on this path.
        return bind(inflater.inflate(R.layout.item_send_ssq_numbers, null, false), bindingComponent);
    }
    public static ItemSendSsqNumbersBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSendSsqNumbersBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from item_send_ssq_numbers carries this tag. Example: for a view
        // with no tag, getTag() is null, equals returns false, and a RuntimeException ending in
        // "null" is thrown.
        if (!"layout/item_send_ssq_numbers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSendSsqNumbersBinding(bindingComponent, view);
    }
}

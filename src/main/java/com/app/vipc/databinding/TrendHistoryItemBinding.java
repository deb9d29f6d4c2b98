/*
 * Fills one row of a statistics table from three variables: a row position, an AllEntity and a
 * SummaryEntity. For each entity, positions up to the size of its red list read red entry position
 * - 1, and later positions read its blue list at an index offset by that red count.
 * executeBindings turns the chosen entry's counts into strings, colours ten backgrounds by
 * position parity, and writes six views from SummaryEntity and four from AllEntity. Each setter
 * ORs one dirty bit. executeBindings then widens a local copy of the flags with extra bits that
 * pick the red or blue branch, so only the strings that will be shown get computed.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.TrendSsqInfo;

import com.app.vipc.R;

import java.util.List;

public class TrendHistoryItemBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = null;
    public final TextView ballIcon;
    public final TextView comboView;
    public final TextView missCountView;
    public final TextView hitCountView;
    public final TextView missAvgView;
    public final TextView comboMaxView;
    public final TextView missMaxView;
    public final TextView summaryMissView;
    public final TextView summaryAvgView;
    public final TextView summaryNumberView;
    private final LinearLayout rootLayout;
    private final FrameLayout ballFrame;

    // variables
    private int position;
    private TrendSsqInfo.AllEntity allEntity;
    private TrendSsqInfo.SummaryEntity summaryEntity;

    /**
     * After the constructor runs, only the low four bits are ever stored here. The higher bits
     * tested in executeBindings exist only in its local copy.
     */
    private long dirtyFlags = -1L;

    public TrendHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 12 slots. comboView sits in slot 11 even though it is declared second;
        // the other text views fill slots 2 to 10 in declaration order.
        final Object[] params = mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_ID_MAP);
        this.rootLayout = ((LinearLayout) params[0]);
        this.rootLayout.setTag(null);
        this.ballFrame = ((FrameLayout) params[1]);
        this.ballFrame.setTag(null);
        this.ballIcon = ((TextView) params[2]);
        this.ballIcon.setTag(null);
        this.comboView = ((TextView) params[11]);
        this.comboView.setTag(null);
        this.missCountView = ((TextView) params[3]);
        this.missCountView.setTag(null);
        this.hitCountView = ((TextView) params[4]);
        this.hitCountView.setTag(null);
        this.missAvgView = ((TextView) params[5]);
        this.missAvgView.setTag(null);
        this.comboMaxView = ((TextView) params[6]);
        this.comboMaxView.setTag(null);
        this.missMaxView = ((TextView) params[7]);
        this.missMaxView.setTag(null);
        this.summaryMissView = ((TextView) params[8]);
        this.summaryMissView.setTag(null);
        this.summaryAvgView = ((TextView) params[9]);
        this.summaryAvgView.setTag(null);
        this.summaryNumberView = ((TextView) params[10]);
        this.summaryNumberView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone passes every mask used in executeBindings (0x9, 0xb, 0xd), so every
            // background, drawable and text is rewritten.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean flag;
            if (dirtyFlags != 0)
                flag = true;
            else
                flag = false;
            return flag;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        switch (variableId) {

            // Ids 47, 26 and 24 route to the three setters. Position is unboxed from an Integer,
            // so a null value throws NullPointerException here.
            case 47:
                setPosition((Integer) variable);
                set = true;
                break;

            case 26:
                setAllEntity((TrendSsqInfo.AllEntity) variable);
                set = true;
                break;

            case 24:
                setSummaryEntity((TrendSsqInfo.SummaryEntity) variable);
                set = true;
                break;

            default:
                set = false;
                break;
        }
        return set;
    }


    /**
     * Bit 0x1 passes all three masks, because the row colour, the red/blue choice and both list
     * indexes all depend on position.
     */
    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Bit 0x2 passes 0xb but not 0xd, so a new AllEntity rewrites only the four views that show
     * AllEntity values.
     */
    public void setAllEntity(TrendSsqInfo.AllEntity AllEntity) {
        this.allEntity = AllEntity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public TrendSsqInfo.AllEntity getAllEntity() {
        return allEntity;
    }

    /**
     * Bit 0x4 passes only 0xd, so a new SummaryEntity rewrites the six summary views and the ball
     * background.
     */
    public void setSummaryEntity(TrendSsqInfo.SummaryEntity SummaryEntity) {
        this.summaryEntity = SummaryEntity;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public TrendSsqInfo.SummaryEntity getSummaryEntity() {
        return summaryEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared together under the lock, so a setter that races with
            // this pass marks its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrendSsqInfo.AllEntity.RedEntity allRedEntity = null;
        List<TrendSsqInfo.AllEntity.BlueEntity> allBlue = null;
        int position = this.position;
        String allRedMissAvg = null;
        Drawable ballBg = null;
        int summaryRedSize = 0;
        TrendSsqInfo.AllEntity allEntity = this.allEntity;
        List<TrendSsqInfo.SummaryEntity.RedEntity> summaryBlue = null;
        boolean inSummaryRed = false;
        String allRedComboMax = null;
        List<TrendSsqInfo.SummaryEntity.RedEntity> summaryRed = null;
        String summaryRedComboMax = null;
        TrendSsqInfo.SummaryEntity summaryEntity = this.summaryEntity;
        int rowColor;
        // Row colour depends only on position, so the gate is 0x9 (position or invalidate-all).
        // For example, position 3 gives white and position 4 gives 0xfffafafa.
        if ((dirtyFlags & 0xfL) != 0 && (dirtyFlags & 0x9L) != 0) {
            boolean oddRow = position % 2 != 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if (oddRow)
                    dirtyFlags |= 0x2000000L;
                else
                    dirtyFlags |= 0x1000000L;
            }
            // white on odd rows, light grey otherwise
            rowColor = oddRow ? 0xffffffff : 0xfffafafa;
        } else {
            // This placeholder is never shown, because the background writes are gated by the same
            // 0x9 mask.
            rowColor = 0;
        }
        // rows list the red balls first, then the blue ones
        List<TrendSsqInfo.AllEntity.RedEntity> allRed;
        int allRedSize;
        boolean inAllRed;
        // Chooses whether this row reads AllEntity's red list or its blue list. A null entity or a
        // null red list counts as size 0.
        if ((dirtyFlags & 0xbL) != 0) {
            if (allEntity != null) {
                allRed = allEntity.getRed();
            } else {
                allRed = null;
            }
            if (allRed != null) {
                allRedSize = allRed.size();
            } else {
                allRedSize = 0;
            }
            // With 6 red entries, positions 1 to 6 are red rows and position 7 onward are blue
            // rows.
            inAllRed = position <= allRedSize;
            if ((dirtyFlags & 0xbL) != 0) {
                // These bits enable only the four AllEntity strings of the chosen colour: for red,
                // 0x80 hit, 0x20000 missAvg, 0x200000 missMax and 0x800000 comboMax; for blue,
                // 0x40, 0x10000, 0x100000 and 0x400000 for the same fields.
                if (inAllRed)
                    dirtyFlags |= 0x80L | 0x20000L | 0x200000L | 0x800000L;
                else
                    dirtyFlags |= 0x40L | 0x10000L | 0x100000L | 0x400000L;
            }
        } else {
            allRed = null;
            allRedSize = 0;
            inAllRed = false;
        }
        // Makes the same red/blue choice against SummaryEntity's own red count. That choice also
        // picks the red or blue ball drawable shown behind ballIcon.
        if ((dirtyFlags & 0xdL) != 0) {
            if (summaryEntity != null) {
                summaryRed = summaryEntity.getRed();
            }
            if (summaryRed != null) {
                summaryRedSize = summaryRed.size();
            }
            inSummaryRed = position <= summaryRedSize;
            if ((dirtyFlags & 0xdL) != 0) {
                // For red rows the enabled bits are 0x20 comboMax, 0x200 missAvg, 0x2000 missMax,
                // 0x8000 miss, 0x80000 hit and 0x8000000 number; for blue rows they are 0x10,
                // 0x100, 0x1000, 0x4000, 0x40000 and 0x4000000 for the same fields.
                if (inSummaryRed)
                    dirtyFlags |= 0x20L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x80000L | 0x8000000L;
                else
                    dirtyFlags |= 0x10L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x40000L | 0x4000000L;
            }
            ballBg = inSummaryRed
                    ? getDrawableFromResource(ballIcon, R.drawable.shape_red_ball_bg)
                    : getDrawableFromResource(ballIcon, R.drawable.shape_blue_ball_bg);
        }
        // 0x510040 is the union of the four blue AllEntity bits, so the blue list is fetched only
        // when this row is blue.
        if ((dirtyFlags & 0x510040L) != 0 && allEntity != null) {
            allBlue = allEntity.getBlue();
        }
        String summaryRedMiss;
        String summaryRedMissMax;
        String allRedMissMax;
        String summaryRedHit;
        String summaryRedMissAvg;
        String allRedHit;
        String summaryRedNumber;
        // 0x8aaa2a0 is the union of every red bit from both entities. redIndex turns the position
        // into a list index, so position 1 reads element 0. Position 0 with a non-null list makes
        // get throw IndexOutOfBoundsException.
        if ((dirtyFlags & 0x8aaa2a0L) != 0) {
            int redIndex = position - 1;
            if ((dirtyFlags & 0xa20080L) != 0) {
                if (allRed != null) {
                    // When the list is null, allRedEntity stays null and each count below prints
                    // as "0" instead of throwing.
                    allRedEntity = allRed.get(redIndex);
                }
                if ((dirtyFlags & 0x200000L) != 0) {
                    allRedMissMax = String.valueOf(allRedEntity != null ? allRedEntity.getMissMax() : 0);
                } else {
                    allRedMissMax = null;
                }
                if ((dirtyFlags & 0x800000L) != 0) {
                    allRedComboMax = String.valueOf(allRedEntity != null ? allRedEntity.getComboMax() : 0);
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    allRedMissAvg = String.valueOf(allRedEntity != null ? allRedEntity.getMissAvg() : 0);
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    allRedHit = String.valueOf(allRedEntity != null ? allRedEntity.getHit() : 0);
                } else {
                    allRedHit = null;
                }
            } else {
                allRedMissMax = null;
                allRedComboMax = null;
                allRedMissAvg = null;
                allRedHit = null;
            }
            // 0x808a220 holds the six red summary bits. The summary entry is read with the same
            // redIndex but from SummaryEntity's own red list.
            if ((dirtyFlags & 0x808a220L) != 0) {
                TrendSsqInfo.SummaryEntity.RedEntity summaryRedEntity;
                if (summaryRed != null) {
                    summaryRedEntity = summaryRed.get(redIndex);
                } else {
                    summaryRedEntity = null;
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    summaryRedComboMax = String.valueOf(summaryRedEntity != null ? summaryRedEntity.getComboMax() : 0);
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    summaryRedHit = String.valueOf(summaryRedEntity != null ? summaryRedEntity.getHit() : 0);
                } else {
                    summaryRedHit = null;
                }
                summaryRedMiss = (dirtyFlags & 0x8000L) != 0
                        ? String.valueOf(summaryRedEntity != null ? summaryRedEntity.getMiss() : 0) : null;
                if ((dirtyFlags & 0x200L) != 0) {
                    summaryRedMissAvg = String.valueOf(summaryRedEntity != null ? summaryRedEntity.getMissAvg() : 0);
                } else {
                    summaryRedMissAvg = null;
                }
                if ((dirtyFlags & 0x8000000L) != 0) {
                    summaryRedNumber = String.valueOf(summaryRedEntity != null ? summaryRedEntity.getNumber() : null);
                } else {
                    summaryRedNumber = null;
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    summaryRedMissMax = String.valueOf(summaryRedEntity != null ? summaryRedEntity.getMissMax() : 0);
                } else {
                    summaryRedMissMax = null;
                }
            } else {
                summaryRedHit = null;
                summaryRedMiss = null;
                summaryRedMissMax = null;
                summaryRedNumber = null;
                summaryRedMissAvg = null;
            }
        } else {
            allRedMissMax = null;
            summaryRedHit = null;
            summaryRedNumber = null;
            allRedComboMax = null;
            allRedMissAvg = null;
            allRedHit = null;
            summaryRedMiss = null;
            summaryRedMissMax = null;
            summaryRedMissAvg = null;
        }
        // 0x4045110 is the union of the six blue summary bits, so the summary blue list is fetched
        // only on a blue row.
        if ((dirtyFlags & 0x4045110L) != 0 && summaryEntity != null) {
            summaryBlue = summaryEntity.getBlue();
        }
        String allBlueMissMax;
        String allBlueComboMax;
        String allBlueHit;
        String allBlueMissAvg;
        String summaryBlueMiss;
        String summaryBlueMissMax;
        String summaryBlueComboMax;
        String summaryBlueHit;
        String summaryBlueMissAvg;
        String summaryBlueNumber;
        // 0x4555150 covers every blue bit from both entities. blueOffset is position - 2, and each
        // entity then subtracts its own red count: with 6 red entries, position 9 gives blue index
        // 1.
        if ((dirtyFlags & 0x4555150L) != 0) {
            int blueOffset = position - 2;
            if ((dirtyFlags & 0x510040L) != 0) {
                int blueIndex = blueOffset - allRedSize;
                TrendSsqInfo.AllEntity.BlueEntity allBlueEntity;
                if (allBlue != null) {
                    allBlueEntity = allBlue.get(blueIndex);
                } else {
                    allBlueEntity = null;
                }
                allBlueMissMax = (dirtyFlags & 0x100000L) != 0
                        ? String.valueOf(allBlueEntity != null ? allBlueEntity.getMissMax() : 0) : null;
                allBlueComboMax = (dirtyFlags & 0x400000L) != 0
                        ? String.valueOf(allBlueEntity != null ? allBlueEntity.getComboMax() : 0) : null;
                allBlueHit = (dirtyFlags & 0x40L) != 0
                        ? String.valueOf(allBlueEntity != null ? allBlueEntity.getHit() : 0) : null;
                allBlueMissAvg = (dirtyFlags & 0x10000L) != 0
                        ? String.valueOf(allBlueEntity != null ? allBlueEntity.getMissAvg() : 0) : null;
            } else {
                allBlueMissMax = null;
                allBlueMissAvg = null;
                allBlueHit = null;
                allBlueComboMax = null;
            }
            if ((dirtyFlags & 0x4045110L) != 0) {
                // Each entity subtracts its own red count, because the two red lists can differ in
                // size.
                int blueIndex = blueOffset - summaryRedSize;
                TrendSsqInfo.SummaryEntity.RedEntity summaryBlueEntity;
                if (summaryBlue != null) {
                    summaryBlueEntity = summaryBlue.get(blueIndex);
                } else {
                    summaryBlueEntity = null;
                }
                summaryBlueMiss = (dirtyFlags & 0x4000L) != 0
                        ? String.valueOf(summaryBlueEntity != null ? summaryBlueEntity.getMiss() : 0) : null;
                summaryBlueMissMax = (dirtyFlags & 0x1000L) != 0
                        ? String.valueOf(summaryBlueEntity != null ? summaryBlueEntity.getMissMax() : 0) : null;
                summaryBlueComboMax = (dirtyFlags & 0x10L) != 0
                        ? String.valueOf(summaryBlueEntity != null ? summaryBlueEntity.getComboMax() : 0) : null;
                summaryBlueHit = (dirtyFlags & 0x40000L) != 0
                        ? String.valueOf(summaryBlueEntity != null ? summaryBlueEntity.getHit() : 0) : null;
                summaryBlueMissAvg = (dirtyFlags & 0x100L) != 0
                        ? String.valueOf(summaryBlueEntity != null ? summaryBlueEntity.getMissAvg() : 0) : null;
                summaryBlueNumber = (dirtyFlags & 0x4000000L) != 0
                        ? String.valueOf(summaryBlueEntity != null ? summaryBlueEntity.getNumber() : null) : null;
            } else {
                summaryBlueMissAvg = null;
                summaryBlueComboMax = null;
                summaryBlueMiss = null;
                summaryBlueMissMax = null;
                summaryBlueHit = null;
                summaryBlueNumber = null;
            }
        } else {
            summaryBlueMissAvg = null;
            summaryBlueComboMax = null;
            allBlueMissMax = null;
            allBlueMissAvg = null;
            summaryBlueMiss = null;
            summaryBlueMissMax = null;
            summaryBlueHit = null;
            summaryBlueNumber = null;
            allBlueHit = null;
            allBlueComboMax = null;
        }
        String comboMaxText;
        String missAvgText;
        String missMaxText;
        String missText;
        String hitText;
        String numberText;
        // Picks the string of the matching colour for each summary view; the string of the other
        // colour is null, because its bits were never set.
        if ((dirtyFlags & 0xdL) != 0) {
            comboMaxText = inSummaryRed ? summaryRedComboMax : summaryBlueComboMax;
            missAvgText = inSummaryRed ? summaryRedMissAvg : summaryBlueMissAvg;
            missMaxText = inSummaryRed ? summaryRedMissMax : summaryBlueMissMax;
            missText = inSummaryRed ? summaryRedMiss : summaryBlueMiss;
            hitText = inSummaryRed ? summaryRedHit : summaryBlueHit;
            numberText = inSummaryRed ? summaryRedNumber : summaryBlueNumber;
        } else {
            numberText = null;
            hitText = null;
            missText = null;
            missMaxText = null;
            missAvgText = null;
            comboMaxText = null;
        }
        String allMissMaxText;
        String allComboMaxText;
        String allMissAvgText;
        String allHitText;
        // Makes the same colour pick for the four AllEntity strings, gated by that entity's mask.
        if ((dirtyFlags & 0xbL) != 0) {
            allMissMaxText = inAllRed ? allRedMissMax : allBlueMissMax;
            allComboMaxText = inAllRed ? allRedComboMax : allBlueComboMax;
            allMissAvgText = inAllRed ? allRedMissAvg : allBlueMissAvg;
            allHitText = inAllRed ? allRedHit : allBlueHit;
        } else {
            allComboMaxText = null;
            allMissMaxText = null;
            allMissAvgText = null;
            allHitText = null;
        }
        // All ten views share the row colour, which Converters turns into a ColorDrawable.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapter.setBackground(ballFrame, Converters.convertColorToDrawable(rowColor));
            ViewBindingAdapter.setBackground(comboView, Converters.convertColorToDrawable(rowColor));
            ViewBindingAdapter.setBackground(missCountView, Converters.convertColorToDrawable(rowColor));
            ViewBindingAdapter.setBackground(hitCountView, Converters.convertColorToDrawable(rowColor));
            ViewBindingAdapter.setBackground(missAvgView, Converters.convertColorToDrawable(rowColor));
            ViewBindingAdapter.setBackground(this.comboMaxView, Converters.convertColorToDrawable(rowColor));
            ViewBindingAdapter.setBackground(missMaxView, Converters.convertColorToDrawable(rowColor));
            ViewBindingAdapter.setBackground(summaryMissView, Converters.convertColorToDrawable(rowColor));
            ViewBindingAdapter.setBackground(summaryAvgView, Converters.convertColorToDrawable(rowColor));
            ViewBindingAdapter.setBackground(summaryNumberView, Converters.convertColorToDrawable(rowColor));
        }
        // Runs when position, summaryEntity or invalidate-all is set; the ball background and all
        // six summary texts are written together.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(ballIcon, ballBg);
            TextViewBindingAdapter.setText(ballIcon, numberText);
            TextViewBindingAdapter.setText(missCountView, missText);
            TextViewBindingAdapter.setText(hitCountView, hitText);
            TextViewBindingAdapter.setText(missAvgView, missAvgText);
            TextViewBindingAdapter.setText(this.comboMaxView, missMaxText);
            TextViewBindingAdapter.setText(missMaxView, comboMaxText);
        }
        // Runs when position, allEntity or invalidate-all is set, and writes the four AllEntity
        // texts.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(comboView, allComboMaxText);
            TextViewBindingAdapter.setText(summaryMissView, allHitText);
            TextViewBindingAdapter.setText(summaryAvgView, allMissAvgText);
            TextViewBindingAdapter.setText(summaryNumberView, allMissMaxText);
        }
    }

    public static TrendHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TrendHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TrendHistoryItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.ssq_trend_history_item, root, attachToRoot,
                bindingComponent);
    }

    public static TrendHistoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TrendHistoryItemBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and passes the root straight to the tag check in
        // bind.
        return bind(
                inflater.inflate(R.layout.ssq_trend_history_item, null,
                        false), bindingComponent);
    }

    public static TrendHistoryItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TrendHistoryItemBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this layout's exact tag string, and reports the tag that was
        // found.
        if (!"layout/ssq_trend_history_item_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new TrendHistoryItemBinding(bindingComponent,
                view);
    }

    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): allEntity
        flag 2 (0x4L): summaryEntity
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

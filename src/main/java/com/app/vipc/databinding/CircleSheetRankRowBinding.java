/*
 * Binds seven row values, five texts and two flags, onto the five text views of one ranking row
 * inflated from circle_sheet_rank_row. Each setter stores its value, sets its own bit in
 * dirtyFlags and schedules a rebind. executeBindings later takes and clears those bits in one
 * locked step and touches only the views whose inputs changed, with bit 0x80 standing for a full
 * refresh. A null text is replaced by a placeholder before display, highlighted picks the text
 * color of rankView, and selected picks the color of the other four text views. Instances come
 * from the static inflate and bind methods, which require this layout's root tag.
 */
package com.app.vipc.databinding;

import com.app.vipc.R;

public class CircleSheetRankRowBinding extends android.databinding.ViewDataBinding {

    /**
     * Both tables are null, so mapBindings has no included layouts to expand and no id lookup; its
     * six slots are filled only from the layout's tagged views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;

    private final android.widget.TextView countView;

    private final android.widget.TextView extraView;

    /**
     * Pending-change bits: 0x1 rankText, 0x2 subText, 0x4 countText, 0x8 nameText, 0x10
     * highlighted, 0x20 extraText, 0x40 selected and 0x80 full refresh. The field starts at -1,
     * with every bit set, until the constructor's invalidateAll narrows it to 0x80. Reads and
     * writes are guarded by this object's monitor.
     */
    private long dirtyFlags = -1;
    private java.lang.String nameText;
    private boolean highlighted;
    private java.lang.String extraText;
    private boolean selected;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView rankView;
    private final android.widget.TextView nameView;
    private final android.widget.TextView subView;
    private java.lang.String rankText;
    private java.lang.String subText;
    private java.lang.String countText;

    /**
     * mapBindings fills six slots from the inflated tree, and slot 0 is the root LinearLayout.
     * Each bound view's tag is cleared so the layout's binding tags do not stay on the views. Then
     * the root is tagged with this binding, and invalidateAll schedules the first full bind.
     */
    public CircleSheetRankRowBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.countView = (android.widget.TextView) bindings[3];
        this.countView.setTag(null);
        this.extraView = (android.widget.TextView) bindings[5];
        this.extraView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankView = (android.widget.TextView) bindings[1];
        this.rankView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.subView = (android.widget.TextView) bindings[4];
        this.subView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x80 alone. Every mask tested in executeBindings includes
     * 0x80, so the next pass rewrites all five texts and all five colors.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still set, that is, when a setter or invalidateAll has run since
     * executeBindings last cleared the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps variable ids 63 to 69 onto the seven setters and returns false for any other id without
     * changing state. The casts are checked only at run time: a value of the wrong type throws
     * ClassCastException, and null for either boolean id throws NullPointerException on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 63:
                setCountText((java.lang.String) variable);
                break;
            case 64:
                setHighlighted((boolean) variable);
                break;
            case 65:
                setRankText((java.lang.String) variable);
                break;
            case 66:
                setSubText((java.lang.String) variable);
                break;
            case 67:
                setNameText((java.lang.String) variable);
                break;
            case 68:
                setExtraText((java.lang.String) variable);
                break;
            case 69:
                setSelected((boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * observers of its property id, then request a rebind. No equality check is made, so setting
     * an unchanged value still rebinds its view.
     */
    public void setRankText(java.lang.String RankText) {
        this.rankText = RankText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public java.lang.String getRankText() {
        return rankText;
    }
    public void setSubText(java.lang.String SubText) {
        this.subText = SubText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public java.lang.String getSubText() {
        return subText;
    }
    public void setCountText(java.lang.String CountText) {
        this.countText = CountText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public java.lang.String getCountText() {
        return countText;
    }
    public void setNameText(java.lang.String NameText) {
        this.nameText = NameText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public java.lang.String getNameText() {
        return nameText;
    }
    /**
     * Bit 0x10 affects only rankView's text color in executeBindings.
     */
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public boolean getHighlighted() {
        return highlighted;
    }
    public void setExtraText(java.lang.String ExtraText) {
        this.extraText = ExtraText;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public java.lang.String getExtraText() {
        return extraText;
    }
    /**
     * Bit 0x40 drives the text color of nameView, countView, subView and extraView, but not
     * rankView.
     */
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public boolean getSelected() {
        return selected;
    }

    /**
     * Returns false for every field. The super constructor is given 0 local fields, so no observed
     * field exists whose change could mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears dirtyFlags in one locked step. A setter that runs during this pass
     * therefore sets a fresh bit and schedules another pass instead of being lost. The fields are
     * read after the lock is released. Each block below tests its own bit together with 0x80 and
     * computes a display value, and a second set of tests pushes only the changed values into the
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String rankText = null;
        boolean rankTextIsNull = false;
        java.lang.String rankTextConvertRankTextToEmpty = null;
        java.lang.String subTextConvertSubTextToEmpty = null;
        java.lang.String countText = null;
        java.lang.String countTextConvertCountTextToEmpty = null;
        int highlightedColor = 0;
        java.lang.String extraText = null;
        boolean extraTextIsNull = false;
        boolean nameTextIsNull = false;
        boolean subTextIsNull = false;
        java.lang.String subText = null;
        boolean highlighted = false;
        java.lang.String extraTextConvertExtraTextToEmpty = null;
        boolean selected = false;
        java.lang.String nameText = null;
        boolean countTextIsNull = false;
        java.lang.String nameTextConvertNameTextToEmpty = null;

        rankText = this.rankText;
        subText = this.subText;
        countText = this.countText;
        nameText = this.nameText;
        highlighted = this.highlighted;
        extraText = this.extraText;
        selected = this.selected;

        int selectedColor = 0;
        // Missing texts are shown as "--"
        if ((dirtyFlags & 0x81L) != 0) {
            // Recomputed only when rankText changed or on a full refresh; for example, a rankText
            // of "7" passes through as "7".
            rankTextIsNull = (rankText) == (null);
            if ((dirtyFlags & 0x81L) != 0) {
                if (rankTextIsNull) {
                    dirtyFlags |= 0x20000;
                } else {
                    dirtyFlags |= 0x10000;
                }
            }
            // Only a null reference is replaced; any non-null string is shown unchanged.
            if (rankTextIsNull) {
                rankTextConvertRankTextToEmpty = "--";
            } else {
                rankTextConvertRankTextToEmpty = rankText;
            }
        }
        // subText follows the same null rule under mask 0x82, and its result is written to
        // countView further down.
        if ((dirtyFlags & 0x82L) != 0) {
            subTextIsNull = (subText) == (null);
            if ((dirtyFlags & 0x82L) != 0) {
                if (subTextIsNull) {
                    dirtyFlags |= 0x2000;
                } else {
                    dirtyFlags |= 0x1000;
                }
            }
            if (subTextIsNull) {
                subTextConvertSubTextToEmpty = "--";
            } else {
                subTextConvertSubTextToEmpty = subText;
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            countTextIsNull = (countText) == (null);
            if ((dirtyFlags & 0x84L) != 0) {
                if (countTextIsNull) {
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x100;
                }
            }
            if (countTextIsNull) {
                countTextConvertCountTextToEmpty = "--";
            } else {
                countTextConvertCountTextToEmpty = countText;
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            nameTextIsNull = (nameText) == (null);
            if ((dirtyFlags & 0x88L) != 0) {
                if (nameTextIsNull) {
                    dirtyFlags |= 0x200000;
                } else {
                    dirtyFlags |= 0x100000;
                }
            }
            if (nameTextIsNull) {
                nameTextConvertNameTextToEmpty = "--";
            } else {
                nameTextConvertNameTextToEmpty = nameText;
            }
        }
        // highlighted picks one of two fixed color ints for rankView. The flag is read on every
        // pass but applied only when bit 0x10 or 0x80 is set.
        if ((dirtyFlags & 0x90L) != 0) {
            if ((dirtyFlags & 0x90L) != 0) {
                if (highlighted) {
                    dirtyFlags |= 0x80000;
                } else {
                    dirtyFlags |= 0x40000;
                }
            }
            if (highlighted) {
                highlightedColor = -44976;
            } else {
                highlightedColor = -6710887;
            }
        }
        // extraText is handled under mask 0xa0, and its result is the only text that lands in the
        // view of the matching name.
        if ((dirtyFlags & 0xa0L) != 0) {
            extraTextIsNull = (extraText) == (null);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (extraTextIsNull) {
                    dirtyFlags |= 0x800;
                } else {
                    dirtyFlags |= 0x400;
                }
            }
            extraTextConvertExtraTextToEmpty = extraTextIsNull ? "--" : extraText;
        }
        // selected chooses between the same two color ints as highlighted, and the result is
        // applied to four views below.
        if ((dirtyFlags & 0xc0L) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x8000;
                } else {
                    dirtyFlags |= 0x4000;
                }
            }
            if (selected) {
                selectedColor = -44976;
            } else {
                selectedColor = -6710887;
            }
        }
        // The views do not follow the text names: rankView shows countText, nameView shows
        // rankText, countView shows subText and subView shows nameText. For example,
        // setCountText("12") sets bit 0x4, and on the next pass "12" appears in rankView.
        if ((dirtyFlags & 0x84L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rankView, countTextConvertCountTextToEmpty);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.rankView.setTextColor(highlightedColor);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, rankTextConvertRankTextToEmpty);
        }
        // One selected flag recolors four views at once; rankView's color comes only from
        // highlighted above.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.nameView.setTextColor(selectedColor);
            this.countView.setTextColor(selectedColor);
            this.subView.setTextColor(selectedColor);
            this.extraView.setTextColor(selectedColor);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, subTextConvertSubTextToEmpty);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subView, nameTextConvertNameTextToEmpty);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.extraView, extraTextConvertExtraTextToEmpty);
        }
    }

    /**
     * With a parent, inflation goes through DataBindingUtil, which creates the binding for this
     * layout; attachToRoot decides whether the row is added to root.
     */
    public static CircleSheetRankRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleSheetRankRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CircleSheetRankRowBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.circle_sheet_rank_row, root, attachToRoot, bindingComponent);
    }
    public static CircleSheetRankRowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout detached, with no parent, and hands the view to bind so the tag check
     * still applies.
     */
    public static CircleSheetRankRowBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.circle_sheet_rank_row, null, false), bindingComponent);
    }
    public static CircleSheetRankRowBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals this layout's root tag. Any other tag, or no tag,
     * throws RuntimeException before a binding is created.
     */
    public static CircleSheetRankRowBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/circle_sheet_rank_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleSheetRankRowBinding(bindingComponent, view);
    }
}

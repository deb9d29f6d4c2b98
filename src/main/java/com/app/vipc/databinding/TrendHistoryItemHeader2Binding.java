/*
 * Binds ssq_trend_history_item_header2, a root LinearLayout with a TableRow that contains two
 * included header_part layouts, plus two TextViews that are found by id. The one String variable
 * goes to the first included binding, and the second included binding always gets a fixed literal.
 * This binding also invalidates both children, treats their pending work as its own, and flushes
 * them at the end of its own executeBindings, so the children update together with it.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.app.vipc.R;

public class TrendHistoryItemHeader2Binding extends ViewDataBinding {

    /**
     * There are six binding slots. setIncludes says the view in slot 1 holds two includes of
     * header_part, bound into slots 2 and 3, and VIEW_ID_MAP puts result1 and result2 into slots 4
     * and 5 by their ids.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(6);

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        INCLUDES.setIncludes(1, new String[]{"ssq_trend_history_header_part", "ssq_trend_history_header_part"}, new int[]{2, 3}, new int[]{R.layout.ssq_trend_history_header_part, R.layout.ssq_trend_history_header_part});
        VIEW_ID_MAP.put(R.id.result1, 4);
        VIEW_ID_MAP.put(R.id.result2, 5);
    }

    public final TextView resultText1;
    public final TextView resultText2;
    private final LinearLayout rootLayout;
    private final TableRow headerRow;
    private final TrendHistoryHeaderPartBinding redHeader;
    private final TrendHistoryHeaderPartBinding blueHeader;
    // variables
    private String text;
    private long dirtyFlags = -1L;

    public TrendHistoryItemHeader2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] params = mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP);
        this.rootLayout = ((LinearLayout) params[0]);
        this.rootLayout.setTag(null);
        this.headerRow = ((TableRow) params[1]);
        this.headerRow.setTag(null);
        // The included slots hold child bindings rather than views, and setContainedBinding
        // registers each child with this binding.
        this.redHeader = ((TrendHistoryHeaderPartBinding) params[2]);
        setContainedBinding(this.redHeader);
        this.blueHeader = ((TrendHistoryHeaderPartBinding) params[3]);
        setContainedBinding(this.blueHeader);
        // These two views are located by id alone, and unlike the tagged views above, their tags
        // are not cleared.
        this.resultText1 = ((TextView) params[4]);
        this.resultText2 = ((TextView) params[5]);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The children are invalidated as well, so that the executeBindingsOn calls at the end of
        // the next pass redraw their titles too.
        redHeader.invalidateAll();
        blueHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes this binding report pending work too.
        if (redHeader.hasPendingBindings()) {
            return true;
        }
        if (blueHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        switch (variableId) {

            // Id 35 is this layout's id for text, and the included header_part uses 70 for its own
            // variable.
            case 35:
                setText((String) variable);
                set = true;
                break;

            default:
                set = false;
                break;
        }
        return set;
    }


    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public String getText() {
        return text;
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
        String text = this.text;
        // The first child receives text whenever text changes or invalidate-all is set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.redHeader.setText(text);
        }
        // The second child's title is a constant, so it is set only on invalidate-all (0x2).
        if ((dirtyFlags & 0x2L) != 0) {

            this.blueHeader.setText("历史数据");
        }
        // Runs the children's own pending bindings now, so their titles change in the same pass as
        // this binding.
        executeBindingsOn(redHeader);
        executeBindingsOn(blueHeader);
    }

    public static TrendHistoryItemHeader2Binding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TrendHistoryItemHeader2Binding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TrendHistoryItemHeader2Binding) DataBindingUtil.inflate(inflater,
                R.layout.ssq_trend_history_item_header2, root, attachToRoot,
                bindingComponent);
    }

    public static TrendHistoryItemHeader2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TrendHistoryItemHeader2Binding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(
                inflater.inflate(R.layout.ssq_trend_history_item_header2, null,
                        false), bindingComponent);
    }

    public static TrendHistoryItemHeader2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TrendHistoryItemHeader2Binding bind(View view,
            DataBindingComponent bindingComponent) {
        // The root must carry this layout's exact tag string; any other tag throws, with that tag
        // in the message.
        if (!"layout/ssq_trend_history_item_header2_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new TrendHistoryItemHeader2Binding(bindingComponent,
                view);
    }
}

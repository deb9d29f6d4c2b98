/*
 * Holds the views of a ResultFormAdapter row in public fields, which the adapter fills in itself,
 * since there is no constructor.
 */
package cn.pririrex.www.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of a ResultFormAdapter row: prize name, count and money (a second money column in
 * lcbqc rows), the column header and the divider under it.
 */
public class ResultFormViewHolder {
    public TextView prizeView, prizeCountView, prizeMoneyView, prizeMoney2View;
    /**
     * The four header labels match the four value columns above them.
     */
    public TextView leftTextView, midTextView, rightTextView, rightText2View;
    public LinearLayout header;
    public View divider;
}

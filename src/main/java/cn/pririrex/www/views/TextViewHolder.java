/*
 * Holds one TextView in a public field and has no behaviour.
 */
package cn.pririrex.www.views;

import android.widget.TextView;

class TextViewHolder {
    public TextView textView;
}

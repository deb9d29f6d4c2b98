/*
 * Builds one plain TextView for each quoted reply, and FloorView stacks these views. The floor
 * number comes from the caller and is not worked out here.
 */
package cn.pririrex.www.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.entities.CommentInfo;

import com.app.vipc.R;

/**
 * Builds one floor of a reply's quote chain: "N楼 nickname：content".
 */
public class FloorViewFactory {

    public View buildSubFloor(CommentInfo.Reply reply, int floor, ViewGroup group) {
        TextView view = new TextView(group.getContext());
        // 6 dp is turned into pixels for the current screen, so the spacing looks the same at
        // every density.
        int padding = CommonUtils.dpToPx(group.getContext(), 6.0);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(group.getResources().getColor(R.color.textBlack));
        // The caller passes floor counting from 1: FloorView gives i + 1, so the first reply reads
        // "1楼 nickname：content".
        view.setText(floor + "楼 " + reply.getNickname() + "：" + reply.getContent());
        return view;
    }
}

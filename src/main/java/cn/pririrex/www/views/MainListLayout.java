/*
 * A list row that holds both a header layout and a news item layout and shows one of them. Both
 * are inflated into this FrameLayout in the constructor, and setType switches their visibility.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.vipc.R;

public class MainListLayout extends FrameLayout {

    private LinearLayout headerView;
    private RelativeLayout itemView;

    public MainListLayout(Context context){
        super(context);
        LayoutInflater inflater= LayoutInflater.from(context);
        inflater.inflate(R.layout.item_main_listview_header,this);
        inflater.inflate(R.layout.item_main_news_listview,this);
        // The casts rely on inflation order and each layout's root type: the header is child 0 and
        // a LinearLayout, the item is child 1 and a RelativeLayout.
        headerView = (LinearLayout) getChildAt(0);
        itemView = (RelativeLayout)getChildAt(1);
    }

    public LinearLayout getHeaderView() {
        return headerView;
    }

    public RelativeLayout getItemView() {
        return itemView;
    }

    public void setType(int type){
        // Type 1 shows the header; 0 and every other value show the item. GONE means the hidden
        // view takes no space.
        switch(type){
            case 1:
                headerView.setVisibility(VISIBLE);
                itemView.setVisibility(GONE);
                break;
            case 0:
            default:
                headerView.setVisibility(GONE);
                itemView.setVisibility(VISIBLE);
                break;
        }
    }
}

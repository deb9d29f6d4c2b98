package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.utils.CommonUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;

/**
 * Row inflated from item_personal_listview and filled from ItemLayout attributes.
 */
public class ItemLayout extends FrameLayout {
    private OnClickListener clickListener;

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setMinimumHeight(CommonUtils.dpToPx(context, 55.0));
        AQuery item = new AQuery(this);
        RelativeLayout ll = (RelativeLayout) item.inflate(null, R.layout.item_personal_listview, this);
        addView(ll);
        TextView contentText = (TextView) findViewById(R.id.contentText);
        Button rightBtn = (Button) findViewById(R.id.rightBtn);
        TextView rightPromptText = (TextView) findViewById(R.id.rightPromptText);
        TextView promptText = (TextView) findViewById(R.id.promptText);
        ImageView existRedPoint = (ImageView) findViewById(R.id.existRedPoint);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemLayout);
        // Attributes are read by styleable index: 0 is the left icon, 1 the content, 3 the right
        // prompt, 4 the right icon and 6 the background. Indices must match the declared order.
        int leftSrc = a.getResourceId(0, 0);
        item.id(R.id.leftImageView).image(leftSrc);
        String contentStr = a.getString(1);
        item.id(R.id.contentText).text(contentStr);
        String rightPromptStr = a.getString(3);
        item.id(R.id.rightPromptText).text(rightPromptStr);
        int rightIconSrc = a.getResourceId(4, R.drawable.arrow);
        ((android.widget.CompoundButton) item.id(R.id.rightBtn).getView()).setButtonDrawable(rightIconSrc);
        // The red point always starts hidden.
        item.id(R.id.existRedPoint).visibility(View.GONE);

        // -1 means no background attribute was set, so the layout's own background stays.
        int bg = a.getResourceId(6, -1);
        if (bg != -1) {
            ll.setBackgroundResource(bg);
        }
        a.recycle();

    }
}

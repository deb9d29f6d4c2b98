/*
 * A settings-style row at least 55 dp tall that inflates the personal list item layout and fills
 * it from XML attributes: the left icon, the main text, the right prompt text, the right button
 * drawable and an optional background. The red-point indicator always starts hidden.
 */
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
        int leftSrc = a.getResourceId(R.styleable.ItemLayout_leftSrc, 0);
        item.id(R.id.leftImageView).image(leftSrc);
        String contentStr = a.getString(R.styleable.ItemLayout_contentText);
        item.id(R.id.contentText).text(contentStr);
        String rightPromptStr = a.getString(R.styleable.ItemLayout_rightPromptText);
        item.id(R.id.rightPromptText).text(rightPromptStr);
        // Without rightIconSrc the right button shows the arrow drawable.
        int rightIconSrc = a.getResourceId(R.styleable.ItemLayout_rightIconSrc, R.drawable.arrow);
        ((android.widget.CompoundButton) item.id(R.id.rightBtn).getView()).setButtonDrawable(rightIconSrc);
        item.id(R.id.existRedPoint).visibility(View.GONE);

        // The value -1 marks an unset itemBg, which leaves the inflated layout's own background in
        // place.
        int bg = a.getResourceId(R.styleable.ItemLayout_itemBg, -1);
        if (bg != -1) {
            ll.setBackgroundResource(bg);
        }
        // Recycled only after every attribute above has been read.
        a.recycle();

    }
}

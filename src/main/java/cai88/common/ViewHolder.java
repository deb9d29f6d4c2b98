/*
 * Wraps one inflated list item view so an adapter can reuse it: create inflates the layout on
 * first use and stores the holder as the view's tag, and on a recycled convertView reads that tag
 * back and updates position. findView caches child lookups by id, and each setter goes through it
 * and returns this so calls can be chained.
 */
package cai88.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class ViewHolder {
    /**
     * Cache of child views keyed by id, filled lazily by findView.
     */
    private final SparseArray<View> views;
    private View itemView;
    private int position;

    /**
     * This constructor neither tags itemView nor sets context, so create cannot recover the holder
     * from such a view and setTextColorRes cannot resolve colors.
     */
    public ViewHolder(View itemView) {
        this.views = new SparseArray<View>();
        this.itemView = itemView;
    }
    
    /**
     * Tagging itemView with this holder is what lets create find it again when the view comes back
     * as convertView.
     */
    public ViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        this.context = context;
		this.itemView = itemView;
		this.position = position;
		this.views = new SparseArray<View>();
		// setTag
		this.itemView.setTag(this);
	}
    
    private Context context;
    private int layoutId;
    private Object data;
    
    public static ViewHolder create(Context context, View convertView,
			ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			// Passing parent with attachToRoot false lets the root's layout params be resolved
			// against parent without adding the view to it.
			View itemView = LayoutInflater.from(context).inflate(layoutId,
					parent, false);
			ViewHolder holder = new ViewHolder(context, itemView, parent, position);
			holder.layoutId = layoutId;
			return holder;
		} else {
			// convertView must be a view made by this method; otherwise the tag is not a
			// ViewHolder and the cast fails or yields null. layoutId is only set on inflate, so a
			// reused holder keeps the one it was created with.
			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.position = position;
			return holder;
		}
	}

	public View getView() {
		return itemView;
	}

	/**
     * 通过viewId获取控件
     *
     * @param viewId
     * @return
     */
	@SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // A missing id is stored as null and looked up again next time. The cast is unchecked, so
        // asking for the wrong view type throws ClassCastException where the result is assigned.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
	
	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public ViewHolder setText2(int viewId, String value) {
		TextView view = findView(viewId);
		view.setText(value);
		return this;
	}

	public ViewHolder setImageResource2(int viewId, int imgResId) {
		ImageView view = findView(viewId);
		view.setImageResource(imgResId);
		return this;
	}

	public ViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
		ImageView view = findView(viewId);
		view.setImageBitmap(bitmap);
		return this;
	}

	public ViewHolder setImageDrawable2(int viewId, Drawable drawable) {
		ImageView view = findView(viewId);
		view.setImageDrawable(drawable);
		return this;
	}
	
	public ViewHolder setBackgroundColor2(int viewId, int color) {
		View view = findView(viewId);
		view.setBackgroundColor(color);
		return this;
	}

	public ViewHolder setBackgroundResource2(int viewId, int imgResId) {
		View view = findView(viewId);
		view.setBackgroundResource(imgResId);
		return this;
	}

	public ViewHolder setTextColor2(int viewId, int textColor) {
		TextView view = findView(viewId);
		view.setTextColor(textColor);
		return this;
	}
	
	public ViewHolder setTextColorRes(int viewId, int textColorRes) {
		TextView view = findView(viewId);
		// Resolves a color resource id through context, unlike setTextColor2, which takes a color
		// value.
		view.setTextColor(context.getResources().getColor(textColorRes));
		return this;
	}
	
	@SuppressLint("NewApi")
	public ViewHolder setAlpha2(int viewId, float value) {
		// Below API 11 View.setAlpha doesn't exist, so a zero-duration animation from and to the
		// same value with fillAfter holds the view at that alpha.
		if (Build.VERSION.SDK_INT >= 11) {
			findView(viewId).setAlpha(value);
		} else {
			AlphaAnimation alpha = new AlphaAnimation(value, value);
			alpha.setDuration(0);
			alpha.setFillAfter(true);
			findView(viewId).startAnimation(alpha);
		}
		return this;
	}

	public ViewHolder setVisible(int viewId, boolean visible) {
		View view = findView(viewId);
		// false means GONE, so the hidden view also gives up its layout space.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public ViewHolder linkify(int viewId) {
		TextView view = findView(viewId);
		Linkify.addLinks(view, Linkify.ALL);
		return this;
	}

	public ViewHolder setTypeface(Typeface typeface, int... viewIds) {
		for (int viewId : viewIds) {
			TextView view = findView(viewId);
			view.setTypeface(typeface);
			// OR keeps the existing paint flags while adding subpixel rendering.
			view.setPaintFlags(view.getPaintFlags()
					| Paint.SUBPIXEL_TEXT_FLAG);
		}
		return this;
	}

	public ViewHolder setProgress2(int viewId, int progress) {
		ProgressBar view = findView(viewId);
		view.setProgress(progress);
		return this;
	}

	public ViewHolder setProgressAndMax(int viewId, int progress, int max) {
		ProgressBar view = findView(viewId);
		// max is set first because ProgressBar clamps progress to the current max; in the reverse
		// order a progress above the old max would be cut down.
		view.setMax(max);
		view.setProgress(progress);
		return this;
	}
	
	public ViewHolder setMax2(int viewId, int max) {
		ProgressBar view = findView(viewId);
		view.setMax(max);
		return this;
	}
	
	public ViewHolder setRating2(int viewId, float rating) {
		RatingBar view = findView(viewId);
		view.setRating(rating);
		return this;
	}
	
	public ViewHolder setRatingAndMax(int viewId, float rating, int max) {
		RatingBar view = findView(viewId);
		// Max before rating, for the same clamping reason as setProgressAndMax.
		view.setMax(max);
		view.setRating(rating);
		return this;
	}
	
	public ViewHolder setTag2(int viewId, Object tag) {
		View view = findView(viewId);
		view.setTag(tag);
		return this;
	}
	
	public ViewHolder setTagWithKey(int viewId, int key, Object tag) {
		View view = findView(viewId);
		// Android requires key to be an application resource id, otherwise setTag throws
		// IllegalArgumentException.
		view.setTag(key, tag);
		return this;
	}

	public ViewHolder setChecked2(int viewId, boolean checked) {
		// The view must implement Checkable, such as a CheckBox, or the cast throws
		// ClassCastException.
		Checkable view = findView(viewId);
		view.setChecked(checked);
		return this;
	}

	/**
	 * 关于事件的
	 */
	public ViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
		View view = findView(viewId);
		view.setOnClickListener(listener);
		return this;
	}

	public ViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
		View view = findView(viewId);
		view.setOnTouchListener(listener);
		return this;
	}

	public ViewHolder setOnLongClickListener2(int viewId,
			View.OnLongClickListener listener) {
		View view = findView(viewId);
		view.setOnLongClickListener(listener);
		return this;
	}
	
	public void setPosition(int position) {
		this.position = position;
	}

	public int getLayoutId() {
		return layoutId;
	}

}

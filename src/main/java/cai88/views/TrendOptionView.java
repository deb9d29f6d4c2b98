/*
 * Shows one row of HTML-formatted text above a divider line. The game code given at construction
 * picks the text colour and divider colour once in initView. The setters then each change text,
 * layout, colour, background or size on their own afterwards.
 */
package cai88.views;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cai88.common.AppUtils;
import com.app.vipc.R;

public class TrendOptionView extends LinearLayout {

	private LinearLayout optLayout = null;
	private TextView infoText = null;
	private ImageView lineView = null;
	
	private Context context = null;
	private LayoutInflater inflater = null;
	
	private String gameCode;
	
	public TrendOptionView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	public TrendOptionView(Context context, String gameCode) {
		super(context);
		this.context = context;
		// gameCode must be assigned before initView, which reads it once. With the one-argument
		// constructor it stays null.
		this.gameCode = gameCode;
		initView();
	}

	private void initView() {
		inflater = LayoutInflater.from(context);
		View mView = inflater.inflate(R.layout.trendcharts_opt, this);
		optLayout = mView.findViewById(R.id.opt);
		infoText = mView.findViewById(R.id.infoTv);
		lineView = mView.findViewById(R.id.line1);
		// Only the K3 and Poker3 branches set the divider colour; the default branch leaves the
		// layout's own background.
		if (AppUtils.isK3Code(gameCode)) {
			infoText.setTextColor(context.getResources().getColor(R.color.lightGreen));
			lineView.setBackgroundResource(R.color.linecolor3);
		} else if (AppUtils.isPoker3Code(gameCode)) {
			infoText.setTextColor(context.getResources().getColor(R.color.lightGray_03));
			lineView.setBackgroundResource(R.color.linecolor4);
		} else {
			infoText.setTextColor(context.getResources().getColor(R.color.black));
		}
	}
	
	/**
	 * The string is parsed as HTML before display, and null params leave the option layout's
	 * current params.
	 */
	public void setInfo(String info,LinearLayout.LayoutParams optLayoutParams) {
		infoText.setText(Html.fromHtml(info));
		if (optLayoutParams!=null) {
			optLayout.setLayoutParams(optLayoutParams);
		}
	}
	
	/**
	 * The divider stays hidden, since no method here shows it again.
	 */
	public void setInfoHidingLine(String info,LinearLayout.LayoutParams optLayoutParams) {
		infoText.setText(Html.fromHtml(info));
		lineView.setVisibility(View.GONE);
		if (optLayoutParams!=null) {
			optLayout.setLayoutParams(optLayoutParams);
		}
	}
	
	public void setTextColor(int color) {
		infoText.setTextColor(color);
	}
	
	public void setInfoBackground(int resId) {
		infoText.setBackgroundResource(resId);
	}
	
	/**
	 * Below 1.0 the base is 16 sp, otherwise 12 sp. So 0.9 gives 14.4 sp while 1.0 gives 12 sp and
	 * 1.5 gives 18 sp.
	 */
	public void setTextSize(float scale) {
		if (scale < 1.0f)
			infoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 * scale);
		else
			infoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 * scale);
	}
}

/*
 * Builds a title bar from the view_top layout and routes taps on its buttons to optional
 * callbacks. Most setOnXxxListener methods store a callback and make that button visible. The
 * single onClick switch dispatches by view id to whichever callback is set. A tap with no callback
 * does nothing, except on the back button, which then finishes the host Activity. applyTheme
 * restyles the bar for a few named themes, and startArrowAnimation and stopAnimation share the
 * animationStopped flag to end the arrow loop.
 */
package cai88.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cai88.common.AppUtils;
import com.app.vipc.R;

public class TopView extends LinearLayout implements View.OnClickListener
{
	public interface OnBackListener
	{
		public void onBack();
	}
	
	public interface OnSelectTitleListener
	{
		public void onSelectTitle();
	}
	
	public interface OnDockListener
	{
		public void onDock();
	}
	
	public interface OnWanfaListener
	{
		public void onWanfa();
	}
	
	public interface OnShaixuanListener
	{
		public void onShaixuan();
	}
	
	public interface OnUnLoginListener
	{
		public void onUnLoginClick();
	}
	
	public interface OnOtherListener
	{
		public void onOther();
	}

	public interface OnDialListener
	{
		public void onDial();
	}

	public interface OnFreshListener{
		public void onFresh();
	}
	
	private Context context = null;
	
	private LayoutInflater inflater = null;
	
	private RelativeLayout topPanel = null;
	
	private TextView topTitle = null;
	
	private TextView leftTitle = null;
	
	private TextView backButton = null;
	
	private LinearLayout dockButton = null;
	
	private ImageView dockImage = null;

	private ImageView dockImage2 = null;
	
	private TextView dockText = null;
	
	private Button wanfaButton = null;

    private Button unLoginButton = null;
    
    private Button otherButton=null;
    
    private LinearLayout shaixuanButton = null;
    
    private ImageView shaixuanIcon = null;
	
	private LinearLayout selectPanel = null;
	
	private TextView selectTitle = null;
	
	private ImageView selectIcon = null;
	
	private ImageView caibabaIcon = null;
	
	private ImageView topPhoneImage = null;

	private ImageView topFreshImage = null;
	
	/**
	 * Read by both arrow animation listeners; once stopAnimation sets it, nothing in this class
	 * sets it back to false.
	 */
	private boolean animationStopped = false;
	
	/**
	 * When null, a back tap finishes the Activity instead of calling back, and the setBackBtn
	 * variants can null it.
	 */
	private OnBackListener backListener = null;
	
	private OnSelectTitleListener selectTitleListener = null;
	
	private OnDockListener dockListener = null;
	
	private OnWanfaListener wanfaListener = null;

	private OnUnLoginListener unLoginListener = null;
	
	private OnOtherListener otherListener=null;
	
	private OnShaixuanListener shaixuanListener = null;
	
	private OnDialListener dialListener = null;
	
	private OnFreshListener freshListener = null;
	
	/**
	 * Only applyTheme("kuai3") assigns this, and setBackBtn(String) reuses it as the left
	 * drawable.
	 */
	private Drawable backIcon = null;
	
	private Drawable titleIcon = null;
	
	/**
	 * Pixel value of the dp10 dimension, used as spacing by the back-button variants.
	 */
	private int padding;
	
	public TopView(Context context)
	{
		super(context);
		this.context = context;
		initViews();
	}
	
	public TopView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		this.initViews();
	}

	/**
	 * Inflating with this as root attaches the layout's children to this LinearLayout, so
	 * findViewById on v searches them. Click listeners go on all nine tappable views here, and
	 * onClick tells them apart by id.
	 */
	private void initViews()
	{
		this.inflater = LayoutInflater.from(context);
		View v = this.inflater.inflate(R.layout.view_top, this);
		topPanel = v.findViewById(R.id.topPnl);
		topTitle = v.findViewById(R.id.topTitle);
		leftTitle = v.findViewById(R.id.leftTitle);
		backButton = v.findViewById(R.id.backBtn);
		backButton.setOnClickListener(this);
		dockButton = v.findViewById(R.id.dockBtn);
		dockImage = v.findViewById(R.id.dockBtnImg);
		dockImage2 = v.findViewById(R.id.dockBtnImg2);
		dockText = v.findViewById(R.id.dockBtnImgTv);
		dockButton.setOnClickListener(this);
		wanfaButton = v.findViewById(R.id.wanfaBtn);
		wanfaButton.setOnClickListener(this);
		shaixuanButton = v.findViewById(R.id.shaixuanBtn);
		shaixuanButton.setOnClickListener(this);
		shaixuanIcon = v.findViewById(R.id.shaixuanIv);
		selectPanel = v.findViewById(R.id.selectPnl);
		selectPanel.setOnClickListener(this);
		selectTitle = v.findViewById(R.id.selectTitle);
		selectIcon = v.findViewById(R.id.selectIv);
		caibabaIcon = v.findViewById(R.id.caibabaIv);
		topPhoneImage = v.findViewById(R.id.topPhoneImg);
		topFreshImage = v.findViewById(R.id.topFreshImg);
		topPhoneImage.setOnClickListener(this);
		topFreshImage.setOnClickListener(this);
        unLoginButton = v.findViewById(R.id.unLoginBtn);
        unLoginButton.setOnClickListener(this);
        otherButton = v.findViewById(R.id.otherBtn);
        otherButton.setOnClickListener(this);
        padding = context.getResources().getDimensionPixelOffset(R.dimen.dp10);
	}
	
	/**
	 * Replaces the text title with the icon; a later setTitle makes the text visible again but
	 * leaves the icon shown.
	 */
	public void showCaibabaIcon()
	{
		caibabaIcon.setVisibility(VISIBLE);
		topTitle.setVisibility(GONE);
	}
	
	public void reset()
	{
	}
	
	public void applyTheme(String theme)
	{
		// Comparing against the literal lets a null theme fall through, and any unknown name
		// changes nothing.
		if ("kuai3".equals(theme))
		{
			topPanel.setBackgroundResource(R.drawable.topbg3);
			backIcon = context.getResources().getDrawable(R.drawable.top_back_left_kuaisan_icon);
			// Converts 22 dp to pixels, so at density 3 the icon bounds are 66x66.
			backIcon.setBounds(0, 0, (int)(22*AppUtils.getScreenDensity(context)), (int)(22*AppUtils.getScreenDensity(context)));
			backButton.setCompoundDrawables(backIcon, null, null, null);
			backButton.setTextColor(context.getResources().getColor(R.color.yellow3));
			selectIcon.setImageResource(R.drawable.drap_jt_down3);
			selectTitle.setTextColor(context.getResources().getColor(R.color.yellow3));
			dockImage.setImageResource(R.drawable.dockbtn3);
			dockText.setTextColor(context.getResources().getColor(R.color.yellow3));
		}
		else if("klpk3".equals(theme))
		{
			topPanel.setBackgroundResource(R.drawable.topbg_klpk3);
			selectIcon.setImageResource(R.drawable.drap_jt_down_klpk3);
			selectTitle.setTextColor(context.getResources().getColor(R.color.lightGray_03));
		}
		else if("chartKlpk3".equals(theme)){
			topPanel.setBackgroundResource(R.drawable.topbg_klpk3);
			selectIcon.setImageResource(R.drawable.drap_jt_down_klpk3);
			selectTitle.setTextColor(context.getResources().getColor(R.color.lightGray_03));
			otherButton.setTextColor(0xffe5233f);
			// LayoutParams here is the LinearLayout kind this class inherits; at density 2 the
			// button becomes 124x86 px with no margins.
			LayoutParams layoutParams = new LayoutParams((int) (62 * AppUtils.getScreenDensity(context)), (int) (43 * AppUtils.getScreenDensity(context)));
			layoutParams.setMargins(0, 0, 0, 0);
			otherButton.setLayoutParams(layoutParams);
			otherButton.setBackgroundResource(R.drawable.btn_square_yellow_selector);			
		}
		else if("chartKuai3".equals(theme)){
			topPanel.setBackgroundResource(R.drawable.topbg3);
			selectIcon.setImageResource(R.drawable.drap_jt_down3);
			selectTitle.setTextColor(context.getResources().getColor(R.color.yellow3));
			otherButton.setTextColor(0xffe5233f);
			LayoutParams layoutParams = new LayoutParams((int) (62 * AppUtils.getScreenDensity(context)), (int) (43 * AppUtils.getScreenDensity(context)));
			layoutParams.setMargins(0, 0, 0, 0);
			otherButton.setLayoutParams(layoutParams);
			otherButton.setBackgroundResource(R.drawable.btn_square_yellow_selector);			
		}else if ("trendchart".equals(theme)){
		otherButton.setTextColor(0xffe5233f);
			LayoutParams layoutParams = new LayoutParams((int) (62 * AppUtils.getScreenDensity(context)), (int) (43 * AppUtils.getScreenDensity(context)));
			layoutParams.setMargins(0, 0, 0, 0);
			otherButton.setLayoutParams(layoutParams);
			otherButton.setBackgroundResource(R.drawable.btn_square_yellow_selector);
		}
		else if("bifenzhibo".equals(theme)){
			dockImage.setImageResource(R.drawable.dockbtn4);
		}
		else if ("setting".equals(theme)) {
			dockImage.setImageResource(R.drawable.user_top_settig);
		}
	}

	/**
	 * 设置标题栏文字
	 * @param title 标题文字
	 */
	public void setTitle(String title)
	{
		// The text title and the select panel are shown one at a time, and setSelectTitle does the
		// reverse swap.
		topTitle.setText(title);
		topTitle.setVisibility(VISIBLE);
		selectPanel.setVisibility(GONE);
	}

	public void applyTitleIcon()
	{
		topTitle.setCompoundDrawables(titleIcon, null, null, null);
	}
	
	public void setLeftTitle(String title)
	{
		leftTitle.setText(title);
		leftTitle.setVisibility(VISIBLE);
	}
	
	/**
	 * A null or empty label falls back to the default text and drops any back listener, so the
	 * button then finishes the Activity. Because backIcon is null unless the kuai3 theme ran, the
	 * left drawable is otherwise cleared.
	 */
	public void setBackBtn(String str) {
		if(str!=null&&!str.equals("")){
			backButton.setText(str);
		}else {
			backButton.setText("返回");
			backListener = null;
		}	
		backButton.setCompoundDrawables(backIcon, null, null, null);
		backButton.setVisibility(VISIBLE);
	}
	
	/**
	 * Drops any back listener, so a tap finishes the Activity unless setOnBackListener is called
	 * afterwards. icon must be non-null and is sized to 24 dp square.
	 */
	public void setBackBtnWithIcon(String str, Drawable icon) {
		backListener = null;
		backButton.setText(str);
		icon.setBounds(0, 0, (int)(24*AppUtils.getScreenDensity(context)), (int)(24*AppUtils.getScreenDensity(context)));
		backButton.setCompoundDrawables(icon, null, null, null);
		backButton.setPadding(padding, padding, 0, 0);
		backButton.setVisibility(VISIBLE);
	}
	
	/**
	 * Turns the back button into a bare background image and drops any back listener. The new
	 * params carry RelativeLayout rules, so they take effect only when the button's parent is a
	 * RelativeLayout.
	 */
	public void setBackBtn(int bgId) {
		backListener = null;
		backButton.setText("");
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
		lp.leftMargin = padding;
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		backButton.setLayoutParams(lp);
		backButton.setPadding(0, 0, 0, 0);
		backButton.setBackgroundResource(bgId);
		backButton.setVisibility(VISIBLE);
	}
	
	public void setShaixuanBtn(int resId)
	{
		shaixuanIcon.setImageResource(resId);
	}
	
	/**
	 * Same as setBackBtn with an empty label: default text and no listener.
	 */
	public void resetBackBtn() {
		this.setBackBtn("");
	}
	
	/**
	 * Call this after setBackBtn(int), setBackBtnWithIcon or an empty-label setBackBtn, since each
	 * of those clears the listener.
	 */
	public void setOnBackListener(OnBackListener listener) {
		this.backListener = listener;
	}
	
	public void setSelectTitle(String title)
	{
		topTitle.setVisibility(GONE);
		selectPanel.setVisibility(VISIBLE);
		selectTitle.setText(title);
	}
	
	/**
	 * Moves the select arrow back and forth until stopAnimation() is called.
	 */
	public void startArrowAnimation()
	{
		// One cycle waits 1000 ms, slides the arrow 50 px down over 500 ms, then jumps it to 50 px
		// above its rest place and slides it back in 500 ms. The two listeners chain the halves
		// until animationStopped is set, and the start offset repeats on every run of topArrow, so
		// each cycle pauses again.
		TranslateAnimation topArrow = new TranslateAnimation(0, 0, 0, 50);
		topArrow.setStartOffset(1000);
		topArrow.setDuration(500);
		topArrow.setInterpolator(new LinearInterpolator());
		TranslateAnimation bottomArrow = new TranslateAnimation(0, 0, -50, 0);
		bottomArrow.setDuration(500);
		bottomArrow.setInterpolator(new LinearInterpolator());
		topArrow.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if (!animationStopped)
					selectIcon.startAnimation(bottomArrow);
			}
		});
		
		bottomArrow.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if (!animationStopped)
					selectIcon.startAnimation(topArrow);
			}
		});
		
		selectIcon.startAnimation(topArrow);
	}
	
	/**
	 * Setting the flag keeps either listener from starting the other half of the cycle.
	 */
	public void stopAnimation() {
		selectIcon.clearAnimation();
		animationStopped = true;
	}
	
	public void setSelectPnlBg(int resId) {
		selectPanel.setBackgroundResource(resId);
	}
	
	public void setOnSelectTitleListener(OnSelectTitleListener listener) {
		this.selectTitleListener = listener;
	}
	
	/**
	 * Setting this listener also reveals its button, as the wanfa, shaixuan, dial and fresh
	 * setters do for theirs. Passing null shows the button but makes taps do nothing.
	 */
	public void setOnDockListener(OnDockListener listener) {
		dockButton.setVisibility(VISIBLE);
		this.dockListener = listener;
	}
	public void showDockImage2(){
		dockImage2.setVisibility(VISIBLE);
	}
	public void showDockText(){
		dockText.setVisibility(VISIBLE);
	}
	
	public void setOnWanfaListener(OnWanfaListener listener) {
		wanfaButton.setVisibility(VISIBLE);
		this.wanfaListener = listener;
	}
	
	public void setOnShaixuanListener(OnShaixuanListener listener) {
		shaixuanButton.setVisibility(VISIBLE);
		shaixuanListener = listener;
	}
	
	public void setShaixuanVisible(boolean isVisible)
	{
		if (isVisible)
			shaixuanButton.setVisibility(VISIBLE);
		else
			shaixuanButton.setVisibility(GONE);
	}

	public void setUnLoginBtnVisible(boolean isVisible){
		if(isVisible){
			unLoginButton.setVisibility(View.VISIBLE);
		}else{
			unLoginButton.setVisibility(View.GONE);
		}
	}

    /**
     * Unlike the other setters, this does not show the button; setUnLoginBtnVisible controls that.
     */
    public void setOnUnLoginListener(OnUnLoginListener listener){
        unLoginListener = listener;
    }
    
    /**
     * title must be non-null. Only one specific label gets its own text colour, and other labels
     * keep the colour already set, for example by a chart theme.
     */
    public void setOtherBtn(String title,OnOtherListener listener){
    	otherButton.setText(title);
    	otherButton.setVisibility(VISIBLE);
    	if(title.equals("发起合买")){
    		otherButton.setTextColor(0xFFFFFBB7);
    	}
    	otherListener=listener;
    }

	public void setOnDialListener(OnDialListener listener)
	{
		topPhoneImage.setVisibility(View.VISIBLE);
		dialListener = listener;
	}

	public void setOnFreshListener(OnFreshListener listener)
	{
		topFreshImage.setVisibility(View.VISIBLE);
		freshListener = listener;
	}
	
	@Override
	public void onClick(View v)
	{
		// Each case checks for null, so a tap on a view whose callback was never set is ignored.
		switch (v.getId())
		{
		case R.id.backBtn:
			// With no back listener the context is cast to Activity, so this view needs an
			// Activity context whenever the default back action can run.
			if (backListener != null)
				backListener.onBack();
			else
				((Activity)context).finish();
			break;
			
		case R.id.selectPnl:
			if (selectTitleListener != null)
				selectTitleListener.onSelectTitle();
			break;
			
		case R.id.shaixuanBtn:
			if (shaixuanListener != null)
				shaixuanListener.onShaixuan();
			break;
			
		case R.id.wanfaBtn:
			if (wanfaListener != null)
				wanfaListener.onWanfa();
			break;
			
		case R.id.dockBtn:
			if (dockListener != null)
				dockListener.onDock();
			break;

        case R.id.unLoginBtn:
        	if (unLoginListener != null)
        		unLoginListener.onUnLoginClick();
            break;
        
		case R.id.otherBtn:
			if (otherListener != null)
				otherListener.onOther();
			break;

		case R.id.topPhoneImg:
			if (dialListener!=null)
				dialListener.onDial();
			break;

		case R.id.topFreshImg:
			if (freshListener!=null)
				freshListener.onFresh();
			break;
		}
	}
}

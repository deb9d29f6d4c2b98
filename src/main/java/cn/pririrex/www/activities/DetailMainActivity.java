/*
 * Shows the detail page for one channel, using extras from the launching intent: page_index
 * selects a game layout (0) or a site layout (1), and channel_id names the item. onCreate reads
 * the extras and calls initViews, then setupView, in that order. setupView adds two header views
 * to the list and sets the header labels and bottom buttons for the page type. It links two copies
 * of the left/right radio buttons, one inside the list header and one floating in the layout, to a
 * shared ArticleListController, then requests the item's JSON. The response callback fills the
 * icon, title, score or feature fields, keeps the JSON for the synopsis menu item and attaches the
 * bottom-button click handlers. DetailAdapter draws list entries of type 0 either as comment rows
 * or as news rows.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.ApiClientManager;
import cn.pririrex.www.adapters.RatingViewHolder;
import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.DetailInfo;
import cn.pririrex.www.entities.ItemTypeEntity;
import cn.pririrex.www.entities.UserAccount;
import cn.pririrex.www.fragments.ArticleListController;
import cn.pririrex.www.eventbus.UserManager;
import cn.pririrex.www.utils.CommonUtils;
import cn.pririrex.www.utils.JsonOptUtils;
import cn.pririrex.www.utils.ResponseCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class DetailMainActivity extends BaseActivity {

	private PullToRefreshListView pullListView;
	private LayoutInflater inflater;
	private DetailAdapter detailAdapter;
	/**
	 * Either "games" or "sites", set by setupView from pageIndex and sent as the first argument of
	 * getTypeById.
	 */
	private String dataType;

	private AQuery aQuery;
	/**
	 * 0 means the game layout and 1 the site layout; onSuccess and onOptionsItemSelected read it
	 * again.
	 */
	private int pageIndex;
	/**
	 * Stays null until a response has been parsed, and onOptionsItemSelected checks for that null
	 * to show an error text instead.
	 */
	private JSONObject detailJson;
	/**
	 * Filled from platform.mb in the response; while it is empty, the site page's first bottom
	 * button shows a network-error toast instead of opening a page.
	 */
	private String mobileUrl = "";
	private String channelId = "";
	/**
	 * Set from the response's name and shown as the title; it is also passed to the comments page.
	 */
	private String siteName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_main);
		// 获取详细资料类别
		try {
			// getInt returns 0 when the key is absent, so an intent without page_index opens the
			// game layout.
			pageIndex = getIntent().getExtras().getInt("page_index");
			channelId = getIntent().getExtras().getString("channel_id");
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(getApplicationContext(), "加载出错");
			finish();
			return;
		}
		// initViews must run first, because setupView uses pullListView, inflater and aQuery.
		initViews();
		setupView();
	}
	
	/**
	 * 初始化参数
	 */
	public void initViews() {

		pullListView = (PullToRefreshListView) findViewById(R.id.detailListView);
		inflater = LayoutInflater.from(getApplicationContext());
		// Bound to the activity, so aQuery.id(...) finds views anywhere in this activity's layout.
		aQuery = new AQuery(this);
	}
	
	/**
	 * Holds the list it is given without copying it, and updateItems changes that same list in
	 * place. Only entries of view type 0 are bound to data.
	 */
	public class DetailAdapter extends BaseAdapter {
		private List<ItemTypeEntity> items;

		public DetailAdapter(ArrayList<ItemTypeEntity> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// For any type other than 0, the view passed in is returned without being bound.
			switch (getItemViewType(position)) {
			case 0:
				// Entries of type 0 are assumed to be DetailInfo objects; any other class would
				// fail on this cast.
				DetailInfo detailInfo = ((DetailInfo) items.get(position));
				// 设置无资料图标
				aQuery.id(R.id.tvNodata).visibility(View.GONE);
				// 正常显示
				if (detailInfo.getChannel() == 1
						&& detailInfo.getPageIndex() == 1) {
					// 判断是否加载过资源
					RatingViewHolder viewHolder = null;
					// The list mixes two row layouts. A recycled view is reused only when its root
					// id matches the comment layout, and in every other case a new row is
					// inflated, so a news holder is never read as a comment holder.
					if (convertView == null
							|| convertView.getId() != R.id.itemDetailComments) {

						// The holder caches the child lookups and is stored as the row's tag, so
						// reused rows skip findViewById.
						viewHolder = new RatingViewHolder();
						convertView = inflater.inflate(
								R.layout.item_detail_comments, null, false);
						viewHolder.commentView = ((TextView) convertView
								.findViewById(R.id.tvComment));
						// In both row layouts the submit date goes into the view with id
						// tvCommentCount.
						viewHolder.dateView = ((TextView) convertView
								.findViewById(R.id.tvCommentCount));
						viewHolder.nicknameView = ((TextView) convertView
								.findViewById(R.id.tvNickName));
						// 增加评分五角星
						viewHolder.ratingBar = (RatingBar) convertView
								.findViewById(R.id.rbCommentRatingbar);
						convertView.setTag(viewHolder);
					} else {
						viewHolder = (RatingViewHolder) convertView.getTag();
					}
					viewHolder.commentView.setText(detailInfo.getComment());
					viewHolder.dateView.setText(detailInfo.getSubmitDate());
					viewHolder.nicknameView.setText(detailInfo.getNickName());
					viewHolder.ratingBar
							.setRating(detailInfo.getItemScore());
				} else {
					// 判断是否加载过资源
					RatingViewHolder viewHolder = null;
					// Same recycling rule as above, matched against the news layout's root id.
					if (convertView == null
							|| convertView.getId() != R.id.itemDetailNews) {
						viewHolder = new RatingViewHolder();
						convertView = inflater.inflate(
								R.layout.item_detail_news_listview, parent,
								false);
						viewHolder.titleView = (TextView) convertView
								.findViewById(R.id.tvTitle);
						viewHolder.descriptionView = (TextView) convertView
								.findViewById(R.id.tvDescription);
						viewHolder.dateView = (TextView) convertView
								.findViewById(R.id.tvCommentCount);
						convertView.setTag(viewHolder);
					} else {
						viewHolder = (RatingViewHolder) convertView.getTag();
					}
					viewHolder.titleView.setText(detailInfo.getTitle());
					// If building the description fails, the error is printed and the view keeps
					// its earlier text, which on a reused row belongs to a previous item.
					try {
						viewHolder.descriptionView.setText(Html
								.fromHtml(detailInfo.getDescription()));
					} catch (Exception e) {
						e.printStackTrace();
					}
					viewHolder.dateView.setText(detailInfo.getSubmitDate());
				}
				break;
			}
			return convertView;
		}

		@Override
		public int getViewTypeCount() {
			// ListView requires getItemViewType to return a value from 0 to this count minus one,
			// so an entity type must be 0 or 1.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return items.get(position).type;
		}

		/**
		 * With clean set to true the adapter ends up holding exactly the given items; with false
		 * they are appended. For example, a one-item placeholder list with clean true leaves one
		 * entry.
		 */
		public void updateItems(List<ItemTypeEntity> items, boolean clean) {
			if (clean) {
				this.items.clear();
			}
			this.items.addAll(items);
			super.notifyDataSetChanged();

			// 列表位于顶部时隐藏悬浮的单选组
			pullListView.post(new Runnable() {
				@Override
				public void run() {
					if (pullListView.getRefreshableView()
							.getFirstVisiblePosition() == 0) {
						aQuery.id(R.id.detailRadioGroup).visibility(View.INVISIBLE);
					}
				}
			});
		}
	}

	public void setupView() {

		// Both headers are added before setAdapter further down, because older ListView versions
		// reject header views added after an adapter is set.
		RelativeLayout detailHeaderView = (RelativeLayout) inflater.inflate(R.layout.header_layout_detail_list_view, null);
		// localRadioGroup is the copy that scrolls inside the list header, and detailRadio is the
		// copy fixed in the activity layout. The listener below keeps the two checked in step.
		RadioGroup localRadioGroup = (RadioGroup) inflater.inflate(R.layout.header_radio_group_detail_list_item, null);
		RadioGroup detailRadio = (RadioGroup) findViewById(R.id.detailRadioGroup);
		localRadioGroup.setVisibility(View.VISIBLE);
		pullListView.getRefreshableView().addHeaderView(detailHeaderView);
		pullListView.getRefreshableView().addHeaderView(localRadioGroup);
		
		// Values other than 0 and 1 leave dataType null and skip all the per-page setup.
		switch(pageIndex) {
		case 0:
			getSupportActionBar().setTitle(getString(R.string.LotteryDetail));
			dataType = "games";
			// The game layout hides the rating widgets and shows the feature and cycle fields,
			// which onSuccess fills when pageIndex is not 1.
			aQuery.id(R.id.rbDetailRatingBar).visibility(View.INVISIBLE);
			aQuery.id(R.id.tvDetailScore).visibility(View.INVISIBLE);
			aQuery.id(R.id.tvFeature).visibility(View.VISIBLE);
			aQuery.id(R.id.tvDetailCycle).visibility(View.VISIBLE);
			aQuery.id(R.id.tvDetailScoreItem).visibility(View.INVISIBLE);
			aQuery.id(R.id.radioGroupLeft).text("推荐");
			((RadioButton)detailRadio.findViewById(R.id.radioGroupLeft)).setText("推荐");
			//部分彩种不显示底部按钮
			if(channelId.equals("dc") || channelId.equals("11x5")){
				// For dc and 11x5 the whole bottom button bar is hidden, so their click handlers
				// are never reachable.
				aQuery.id(R.id.detailBottomBtnGroup).visibility(View.GONE);
			}else{
				TextView textView = (TextView)findViewById(R.id.detail_bottom_text1);
				textView.setText(getString(R.string.ResultLobby));
				Drawable leftDrawable = getResources().getDrawable(R.drawable.ssq_winning_numbers);
				// setCompoundDrawables draws a drawable only within its bounds, so the bounds are
				// set to the drawable's minimum size first.
				leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
				textView.setCompoundDrawables(leftDrawable, null, null, null);
			}
			//竞彩及部分数字彩显示分析按钮
			if(channelId.equals("jczq") || channelId.equals("jclq") || channelId.equals("ssq") || channelId.equals("dlt") || channelId.equals("fc3d")){
				// ssq, dlt and fc3d get the chart-analysis label and icon; jczq and jclq get the
				// analysis label with their own icons.
				TextView textView = (TextView)findViewById(R.id.detail_bottom_text2);
				if(channelId.equals("ssq") || channelId.equals("dlt") || channelId.equals("fc3d")){
					textView.setText(getString(R.string.PictureAnalyse));
					Drawable leftDrawable = getResources().getDrawable(R.drawable.ssq_picture_analyse);
					leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
					textView.setCompoundDrawables(leftDrawable, null, null, null);
				}else{
					textView.setText(getString(R.string.JcAnalyse));
					Drawable leftDrawable = null;
					if(channelId.equals("jczq")){
						leftDrawable = getResources().getDrawable(R.drawable.jczq_analyse);
					}else{
						leftDrawable = getResources().getDrawable(R.drawable.jclq_analyse);
					}
					leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
					textView.setCompoundDrawables(leftDrawable, null, null, null);
				}
			}else{
				// Every other channel hides the second button, so the analysis handler in
				// onSuccess only ever runs for the five channels above.
				aQuery.id(R.id.detail_bottom_btn2).visibility(View.GONE);
			}
			break;
		case 1:
			getSupportActionBar().setTitle(getString(R.string.WebsiteDetail));
			dataType = "sites";
			// The site layout renames the right tab; the left tab keeps its layout text.
			aQuery.id(R.id.radioGroupRight).text(R.string.vote);
			((RadioButton)detailRadio.findViewById(R.id.radioGroupRight)).setText(R.string.vote);
			break;
		}
		
		// 增加评论列表到控件
		List<ItemTypeEntity> detailInfos = new ArrayList<ItemTypeEntity>();
		// The adapter starts empty. Rows arrive through updateItems, which changes this same list.
		detailAdapter = new DetailAdapter((ArrayList<ItemTypeEntity>) detailInfos);
		pullListView.setAdapter(detailAdapter);
		
		// 增加返回按钮
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// 重置是否是第2页
		int tabType = 0;
		// When second_page is true the controller starts on tab 1 to match. The right buttons are
		// checked once here, before the listeners exist, and once more after they are attached.
		if (getIntent().getBooleanExtra("second_page", false)) {
			tabType = 1;
		}
		// 若要求显示第二页，则先选中第二页
		if (getIntent().getBooleanExtra("second_page", false)) {
			((RadioButton) localRadioGroup.findViewById(R.id.radioGroupRight))
					.setChecked(true);
			((RadioButton) detailRadio.findViewById(R.id.radioGroupRight))
					.setChecked(true);
		}
		// 公用资料列表控制器
		final ArticleListController controller = new ArticleListController(channelId,
				tabType, pageIndex, pullListView,
				aQuery);
		
		// 监听组
		CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Events for the button being unchecked are ignored; only the newly checked button
				// acts.
				if (isChecked) {
					// Each tab switch puts the list back into pull-from-end mode.
					pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
					switch (buttonView.getId()) {
					// Checking the same button in the other group keeps both copies in step.
					// setChecked on a button that is already checked sends no new event, so the
					// two copies do not keep calling each other.
					case R.id.radioGroupLeft:
						((RadioButton) localRadioGroup
								.findViewById(R.id.radioGroupLeft))
								.setChecked(isChecked);
						((RadioButton) detailRadio
								.findViewById(R.id.radioGroupLeft))
								.setChecked(isChecked);
						// The left tab maps to tab type 0 and the right tab to 1, the same values
						// that were passed to the constructor.
						controller.setTabType(0);
						break;
					case R.id.radioGroupRight:
						((RadioButton) localRadioGroup
								.findViewById(R.id.radioGroupRight))
								.setChecked(isChecked);
						((RadioButton) detailRadio
								.findViewById(R.id.radioGroupRight))
								.setChecked(isChecked);
						controller.setTabType(1);
						break;
					}
				}
			}
		};
		((RadioButton) localRadioGroup.findViewById(R.id.radioGroupLeft))
				.setOnCheckedChangeListener(listener);
		((RadioButton) detailRadio.findViewById(R.id.radioGroupLeft))
				.setOnCheckedChangeListener(listener);
		((RadioButton) localRadioGroup.findViewById(R.id.radioGroupRight))
				.setOnCheckedChangeListener(listener);
		((RadioButton) detailRadio.findViewById(R.id.radioGroupRight))
				.setOnCheckedChangeListener(listener);
		// 若要求显示第二页，则直接切换至第二页
		if (getIntent().getBooleanExtra("second_page", false)) {
			((RadioButton) localRadioGroup.findViewById(R.id.radioGroupRight))
					.setChecked(true);
			((RadioButton) detailRadio.findViewById(R.id.radioGroupRight))
					.setChecked(true);
		}
		//获取详细资料
		ApiClientManager.getInstance().getUserService().getTypeById(dataType, channelId)
				.enqueue(new ResponseCallback<JsonObject>() {

					@Override
					protected void onSuccess(Response<JsonObject> response) {
						super.onSuccess(response);
						// The Gson body is turned back into text and parsed again with org.json,
						// the type that detailJson and JsonOptUtils use.
						String json = response.body().toString();
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(json);
							// 获取转跳链接
							mobileUrl = JsonOptUtils.optString(
									JsonOptUtils.optJsonObject(jsonObject,
											"platform", null), "mb", "");
							// From here on, the synopsis menu item passes this JSON instead of the
							// error text.
							detailJson = jsonObject;
							siteName = JsonOptUtils.optString(jsonObject, "name", "");
							CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
									if (isChecked) {
										pullListView.setPullToRefreshEnabled(false);
										//占位
										ItemTypeEntity i = new ItemTypeEntity(1);
										ArrayList<ItemTypeEntity> list = new ArrayList<ItemTypeEntity>();
										list.add(i);
										detailAdapter.updateItems(list, true);
									}
								}
							};
							// 加载图标
							Glide
								.with(getApplicationContext())
								.load(CommonUtils
										.completeImageUrl(JsonOptUtils
												.optString(jsonObject,
														"favicon", ""))).asBitmap()
								.placeholder(R.drawable.icon_place_holder).error(R.drawable.default_background)
								.into(aQuery.id(R.id.ivDetailIcon).getImageView());
						//标题
						aQuery.id(R.id.tvDetailTitle).text(siteName);
						// Sites (pageIndex 1) show the overall score, the rating count and the
						// sub-scores; games show their feature and cycle text instead.
						if(pageIndex == 1){
								// Takes up to the first three characters of score.overall, so "4.56"
								// becomes 4.5. When they do not parse as a float, the rating is
								// left unset.
								try {
								aQuery.id(R.id.rbDetailRatingBar).rating(
										Float.parseFloat(prefix(JsonOptUtils.optString(
										JsonOptUtils.optJsonObject(jsonObject, "score", null),
										"overall", ""), 3)));
								} catch (NumberFormatException e) {
									e.printStackTrace();
								}
								// Produces text such as "4.56(120" followed by the CommentPeople
								// string when overall is "4.56" and count is "120".
								aQuery.id(R.id.tvDetailScore).text(JsonOptUtils.optString(
										JsonOptUtils.optJsonObject(jsonObject, "score", null),
										"overall", "")
										+ "("
										+ JsonOptUtils.optString(
												JsonOptUtils.optJsonObject(jsonObject, "score", null),
												"count", "") + getString(R.string.CommentPeople));
								
								//评分
								String scoreContent = "";
								// Each sub-score keeps only its first character, so an exp of
								// "4.2" shows as 4. A missing exp, ana or wid shows as
								// empty.
								scoreContent = 
										getString(R.string.WebExp)
										+" "
										+prefix(JsonOptUtils.optString(JsonOptUtils.optJsonObject(jsonObject, "score", null),
												"exp", ""), 1)
										+ "   "
										+ getString(R.string.Analysis)
										+" "
										+ prefix(JsonOptUtils.optString(JsonOptUtils.optJsonObject(jsonObject, "score", null),
												"ana", ""), 1)
										+ "   "
										+ getString(R.string.Withdraw)
										+" "
										+ prefix(JsonOptUtils.optString(JsonOptUtils.optJsonObject(jsonObject, "score", null),
												"wid", ""), 1);

								aQuery.id(R.id.tvDetailScoreItem).text(scoreContent);
							}else{
								//特点
								aQuery.id(R.id.tvFeature).text(JsonOptUtils.optString(jsonObject, "feature", ""));
								//周期
								aQuery.id(R.id.tvDetailCycle).text(JsonOptUtils.optString(jsonObject, "cycle", ""));
							}
						// The bottom-button handlers are attached only after a response has been
						// parsed, because they read mobileUrl and siteName.
						switch(pageIndex) {
						case 0:
							// Most number games open ResultListActivity with category 1 and sfc
							// opens it with category 2, while jczq and jclq open their own result
							// pages. Other channel ids attach no action.
							aQuery.id(R.id.detail_bottom_btn1).clicked(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									//数字彩
									if(channelId.equals("ssq")){
										launchResultList("ssq", "双色球", 1);
									}else if(channelId.equals("dlt")){
										launchResultList("dlt", "大乐透", 1);
									}else if(channelId.equals("fc3d")){
										launchResultList("fc3d", "福彩3D", 1);
									}else if(channelId.equals("pl3")){
										launchResultList("pl3", "排列三", 1);
									}else if(channelId.equals("pl5")){
										launchResultList("pl5", "排列五", 1);
									}else if(channelId.equals("qxc")){
										launchResultList("qxc", "七星彩", 1);
									}else if(channelId.equals("qlc")){
										launchResultList("qlc", "七乐彩", 1);
									}else if(channelId.equals("jczq")){
										//竞彩
										startActivity(new Intent(DetailMainActivity.this, SoccerLotteryResultActivity.class));
									}else if(channelId.equals("jclq")){
										startActivity(new Intent(DetailMainActivity.this, BasketBallLotteryResultActivity.class));
									}else if(channelId.equals("sfc")){
										launchResultList("sfc", "胜负彩", 2);
									}
								}
							});
							// Each channel opens the browser with its own analysis address. The
							// final else covers dlt, the only other channel whose second button
							// setupView leaves visible.
							aQuery.id(R.id.detail_bottom_btn2).clicked(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if(channelId.equals("jczq")){
										MobclickAgent.onEvent(DetailMainActivity.this, "onSportsDataAnalyseClicked");
										startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", ApiConstants.JCZQ_ANALYSE));
									}else if(channelId.equals("jclq")){
										MobclickAgent.onEvent(DetailMainActivity.this, "onSportsDataAnalyseClicked");
										startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", ApiConstants.JCLQ_ANALYSE));
									}else if(channelId.equals("ssq")){
										MobclickAgent.onEvent(DetailMainActivity.this, "onNumberDataAnalyseClicked");
										startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", ApiConstants.SSQ_ANALYSE));
									}else if(channelId.equals("fc3d")){
										startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", ApiConstants.FC3D_ANALYSE));
									}else{
										MobclickAgent.onEvent(DetailMainActivity.this, "onNumberDataAnalyseClicked");
										startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", ApiConstants.DLT_ANALYSE));
									}
								}
							});
							break;
						case 1:
							aQuery.id(R.id.detail_bottom_btn1).clicked(
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// 打开网站的移动版页面
											if (mobileUrl.length() != 0
													&& mobileUrl != null && !mobileUrl.equals("")) {
												Bundle bundle = new Bundle();
												bundle.putString(
														"webview_params",
														mobileUrl);
												
												startActivity(new Intent(DetailMainActivity.this,
														BrowserWebviewActivity.class)
														.putExtras(bundle));
											}else{
												ToastUtils.show(DetailMainActivity.this, getString(R.string.networkError));
											}
										}
									});
							aQuery.id(R.id.detail_bottom_btn2).clicked(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Writing a comment needs a signed-in UserAccount; for any
									// other user object the login screen opens instead.
									if(UserManager.getInstance().getUser() instanceof UserAccount) {
										Bundle bund = new Bundle();
										bund.putString("channel_id", channelId);
										bund.putString("real_name", siteName);
										startActivity(new Intent(DetailMainActivity.this, WebsitesCommentsActivity.class).putExtras(bund));
									}else {
										startActivity(new Intent(DetailMainActivity.this, LoginActivity.class));
									}
								}
							});
							break;
						}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}
	
	/**
	 * 发起赛果列表页面
	 * 
	 * @param game
	 * @param realName
	 * @param category
	 */
	private void launchResultList(String game, String realName, int category) {
		// 包含游戏信息
		Bundle bundle = new Bundle();
		// The callers pass category 1 for the number games and 2 for sfc.
		bundle.putString("game", game);
		// 增加中文名
		bundle.putString("real_name", realName);
		// 增加类别
		bundle.putInt("categrory", category);
		startActivity(new Intent(DetailMainActivity.this, ResultListActivity.class).putExtras(bundle));
	}

	/**
	 * Returns the first length characters, or value unchanged when it is no longer than that; for
	 * example, prefix("12345", 3) gives "123" and prefix("4", 3) gives "4". A null value throws.
	 */
	private static String prefix(String value, int length) {
		return value.length() > length ? value.substring(0, length) : value;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button closes the page. The synopsis item passes either the stored JSON text or
		// the network-error string, along with pageIndex.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.synopsis_menu:
			Intent intent = new Intent(this, SynopsisDialogActivity.class);
			// 如果数据为空，或网络异常
			if (detailJson == null) {
				intent.putExtra("INTROOBJECT", getResources().getString(R.string.UpdateNetworkError));
			}else{
				// 传递简介
				intent.putExtra("INTROOBJECT", detailJson.toString());
			}
			// 传递页面类别
			intent.putExtra("MCHANNEL", pageIndex);
			// There is no return here, so control falls into default and the method returns the
			// superclass result.
			startActivity(intent);
			// 继续交给父类处理
		default:
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_synopsis_action, menu);
		// Returning true makes the synopsis menu show in the action bar.
		return true;
	}
}

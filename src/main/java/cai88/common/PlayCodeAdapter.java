/*
 * Renders a list of PlayOption choices as selectable rows, styled by a lottery type given at
 * construction. getView inflates or reuses a row and binds its item through a ViewHolder.
 * applySelectionStyle then colours the texts and toggles the check mark, and applyBonusPlus
 * toggles the bonus-plus badge. selectItem and setBonusPlus change flags on the items list passed
 * to the constructor and refresh the rows with notifyDataSetChanged. The kuai3 type also
 * configures a dice panel per play code, and klpk3 swaps in card-style backgrounds.
 */
package cai88.common;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cai88.entities.PlayBonus;
import cai88.entities.PlayOption;

import com.app.vipc.R;

import java.util.ArrayList;

public class PlayCodeAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied, so the caller's PlayOption objects carry the isSelected and
	 * isBonusPlus flags this adapter sets.
	 */
	private ArrayList<PlayOption> items;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Built only by the four-argument constructor and read only in the klpk3 branch of getView.
	 * The two-argument constructor never reaches that branch because its lotteryType stays empty.
	 */
	private RelativeLayout.LayoutParams itemLayoutParams;
	private String lotteryType = "";// 彩种类型 klpk3,kuai3
	private boolean showBonus = true;// 是否显示奖金 true 显示，false 不显示
	private int selectedColor = 0xffe5233f;// 选中字体颜色
	private int unselectedColor = 0xff625e5b;// 未选中字体颜色

	public PlayCodeAdapter(Context context, ArrayList<PlayOption> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	/**
	 * lotteryType picks the colour pair: klpk3 and kuai3 override the defaults, and any other
	 * value keeps them.
	 */
	public PlayCodeAdapter(Context context, ArrayList<PlayOption> items,
			String lotteryType, boolean showBonus) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.lotteryType = lotteryType;
		this.showBonus = showBonus;
		if ("klpk3".equals(lotteryType)) {
			selectedColor = 0xffe6e6e6;
			unselectedColor = 0xff636363;
		} else if ("kuai3".equals(lotteryType)) {
			selectedColor = 0xffd3bf3a;
			unselectedColor = 0xffb0e1ca;
		}
		itemLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 根据lotteryType设置playcodeitem的选中样式
	public void applySelectionStyle(PlayOption item, ViewHolder holder) {
		TextView playNameTv = (TextView) holder.findView(R.id.playNameTv);
		ImageView gouxuanIv = (ImageView) holder.findView(R.id.gouxuan);
		TextView bonusTv = (TextView) holder.findView(R.id.bonusTv);
		// operator1Tv and operator2Tv stay null unless the type is kuai3, so they are only touched
		// under the same check.
		TextView operator1Tv = null;
		TextView operator2Tv = null;
		int textColor = item.isSelected ? this.selectedColor
				: this.unselectedColor;
		if ("kuai3".equals(lotteryType)) {
			operator1Tv = (TextView) holder.findView(R.id.operator1Tv);
			operator2Tv = (TextView) holder.findView(R.id.operator2Tv);
		}

		playNameTv.setTextColor(textColor);
		bonusTv.setTextColor(textColor);
		if ("kuai3".equals(lotteryType)) {
			operator1Tv.setTextColor(textColor);
			operator2Tv.setTextColor(textColor);
		} else if ("klpk3".equals(lotteryType)) {
			playNameTv.setTextColor(textColor);
			bonusTv.setTextColor(textColor);
		}

		gouxuanIv.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
	}

	// 显示是否有加奖样式
	public void applyBonusPlus(PlayOption item, ViewHolder holder) {
		ImageView bonusPlusIv = (ImageView) holder.findView(R.id.bonusPlusIv);

		bonusPlusIv.setVisibility(item.isBonusPlus ? View.VISIBLE : View.GONE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The holder is stored as the tag so that recycled rows skip the view lookups. A kuai3 row
		// is always made afresh: the play codes below change its dice panel without resetting it.
		if (convertView == null || "kuai3".equals(lotteryType)) {
			// kuai3 rows use their own layout with the dice panel and operator texts; every other
			// type shares item_playcode.
			int layoutID = "kuai3".equals(lotteryType) ? R.layout.item_playcode_4_kuai3
					: R.layout.item_playcode;
			convertView = this.inflater.inflate(layoutID, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// These views are looked up for every type; the kuai3-only views below are looked up only
		// for that type and stay null otherwise.
		View playCodeItemPnl = holder.findView(R.id.playCodeItemPnl);
		TextView playNameTv = (TextView) holder.findView(R.id.playNameTv);
		ImageView gouxuanIv = (ImageView) holder.findView(R.id.gouxuan);
		TextView bonusTv = (TextView) holder.findView(R.id.bonusTv);
		ImageView newsIv = (ImageView) holder.findView(R.id.newsIv);
		View dicePanel = null;
		ImageView dice1Iv = null;
		ImageView dice2Iv = null;
		ImageView dice3Iv = null;
		TextView operator1Tv = null;
		TextView operator2Tv = null;

		if ("kuai3".equals(lotteryType)) {
			dicePanel = holder.findView(R.id.dicePl);
			dice1Iv = (ImageView) holder.findView(R.id.dice1);
			dice2Iv = (ImageView) holder.findView(R.id.dice2);
			dice3Iv = (ImageView) holder.findView(R.id.dice3);
			operator1Tv = (TextView) holder.findView(R.id.operator1Tv);
			operator2Tv = (TextView) holder.findView(R.id.operator2Tv);
		} else if ("klpk3".equals(lotteryType)) {// 设置扑克类item样式
			playCodeItemPnl.setBackgroundResource(R.drawable.playcode_itembg_klpk3);
			gouxuanIv.setImageResource(R.drawable.gouxuan_klpk3);
			gouxuanIv.setLayoutParams(itemLayoutParams);
		}

		PlayOption item = this.items.get(position);
		// setData binds this position's item to the holder, and the panel gets the same holder as
		// its tag, so the panel view leads back to this holder.
		holder.setData(item);
		playCodeItemPnl.setTag(holder);

		playNameTv.setText(item.playName);
		applySelectionStyle(item, holder);
		applyBonusPlus(item, holder);
		// Bonus text appears only when bonusStr has visible characters and showBonus is on; the
		// two-argument constructor leaves showBonus true.
		if (StringUtil.isNotBlank(item.bonusStr) && this.showBonus) {
			bonusTv.setText(item.bonusStr);
			bonusTv.setVisibility(View.VISIBLE);
		} else {
			bonusTv.setVisibility(View.GONE);
		}

		if ("kuai3".equals(lotteryType)) {
			// The news badge starts hidden on every kuai3 row and is shown again only for the
			// one-stone-two-birds play. The first matching play check then adjusts the freshly
			// inflated dice panel. The sum play shows both operators, the two-same and three-same
			// plays switch die images, and the common play hides all dice and shows the 三连号/同号
			// label.
			newsIv.setVisibility(View.GONE);
			if (LotteryPlayCodes.isSumPlay(item.playCode)) {
				operator1Tv.setVisibility(View.VISIBLE);
				operator2Tv.setVisibility(View.VISIBLE);
				dicePanel.setVisibility(View.VISIBLE);
			} else if (LotteryPlayCodes.isTwoDifferentPlay(item.playCode)) {
				dice2Iv.setVisibility(View.GONE);
				dicePanel.setVisibility(View.VISIBLE);
			} else if (LotteryPlayCodes.isThreeDifferentPlay(item.playCode)) {
				dicePanel.setVisibility(View.VISIBLE);
			} else if (LotteryPlayCodes.isTwoSameSinglePlay(item.playCode)) {
				dice2Iv.setImageResource(R.drawable.dice1_sml);
				dicePanel.setVisibility(View.VISIBLE);
			} else if (LotteryPlayCodes.isTwoSameMultiPlay(item.playCode)) {
				dice2Iv.setImageResource(R.drawable.dice1_sml);
				dice3Iv.setVisibility(View.GONE);
				dicePanel.setVisibility(View.VISIBLE);
			} else if (LotteryPlayCodes.isThreeSamePlay(item.playCode)) {
				dice2Iv.setImageResource(R.drawable.dice1_sml);
				dice3Iv.setImageResource(R.drawable.dice1_sml);
				dicePanel.setVisibility(View.VISIBLE);
			} else if (LotteryPlayCodes.isCommonPlay(item.playCode)) {
				dice1Iv.setVisibility(View.GONE);
				dice2Iv.setVisibility(View.GONE);
				dice3Iv.setVisibility(View.GONE);
				operator1Tv.setText("三连号/同号");
				operator1Tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
				operator1Tv.setVisibility(View.VISIBLE);
				dicePanel.setVisibility(View.VISIBLE);
			} else if (LotteryPlayCodes.isOneStoneTwoBirdsPlay(item.playCode)) {
				dice1Iv.setVisibility(View.GONE);
				dice2Iv.setVisibility(View.GONE);
				dice3Iv.setVisibility(View.GONE);
				newsIv.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

	/**
	 * 选中玩法
	 */
	public void selectItem(int position) {
		// Single selection: the item at position is marked and all others are cleared, so position
		// 2 of four items leaves only index 2 selected. A position outside the list clears every
		// item.
		try {
			for (int i = 0; i < this.items.size(); i++) {
				if (position == i) {
					this.items.get(i).isSelected = true;
				} else {
					this.items.get(i).isSelected = false;
				}
			}

			notifyDataSetChanged();
		} catch (Exception e) {
			Log.e("iws", "setSelected e:" + e);
		}
	}

	/**
	 * Marks an item when its playCode contains any bonus entry's play as a substring, so play ab
	 * marks both ab and xab. Flags set earlier are never cleared. A null array only refreshes the
	 * rows. A null play or playCode throws, which skips the refresh and leaves later items
	 * unmarked.
	 */
	public void setBonusPlus(ArrayList<PlayBonus> bonusArray) {
		try {
			if (bonusArray != null) {
				for (int i = 0; i < this.items.size(); i++) {
					for (int j = 0; j < bonusArray.size(); j++) {
						if (this.items.get(i).playCode.contains(bonusArray
								.get(j).play)) {
							this.items.get(i).isBonusPlus = true;
							break;
						}
					}
				}
			}

			notifyDataSetChanged();
		} catch (Exception e) {
			Log.e("iws", "setBonusPlus e:" + e);
		}
	}
}

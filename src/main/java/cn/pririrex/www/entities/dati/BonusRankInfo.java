/*
 * Holds the previous round's bonus ranking: participant count, bonus as a string, and the ranked
 * users. RankListInfo.getItemList4Previous skips the whole block when bonus is empty.
 */
package cn.pririrex.www.entities.dati;

import java.util.List;

public class BonusRankInfo {
	/*
	* "previous":{
					"count":12,
					"bonus":"0.51",
					"list":[
						{
							"uid":"...",
							"bonus":"1.51",
							"avatar":"",
							"nickname":"..."
						}
					]
				},
	* */
	private int count;
	private String bonus;
	private List<RankUserItem> list;

	public int getCount() {
		return count;
	}

	public String getBonus() {
		return bonus;
	}

	public List<RankUserItem> getList() {
		return list;
	}
}

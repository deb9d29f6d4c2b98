/*
 * Read-only winners summary; bonus is a string kept as received, and count arrives on its own, so
 * it need not equal the list's size.
 */
package cn.pririrex.www.entities.dati;

import java.io.Serializable;
import java.util.List;

/**
 * The winners of a quiz round: how many, the bonus each one gets and their nicknames.
 */
public class RankChartInfo implements Serializable {
	private int count;
	private String bonus;
	private List<String> list;

	public int getCount() {
		return count;
	}

	public String getBonus() {
		return bonus;
	}

	public List<String> getList() {
		return list;
	}
}

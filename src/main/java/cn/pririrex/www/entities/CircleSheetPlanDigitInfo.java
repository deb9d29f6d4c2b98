/*
 * Extends the circle post list result with per-game ranking data under Rank. It also exposes the
 * inherited residue field through an override.
 */
package cn.pririrex.www.entities;

public class CircleSheetPlanDigitInfo extends CirclePostListResult {

	private Rank rank;

	@Override
	public int getResidue() {
		return residue;
	}

	public Rank getRank() {
		return rank;
	}

	/**
	 * pl3, fc3d, dlt and ssq share the Digit shape, while bluemaster uses the count-based
	 * BlueMaster.
	 */
	public class Rank {

		private Digit pl3;
		private Digit fc3d;
		private BlueMaster bluemaster;
		private Digit dlt;
		private Digit ssq;

		public Digit getSsq() {
			return ssq;
		}

		public Digit getDlt() {
			return dlt;
		}

		public Digit getPl3() {
			return pl3;
		}


		public Digit getFc3d() {
			return fc3d;
		}

		public BlueMaster getBluemaster() {
			return bluemaster;
		}

	}

	public class BlueMaster {

		private int count;
		private int bonusCount;

		public int getCount() {
			return count;
		}

		public int getBonusCount() {
			return bonusCount;
		}

	}

	/**
	 * Holds week and month ranking positions plus a rate stored as a double.
	 */
	public class Digit {

		private int monthRanking;
		private int weekRanking;
		private double rate;

		public int getWeekRanking() {
			return weekRanking;
		}

		public int getMonthRanking() {
			return monthRanking;
		}

		public double getRate() {
			return rate;
		}

	}
}

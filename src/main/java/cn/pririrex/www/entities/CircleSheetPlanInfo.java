/*
 * Extends the circle post list result with a Rank whose single Sport entry holds counts, week and
 * month rankings, a combo value and a rate.
 */
package cn.pririrex.www.entities;

public class CircleSheetPlanInfo extends CirclePostListResult {

	private Rank rank;


	public Rank getRank() {
		return rank;
	}


	public class Rank {

		private Sport sport;


		public Sport getSport() {
			return sport;
		}
	}


	/**
	 * rate is a double and every other field is an int, so unset values read as 0.
	 */
	public class Sport {
		private int bonusCount;
		private int monthRanking;
		private int combo;
		private int count;
		private int weekRanking;
		private double rate;

		public int getWeekRanking() {
			return weekRanking;
		}

		public int getMonthRanking() {
			return monthRanking;
		}

		public int getCount() {
			return count;
		}

		public int getBonusCount() {
			return bonusCount;
		}

		public double getRate() {
			return rate;
		}

		public int getCombo() {
			return combo;
		}

	}
}

/*
 * Result holder with an integer ok code, a message and a cardsCount.
 */
package cn.pririrex.www.entities.dati;

public class ResultInfo {

	/**
	 * ok : 0
	 * message : 邀请码无效
	 * cardsCount : 1
	 */

	private int ok;
	private String message;
	private int cardsCount;

	public int getOk() {
		return ok;
	}

	public String getMessage() {
		return message;
	}

	public int getCardsCount() {
		return cardsCount;
	}
}

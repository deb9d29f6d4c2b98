/*
 * Read-only login reply; when ok is 0 only m is meaningful, otherwise code and cardsCount are. An
 * absent ok reads as 0.
 */
package cn.pririrex.www.entities.dati;

/**
 * Reply of the quiz room login: ok 0 with the message m on failure; otherwise the user's invite
 * code and revive card count.
 */
public class CardUpdate {
	private int ok;
	private String m;
	private String code;
	private int cardsCount;

	public int getOk() {
		return ok;
	}

	public String getM() {
		return m;
	}

	public String getCode() {
		return code;
	}

	public int getCardsCount() {
		return cardsCount;
	}
}

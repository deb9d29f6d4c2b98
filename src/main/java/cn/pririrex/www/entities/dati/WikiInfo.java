/*
 * Read-only explanation message, Serializable like the other quiz messages; an absent last field
 * reads as false and an absent ms as 0.
 */
package cn.pririrex.www.entities.dati;

import java.io.Serializable;

/**
 * The explanation shown after a question's result: q the question, e the explanation, ms the
 * seconds it stays, last whether it follows the last question.
 */
public class WikiInfo implements Serializable {
	private String q;
	private String e;
	private int ms;
	private boolean last;

	public String getQ() {
		return q;
	}

	public String getE() {
		return e;
	}

	public int getMs() {
		return ms;
	}

	public boolean isLast() {
		return last;
	}
}

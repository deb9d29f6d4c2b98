/*
 * One quiz message whose fields mean different things depending on t, so a reader branches on t
 * before reading the rest.
 */
package cn.pririrex.www.entities.dati;

import java.io.Serializable;
import java.util.List;

/**
 * A question of the live quiz. t 0 asks it: i its number (from 1) of n, q the text, o the options,
 * ms the seconds to answer, zg whether this user may answer. t 1 gives its result: a the right
 * option, c how many chose each option, oi this user's choice (-1 none), zg whether the user was
 * still in the game, revive whether a revive card kept them in, cardCount the cards left.
 */
public class QuestionModel implements Serializable {
	private int t;
	private int i;
	private int n;
	private String q;
	private List<String> o;
	private int ms;
	private boolean zg;
	/**
	 * Starts at -1 so a t 0 question, which carries no answer, never reports option 0 as right; it
	 * stays -1 unless the data sets it.
	 */
	private int a = -1;
	private List<Integer> c;
	/**
	 * -1 means no choice, which keeps a user who skipped apart from one who picked option 0, the
	 * first option.
	 */
	private int oi = -1;
	private boolean revive;
	private int cardCount;

	public int getT() {
		return t;
	}

	public int getI() {
		return i;
	}

	public int getN() {
		return n;
	}

	public String getQ() {
		return q;
	}

	public List<String> getO() {
		return o;
	}

	public int getMs() {
		return ms;
	}

	public boolean isZg() {
		return zg;
	}

	public int getA() {
		return a;
	}

	public List<Integer> getC() {
		return c;
	}

	public int getOi() {
		return oi;
	}

	public boolean isRevive() {
		return revive;
	}

	public int getCardCount() {
		return cardCount;
	}
}

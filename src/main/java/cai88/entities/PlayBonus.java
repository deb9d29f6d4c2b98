/*
 * Pairs a play string with a bonus string, both starting empty.
 */
package cai88.entities;

public class PlayBonus {
	public String play = "";
	public String bonus = "";
}

/*
 * Read-only carrier of a single message id, filled from the data it is read from.
 */
package cn.pririrex.www.entities;

/**
 * A chat message taken back by the live quiz room: i is the id of the message to remove.
 */
public class RemoveMessageInfo {
	private int i;

	public int getI() {
		return i;
	}
}

/*
 * Read-only update of a room's state and online count, both 0 when absent.
 */
package cn.pririrex.www.entities.dati;

/**
 * State of a quiz room (RoomBaseModel's state) and its number of people online.
 */
public class RoomStateInfo {
	private int state;
	private int onlineCount;

	public int getState() {
		return state;
	}

	public int getOnlineCount() {
		return onlineCount;
	}
}

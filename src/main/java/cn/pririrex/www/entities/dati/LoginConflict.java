/*
 * Read-only flag; an absent show field reads as false.
 */
package cn.pririrex.www.entities.dati;

/**
 * The quiz room was closed for this client; show: because the account entered it on another
 * device.
 */
public class LoginConflict {
	private boolean show;

	public boolean isShow() {
		return show;
	}
}

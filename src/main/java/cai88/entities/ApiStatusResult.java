/*
 * Holds a server reply without a payload: a status that stays -1 until set, a message and user
 * extras.
 */
package cai88.entities;

public class ApiStatusResult {
	public int status = -1;
	public String msg;
	public UserAddition addition;
}

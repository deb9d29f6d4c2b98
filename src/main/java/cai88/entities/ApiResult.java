/*
 * Holds a server reply: a status code that stays -1 until filled, a message, a typed model and
 * user extras.
 */
package cai88.entities;

public class ApiResult<T> {
	public int status = -1;
	public String msg;
	public T model;
	public UserAddition addition;
}

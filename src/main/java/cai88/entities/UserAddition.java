/*
 * Carries user extras returned with replies: a token and two system time strings start empty, and
 * the numbers start at zero.
 */
package cai88.entities;

public class UserAddition {
	public String token = "";
	public LevelProgress iu;
	public float money;
	public int points;
	public String systime = "";
	public String systime2 = "";
}

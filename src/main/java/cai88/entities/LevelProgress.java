/*
 * Mutable holder of a level number, current and needed amounts, and a URL.
 */
package cai88.entities;

public class LevelProgress {
    public int level;
    public float cur;
    public float need;
    public String url = "";
}

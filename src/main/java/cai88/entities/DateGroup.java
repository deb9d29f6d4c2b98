/*
 * Plain holder pairing a date string with its list of match items.
 */
package cai88.entities;

import java.util.ArrayList;

public class DateGroup {
    public String date;
    public ArrayList<MatchItem> value;
}

package cai88.entities;

/**
 * One issue of a trend chart: its draw numbers and the omission of every slot of the game's
 * layout, comma-separated ("0" where this issue drew the number).
 */
public class OmissionModel {
    public String issue = "";
    public String code = "";
    public String omission = "";
}

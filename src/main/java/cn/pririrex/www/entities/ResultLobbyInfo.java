/*
 * Result-hall reply holder with no accessors: digit and sporttery draws arrive as maps keyed by
 * game, and the high-frequency games as lists of Kuai3Result.
 */
package cn.pririrex.www.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The results hall: the latest draw of every digit and sporttery game (keyed by game) and of the
 * high-frequency games. The screens turn it back into JSON and read it from there.
 */
public class ResultLobbyInfo {
    private Map<String, ListItem> digit;
    private Map<String, ListItem> sporttery;
    /**
     * Gson reads the JSON key "11x5" into this field, since a Java identifier cannot start with a
     * digit.
     */
    @SerializedName("11x5")
    private List<Kuai3Result> x11x5;
    private List<Kuai3Result> k3;
    private List<Kuai3Result> ssc;
    private List<Kuai3Result> klsf;
}

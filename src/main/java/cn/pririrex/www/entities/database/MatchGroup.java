/*
 * One group of per-date match counts, identified by a key. MatchCountHolder uses the key as its
 * map key.
 */
package cn.pririrex.www.entities.database;

import java.util.List;

public class MatchGroup {

    private String key;
    private List<MatchCount> matches;

    public String getKey() {
        return key;
    }

    public List<MatchCount> getMatches() {
        return matches;
    }


}

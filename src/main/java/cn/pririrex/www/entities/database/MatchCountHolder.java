/*
 * Holds three match groups and turns them into a map from each group's key to its joined count
 * strings. The groups are checked in a fixed order: pre, list, then next.
 */
package cn.pririrex.www.entities.database;

import java.util.HashMap;

public class MatchCountHolder {

    private MatchGroup pre;
    private MatchGroup list;
    private MatchGroup next;

    /**
     * Maps each group's key to its match counts, joined by ';'.
     */
    public HashMap<String,String> getMatchCountMap(){
        // If two groups share a key, the later group's put overwrites the earlier one, so next
        // wins over list and list wins over pre.
        HashMap<String,String> map = new HashMap<>();
        try{
            if(pre!=null&&pre.getMatches()!=null&&pre.getMatches().size()>0){
                String countStr = "";
                for (MatchCount    m: pre.getMatches()){
                    // Each entry is prefixed with ';', and substring(1) then drops the leading
                    // one. For example, "a,2场" and "b,5场" become "a,2场;b,5场".
                    countStr+=";"+m.getString();
                }
                // Only groups with a non-empty match list get an entry. A null key is allowed by
                // HashMap.
                map.put(pre.getKey(),countStr.substring(1));
            }
            if(list!=null&&list.getMatches()!=null&&list.getMatches().size()>0){
                String countStr = "";
                for (MatchCount    m: list.getMatches()){
                    countStr+=";"+m.getString();
                }
                map.put(list.getKey(),countStr.substring(1));
            }
            if(next!=null&&next.getMatches()!=null&&next.getMatches().size()>0){
                String countStr = "";
                for (MatchCount    m: next.getMatches()){
                   countStr+=";"+m.getString();
                }
                map.put(next.getKey(),countStr.substring(1));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return map;
    }
}

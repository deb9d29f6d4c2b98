/*
 * Keeps each match event as a raw Gson JsonObject, so readers pick fields by key instead of
 * through a fixed event class.
 */
package cn.pririrex.www.entities;

import com.google.gson.JsonObject;
import java.util.List;

/**
 * Reply of football/matchId/{id}/process: the match events so far.
 */
public class LiveFootBallStatusInfo {
    private List<JsonObject> list;

    public List<JsonObject> getList() {
        return list;
    }
}

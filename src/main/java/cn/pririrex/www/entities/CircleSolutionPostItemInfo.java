/*
 * Serializable plan holder with one read-only string that names the game.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * The plan a circle post shares; type names its game (football, ssq, dlt, fc3d, jclq, pl3).
 */
public class CircleSolutionPostItemInfo implements Serializable {
    private String type;

    public String getType() {
        return type;
    }
}

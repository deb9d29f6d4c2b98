/*
 * Read-only option pair returned as received; neither value nor name is checked or defaulted here.
 */
package cn.pririrex.www.entities.database;

/**
 * A player statistic to rank by: its request value and its name.
 */
public class StatType {
    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}

/*
 * Wraps the single int type from the slot lookup reply; getType returns it as parsed.
 */
package cn.pririrex.www.entities;

/**
 * Which ad SDK serves a slot (sdk/space/{space}/application/{application}).
 */
public class ItemType {
    private int type;

    public int getType() {
        return type;
    }
}

/*
 * Read-only circle descriptor made of an int and Strings, all serializable, so the whole object
 * can pass as an extra; a non-serializable field added later would break that.
 */
package cn.pririrex.www.entities.circle;

import java.io.Serializable;

/**
 * One chat circle: id (path of its post list), name, type ("basketball", "football", "default")
 * and icon. Passed to CircleTypesActivity as a Serializable extra.
 */
public class ChatTypesBean implements Serializable {
    private int id;
    private String name;
    private String type;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }
}

/*
 * Wraps the pushed AppEntity, which getData returns as parsed. AppEntity must itself be
 * Serializable, or writing this object into the intent fails.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * A push message's payload: the app action it opens. Serializable, as it travels in the intent
 * that starts MainActivity.
 */
public class PushMessageInfo implements Serializable {
    private AppEntity data;

    public AppEntity getData() {
        return data;
    }
}

/*
 * Pairs a push message info with an int type code, and receivers read both through getters to
 * choose what to do with the message.
 */
package cn.pririrex.www.events;

import cn.pririrex.www.entities.PushMessageInfo;

/**
 * A push message; type 1 opens its target.
 */
public class PushMessageEvent {

    private PushMessageInfo info;
    private int type;

    public PushMessageInfo getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }
}

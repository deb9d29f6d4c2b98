package cn.pririrex.www.entities.dati;

import java.io.Serializable;

/**
 * One quiz room as qa/home and qa/room/{qaId}/base give it; passed to the quiz screen in the
 * extras, so it is Serializable.
 */
public class RoomBaseModel implements Serializable {
    private String _id;
    private int onlineCount;
    private int state;

    public String get_id() {
        return _id;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

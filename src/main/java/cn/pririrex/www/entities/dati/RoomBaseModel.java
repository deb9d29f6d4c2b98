/*
 * Quiz room descriptor; every field is read-only except state, which can be changed in place on
 * the object that was passed on.
 */
package cn.pririrex.www.entities.dati;

import java.io.Serializable;

/**
 * One quiz room as qa/home and qa/room/{qaId}/base give it; passed to the quiz screen in the
 * extras, so it is Serializable. State: 1 waiting for the start, 2 running, 3 over; the entrance
 * shows title, start time and bonus.
 */
public class RoomBaseModel implements Serializable {
    private String _id;
    private int onlineCount;
    /**
     * 1, 2 or 3 as above; setState lets the holder move it, for example from 1 to 2 when the quiz
     * starts, without fetching the room again.
     */
    private int state;
    private String title;
    private String startTime;
    private String bonus;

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

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getBonus() {
        return bonus;
    }
}

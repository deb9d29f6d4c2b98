/*
 * Plain holder for the visitor id and the push preference; the vid stays null until set.
 */
package cn.pririrex.www.model;

/**
 * The app's user: a visitor, known by the vid the server hands out, or a signed-in
 * {@link cn.pririrex.www.entities.UserAccount}. It also carries the push switch.
 */
public class User {

    private String vid;

    /**
     * Starts true, so push counts as on until setPushSwitch(false).
     */
    private boolean pushSwitch = true;

    public String getVId() {
        return vid;
    }

    public void setVId(String vid) {
        this.vid = vid;
    }

    public boolean isPushSwitch() {
        return pushSwitch;
    }

    public void setPushSwitch(boolean pushSwitch) {
        this.pushSwitch = pushSwitch;
    }
}

/*
 * Bundles what a live match view reads: a BaseMatchInfo model, a LiveRoomInfo, a list of
 * SignalInfo entries, date and tab strings, and an AnimationEntity. There is no logic here; every
 * member is a plain getter or setter, so values come only from whoever fills the object.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class LiveMatchInfo {


    private AnimationEntity animation;
    private String dateDesc;
    private String type;
    private BaseMatchInfo model;
    private LiveRoomInfo room;
    private List<SignalInfo> signals;
    private String tabTag;
    /**
     * Stored apart from signals, and nothing in this class keeps it in step with whether that list
     * is null or empty.
     */
    private boolean hasSignal;

    public AnimationEntity getAnimation() {
        return animation;
    }

    public void setAnimation(AnimationEntity animation) {
        this.animation = animation;
    }

    public String getDateDesc() {
        return dateDesc;
    }

    public void setDateDesc(String dateDesc) {
        this.dateDesc = dateDesc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BaseMatchInfo getModel() {
        return model;
    }

    public void setModel(BaseMatchInfo model) {
        this.model = model;
    }

    public LiveRoomInfo getRoom() {
        return room;
    }

    public void setRoom(LiveRoomInfo room) {
        this.room = room;
    }



    public List<SignalInfo> getSignals() {
        return signals;
    }

    public void setSignals(List<SignalInfo> signals) {
        this.signals = signals;
    }

    public String getTabTag() {
        return tabTag;
    }

    public void setTabTag(String tabTag) {
        this.tabTag = tabTag;
    }

    public boolean isHasSignal() {
        return hasSignal;
    }

    public void setHasSignal(boolean hasSignal) {
        this.hasSignal = hasSignal;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing LiveMatchInfo. Its type field
     * starts at 3 whenever an instance is built.
     */
    public class AnimationEntity {

        private String title;
        private String link;
        private int type = 3;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

    }

}

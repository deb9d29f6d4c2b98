/*
 * Holds the data for a first visit to a live room in three parts: a list of LiveMessageItem2
 * entries, a list of LiveMessageItem chat entries and a RoomEntity with the room's counters, id
 * and flags. Every type here only stores values through getters and setters and has no other
 * logic, so values come only from whoever fills the object. Unset object fields stay null, and
 * unset int and boolean fields stay 0 and false. RoomEntity keeps each of its four parts as a
 * separate object, so a part that was never set is null rather than zeroed.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class FirstVisitLiveDataInfo extends BaseAdvertEntity {


    /**
     * Kept apart from chat because it uses the LiveMessageItem2 element type. Both lists are null
     * until set, so readers must check them before iterating.
     */
    private List<LiveMessageItem2> live;
    private List<LiveMessageItem> chat;
    private RoomEntity room;


    public List<LiveMessageItem2> getLive() {
        return live;
    }

    public void setLive(List<LiveMessageItem2> live) {
        this.live = live;
    }

    public List<LiveMessageItem> getChat() {
        return chat;
    }

    public void setChat(List<LiveMessageItem> chat) {
        this.chat = chat;
    }

    public RoomEntity getRoom() {
        return room;
    }

    public void setRoom(RoomEntity room) {
        this.room = room;
    }

    /**
     * Extends BaseAdvertEntity like the outer class, so room data carries the same base fields.
     * Its nested holders are static, so they can be created without a room instance.
     */
    public static class RoomEntity extends BaseAdvertEntity{

        /**
         * A primitive int, so a missing count reads as 0 rather than null.
         */
        private int chatCount;
        private String id;
        private VoteEntity vote;
        private ScoreEntity score;
        private StatEntity stat;
        private SwitchesEntity switches;


        public int getChatCount() {
            return chatCount;
        }

        public void setChatCount(int chatCount) {
            this.chatCount = chatCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public VoteEntity getVote() {
            return vote;
        }

        public void setVote(VoteEntity vote) {
            this.vote = vote;
        }

        public ScoreEntity getScore() {
            return score;
        }

        public void setScore(ScoreEntity score) {
            this.score = score;
        }

        public StatEntity getStat() {
            return stat;
        }

        public void setStat(StatEntity stat) {
            this.stat = stat;
        }

        public SwitchesEntity getSwitches() {
            return switches;
        }

        public void setSwitches(SwitchesEntity switches) {
            this.switches = switches;
        }

        /**
         * Two int values under the data's own single-letter names; each reads as 0 when unset.
         */
        public static class VoteEntity {
            private int h;
            private int g;

            public int getH() {
                return h;
            }

            public void setH(int h) {
                this.h = h;
            }

            public int getG() {
                return g;
            }

            public void setG(int g) {
                this.g = g;
            }
        }
        /**
         * Uses the same two names as VoteEntity but types them as String, so unset values are null
         * and any numeric use has to parse them first.
         */
        public static class ScoreEntity{
            private String g;
            private String h;

            public String getG() {
                return g;
            }

            public void setG(String g) {
                this.g = g;
            }

            public String getH() {
                return h;
            }

            public void setH(String h) {
                this.h = h;
            }
        }

        /**
         * Three int values, each 0 when unset; nothing here links max to the other two.
         */
        public static class StatEntity{
            private int max;
            private int oc;
            private int pc;

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public int getOc() {
                return oc;
            }

            public void setOc(int oc) {
                this.oc = oc;
            }

            public int getPc() {
                return pc;
            }

            public void setPc(int pc) {
                this.pc = pc;
            }
        }

        /**
         * Both flags default to false, so switches that were never filled read as both false.
         */
        public static class SwitchesEntity{

            private boolean chatSwitch;
            private boolean loginSwitch;

            public boolean isChatSwitch() {
                return chatSwitch;
            }

            public void setChatSwitch(boolean chatSwitch) {
                this.chatSwitch = chatSwitch;
            }

            public boolean isLoginSwitch() {
                return loginSwitch;
            }

            public void setLoginSwitch(boolean loginSwitch) {
                this.loginSwitch = loginSwitch;
            }
        }
    }
}

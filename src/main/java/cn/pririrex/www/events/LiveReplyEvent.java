/*
 * Event set once in its constructor and read through getters; it carries both the sender's
 * nickname and vid.
 */
package cn.pririrex.www.events;

/**
 * A chat message to reply to: its sender's nickname and vid.
 */
public class LiveReplyEvent {

    private String nickname;
    private String vid;

    public LiveReplyEvent(String nickname, String vid) {
        this.nickname = nickname;
        this.vid = vid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getVid() {
        return vid;
    }
}

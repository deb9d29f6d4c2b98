/*
 * Event carrying the text to copy, set before posting.
 */
package cn.pririrex.www.events;

/**
 * A chat message to copy.
 */
public class CopyEvent {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

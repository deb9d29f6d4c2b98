/*
 * Read-only topic record of _id, title and submitTime strings, exposed only through getters.
 */
package cn.pririrex.www.entities;

public class SubmittedTopic {

    private String _id;
    private String submitTime;
    private String title;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubmitTime() {
        return submitTime;
    }
}

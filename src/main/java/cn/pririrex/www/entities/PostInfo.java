/*
 * Serves both directions of one endpoint. A request sets wonderful through its only setter, and
 * the reply's status, statusCode and message are read back through getters.
 */
package cn.pririrex.www.entities;

/**
 * Body and reply of posts/{postId}/wonderful.
 */
public class PostInfo {
    private int wonderful;
    private String status;
    private int statusCode;
    private String message;

    public void setWonderful(int wonderful) {
        this.wonderful = wonderful;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}

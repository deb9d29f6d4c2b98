/*
 * Reward outcome with a status int, the amount awarded and a message, each read through a getter
 * and never set here.
 */
package cn.pririrex.www.entities;

/**
 * The reward part of a reply whose request asked for assignment_proxy: ok, the reward count and a message.
 */
public class AssignmentResult {
    private int ok;
    private int count;
    private String message;

    public int getOk() {
        return ok;
    }

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }
}

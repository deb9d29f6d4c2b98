/*
 * ok defaults to 0, which reads as failure; m matters only in that case.
 */
package cn.pririrex.www.entities;

/**
 * Status part of a reply: ok 1 on success, otherwise m holds the message.
 */
public class BaseAdvertEntity {
    private int ok;
    private String m;

    public int getOk() {
        return ok;
    }

    public String getM() {
        return m;
    }
}

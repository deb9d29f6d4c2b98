/*
 * Read-only holder of the visitor id string returned by the server.
 */
package cn.pririrex.www.entities;

/**
 * Reply of POST visitor: the visitor id.
 */
public class VidInfo {
    private String vid;

    public String getVid() {
        return vid;
    }
}

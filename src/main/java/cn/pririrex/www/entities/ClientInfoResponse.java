/*
 * Holds one status string, read through a getter only.
 */
package cn.pririrex.www.entities;

/**
 * Plain status reply of the push, post and chat endpoints.
 */
public class ClientInfoResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}

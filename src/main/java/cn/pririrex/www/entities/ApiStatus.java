/*
 * Status text and numeric code with getters only; with no setters or constructor they start as
 * null and 0.
 */
package cn.pririrex.www.entities;

public class ApiStatus {
    private String status;

    private int statusCode;

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

/*
 * Wraps any wallet reply. The generic model carries the payload, while statusCode and status
 * report the outcome and addition carries the account state.
 */
package cn.pririrex.www.entities;

/**
 * The wrapper of the wallet replies: status code and text, the model and the account (addition).
 */
public class DataResponse<T> {
    private int statusCode;
    private String status;
    private T model;
    private UserAccountInfo addition;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatus() {
        return status;
    }

    public T getModel() {
        return model;
    }

    public UserAccountInfo getAddition() {
        return addition;
    }
}

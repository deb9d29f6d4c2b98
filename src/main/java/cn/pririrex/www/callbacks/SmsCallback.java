/*
 * Callback with one method for success and one for failure of an SMS code request.
 */
package cn.pririrex.www.callbacks;

/**
 * Told whether the server sent the SMS code.
 */
public interface SmsCallback {
    void onSmsSent();

    void onSmsFailed();
}

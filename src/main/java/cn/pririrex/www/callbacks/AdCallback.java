/*
 * Callback for a banner ad arriving.
 */
package cn.pririrex.www.callbacks;

/**
 * Told when a banner ad has arrived.
 */
public interface AdCallback {
    void onAdReceived();
}

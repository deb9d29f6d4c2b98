/*
 * Contract for registering, unregistering and notifying AdLoadCallback listeners.
 */
package cn.pririrex.www.functions.advertisement;

public interface AdListenerRegistry {
    void addListener(AdLoadCallback callback);
    void removeListener(AdLoadCallback callback);
    void notifyListener(AdLoadCallback callback);
}

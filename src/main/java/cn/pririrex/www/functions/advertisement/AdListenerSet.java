/*
 * Holds AdLoadCallback listeners in a list. Adding does not check for duplicates, so a callback
 * added twice stays registered after a single removal.
 */
package cn.pririrex.www.functions.advertisement;

import java.util.ArrayList;

public class AdListenerSet implements AdListenerRegistry {
    private ArrayList listeners = new ArrayList();
    private int listenerCount;

    @Override
    public void addListener(AdLoadCallback callback) {
        listeners.add(callback);
    }

    @Override
    public void removeListener(AdLoadCallback callback) {
        if (listeners.indexOf(callback) >= 0) {
            listeners.remove(callback);
        }
    }

    @Override
    public void notifyListener(AdLoadCallback callback) {

    }
}

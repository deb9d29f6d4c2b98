/*
 * Wraps one untyped payload, set through setPayload and read back unchanged by getPayload.
 */
package cn.pririrex.www.events;

/**
 * Carries a loaded page to the fragment that shows it.
 */
public class PayloadEvent {

    private Object payload;

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}

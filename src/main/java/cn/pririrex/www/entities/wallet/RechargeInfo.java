/*
 * Reply to a recharge request; its fields are filled from outside and only read through the
 * getters.
 */
package cn.pririrex.www.entities.wallet;

/**
 * A recharge order: its status, the pay type and the pay page.
 */
public class RechargeInfo {
    private int status;
    private String type;
    private String state;

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }
}

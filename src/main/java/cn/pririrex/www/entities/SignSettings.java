/*
 * Two settings, signNeedCode and third, stored as boxed Booleans, so each can be null when unset,
 * and unboxing a null value throws a NullPointerException.
 */
package cn.pririrex.www.entities;

public class SignSettings {
    private Boolean signNeedCode;
    private Boolean third;

    public Boolean getSignNeedCode() {
        return signNeedCode;
    }

    public void setSignNeedCode(Boolean signNeedCode) {
        this.signNeedCode = signNeedCode;
    }

    public Boolean getThird() {
        return third;
    }

    public void setThird(Boolean third) {
        this.third = third;
    }
}

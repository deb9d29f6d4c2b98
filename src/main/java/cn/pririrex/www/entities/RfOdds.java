/*
 * Company odds with a current rf value and a firstRf value added, both doubles that default to 0.
 */
package cn.pririrex.www.entities;

/**
 * 欧赔(让球)
 */

public class RfOdds extends CompanyOdds {

    // 让球
    protected double rf;

    // 初盘让球
    protected double firstRf;

    public double getRf() {
        return rf;
    }

    public void setRf(double rf) {
        this.rf = rf;
    }

    public double getFirstRf() {
        return firstRf;
    }

    public void setFirstRf(double firstRf) {
        this.firstRf = firstRf;
    }
}

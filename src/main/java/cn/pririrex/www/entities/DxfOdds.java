/*
 * Company odds with a current dxf value and a firstDxf value added, both doubles that default to
 * 0.
 */
package cn.pririrex.www.entities;

/**
 * 欧赔(进出)
 */

public class DxfOdds extends CompanyOdds {

    // 进出
    protected double dxf;
    // 初盘进出
    protected double firstDxf;

    public double getDxf() {
        return dxf;
    }

    public void setDxf(double dxf) {
        this.dxf = dxf;
    }

    public double getFirstDxf() {
        return firstDxf;
    }

    public void setFirstDxf(double firstDxf) {
        this.firstDxf = firstDxf;
    }
}

/*
 * Snapshot of a user's account: balance, points, whether a pay password is set, and systime. The
 * defaults of "", 0 and false mean reads before the object is filled never return null.
 */
package cn.pririrex.www.entities;

public class UserAccountInfo {
	private String systime="";
	// 用户现有余额
	private float money=0.00f;
	// 用户现有积分
	private float integration=0.00f;
	// 是否设置了支付密码
	private boolean safe=false;

	public String getSystime() {
		return systime;
	}

	public void setSystime(String systime) {
		this.systime = systime;
	}

	/**
	 * A float keeps money only approximately; for example, 0.1f is not exactly 0.1.
	 */
	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public float getIntegration() {
		return integration;
	}

	public void setIntegration(float integration) {
		this.integration = integration;
	}

	public boolean isSafe() {
		return safe;
	}

	public void setSafe(boolean safe) {
		this.safe = safe;
	}


}

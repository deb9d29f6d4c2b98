/*
 * Amount and expiry pair, both strings, used to build an expiry notice.
 */
package cn.pririrex.www.entities.wallet;

public class BeanExpiry {
	private String val;
	private String expire;

	public String getVal() {
		return val;
	}

	public String getExpire() {
		return expire;
	}
}

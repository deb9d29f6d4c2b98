/*
 * Bank account summary grouping identity info, a stored bank count and the list of bound bank
 * cards. All three fields are read and written through plain accessors.
 */
package cn.pririrex.www.entities.wallet;

import java.util.List;

public class BankAccountInfo {
	private IdentityInfo identity;
	/**
	 * A separate value from banks. The setters do not keep it equal to banks.size().
	 */
	private int bankCount;
	private List<BankCard> banks;

	public IdentityInfo getIdentity() {
		return identity;
	}

	public void setIdentity(IdentityInfo identity) {
		this.identity = identity;
	}

	public int getBankCount() {
		return bankCount;
	}

	public void setBankCount(int bankCount) {
		this.bankCount = bankCount;
	}

	public List<BankCard> getBanks() {
		return banks;
	}

	public void setBanks(List<BankCard> banks) {
		this.banks = banks;
	}
}

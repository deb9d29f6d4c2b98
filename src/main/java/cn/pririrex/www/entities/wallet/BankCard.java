/*
 * Bound bank card fields with no accessors in this class.
 */
package cn.pririrex.www.entities.wallet;

public class BankCard {
	private String ico;
	private String bankName;
	private int bankCode;
	private long id;
	private int bankStyle;
	private String bankNo;
	private String bankNoThumbnail;
	private String mobile;
	private int isDefault;
}

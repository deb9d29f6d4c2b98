/*
 * Tags a list row as ITEM (0) or SECTION (1). The type is fixed when the object is constructed.
 */
package cn.pririrex.www.entities;

public class ItemTypeEntity {
	public final static int ITEM=0;
	public final static int SECTION=1;
	public final int type;

	public ItemTypeEntity(int type) {
		this.type = type;
	}
}

/*
 * Wraps a list of StatType entries, and getTypes returns that same list reference.
 */
package cn.pririrex.www.entities.database;

import java.util.List;

public class StatTypeList {
	private List<StatType> types;

	public List<StatType> getTypes() {
		return types;
	}
}

/*
 * Chat message that chooses its own adapter item type when getT() is 0 and otherwise defers to
 * LiveMessageInfo.
 */
package cn.pririrex.www.entities.dati;

import cn.pririrex.www.entities.LiveMessageInfo;

public class LiveChatMessage extends LiveMessageInfo {

	@Override
	public int getItemType() {
		// With getT() at 0, a null getUn() and a non-null getL() give 102, otherwise getF() picks
		// 201 or 100; any exception here, such as from a null getC(), falls back to the inherited
		// type.
		try {
			ContentEntity contentEntity = getC();
			if (getT() == 0) {
				return getUn() == null && contentEntity.getL() != null ? 102 : getF() ? 201 : 100;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.getItemType();
	}

}

/*
 * Data for one DarenItemList tab: list holds forecast entries and master holds expert entries.
 * DarenItemList checks each for null or empty before adding it.
 */
package cn.pririrex.www.entities.discovery;

import java.util.List;

public class ForecastData {
	private List<DarenForecastListItemInfo> list;
	private List<DiscoveryExpertInfo> master;

	public List<DarenForecastListItemInfo> getList() {
		return list;
	}

	public void setList(List<DarenForecastListItemInfo> list) {
		this.list = list;
	}

	public List<DiscoveryExpertInfo> getMaster() {
		return master;
	}

	public void setMaster(List<DiscoveryExpertInfo> master) {
		this.master = master;
	}
}

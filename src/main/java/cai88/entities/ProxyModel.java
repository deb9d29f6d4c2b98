/*
 * Bundles three results: a TrendChart history, an OmissionList and a details list. The two details
 * types are non-static inner classes, so creating one needs an enclosing ProxyModel instance, as
 * in outer.new DetailsListItemModel().
 */
package cai88.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class ProxyModel {
	public class DetailsListItemModel implements Serializable {
		private static final long serialVersionUID = 1L;

		public String BaseCode = "";
		public String GameName = "";
		public String IssueNumber = "";
		public String SpecialCode = "";
	}

	public class DetailsListModel implements Serializable {
		private static final long serialVersionUID = 1L;

		public ArrayList<DetailsListItemModel> list;
	}

	public TrendChart lotteryOpenHistoryList;

	public OmissionList omissionList;

	public DetailsListModel detailsList;

}

/*
 * Builds a match's line-up view. Home and guest starters, and then substitutes, are paired row by
 * row into LiveRoomTeamItemInfo entries under a starting line-up title. An optional formation row
 * comes first, and a substitutes tab comes before the substitute rows when there are any. A
 * no-data entry is appended when nothing but the placeholder and title was produced. The inner
 * class serves both as the parsed player or formation record and as the displayed row, and its
 * item type picks the layout.
 */
package cn.pririrex.www.entities.home;

import cn.pririrex.www.entities.AdvertPlaceholder2;
import cn.pririrex.www.entities.ArticleItem;
import cn.pririrex.www.entities.TitledItem;
import cn.pririrex.www.utils.StringUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomTeamInfoModel {
    /**
     * Item types for the rows built here; each LiveRoomTeamItemInfo starts as the player type
     * unless setItemType changes it.
     */
    public static final int ITEMENTITY_TYPE_LIVE_ROOM_TEAM_PLAYER = 12001;
    public static final int ITEMENTITY_TYPE_LIVE_ROOM_TEAM_PLAYER_BACKUP = 12002;
    public static final int ITEMENTITY_TYPE_LIVE_ROOM_TEAM_FORMATION = 12003;
    public static final int ITEMENTITY_TYPE_LIVE_ROOM_TEAM_NODATA = 12004;
    public static final int ITEMENTITY_TYPE_LIVE_ROOM_TEAM_TAB = 12005;

    private List<LiveRoomTeamItemInfo> home;
    private List<LiveRoomTeamItemInfo> guest;
    private List<LiveRoomTeamItemInfo> homeBackUp;
    private List<LiveRoomTeamItemInfo> guestBackUp;
    private LiveRoomTeamItemInfo formation;

    public List<MultiItemEntity> getItemList() {
        List<MultiItemEntity> itemList = new ArrayList<>();
        itemList.add(new AdvertPlaceholder2());
        itemList.add(new TitledItem("", "首发阵容"));
        // The formation row is added when either side's formation text is non-empty; both sides
        // get the line-up label prefix and empty number fields.
        if (null != formation && (StringUtils.isNotEmpty(formation.getHome()) || StringUtils.isNotEmpty(formation.getGuest()))) {
            itemList.add(new LiveRoomTeamItemInfo("阵容 " + formation.getHome(), "", "阵容 " + formation.getGuest(), "")
                    .setItemType(ITEMENTITY_TYPE_LIVE_ROOM_TEAM_FORMATION));
        }
        // A null list counts as zero rows, so the row count is the larger of the two sizes. For
        // example, eleven home starters and a null guest list give eleven rows with empty guest
        // cells.
        int homeCount, guestCount, maxItemCount;
        if (null == home && null == guest) {
            homeCount = 0;
            guestCount = 0;
        } else if (null == home && null != guest) {
            homeCount = 0;
            guestCount = guest.size();
        } else if (null != home && null == guest) {
            homeCount = home.size();
            guestCount = 0;
        } else {
            homeCount = home.size();
            guestCount = guest.size();
        }
        maxItemCount = homeCount > guestCount ? homeCount : guestCount;
        for (int i = 0; i < maxItemCount; i++) {
            // Past the end of the shorter list, the missing side's name and number become empty
            // strings rather than the row being skipped, which keeps the two columns aligned.
            String homeName = null != home && home.size() > i ? home.get(i).name : "";
            String homeNumber = null != home && home.size() > i ? home.get(i).num : "";
            String guestName = null != guest && guest.size() > i ? guest.get(i).name : "";
            String guestNumber = null != guest && guest.size() > i ? guest.get(i).num : "";
            itemList.add(new LiveRoomTeamItemInfo(homeName, homeNumber, guestName, guestNumber));
        }

        int homeBackUpCount, guestBackUpCount, maxItemBackUpCount;
        if (null == homeBackUp && null == guestBackUp) {
            homeBackUpCount = 0;
            guestBackUpCount = 0;
        } else if (null == homeBackUp && null != guestBackUp) {
            homeBackUpCount = 0;
            guestBackUpCount = guestBackUp.size();
        } else if (null != homeBackUp && null == guestBackUp) {
            homeBackUpCount = homeBackUp.size();
            guestBackUpCount = 0;
        } else {
            homeBackUpCount = homeBackUp.size();
            guestBackUpCount = guestBackUp.size();
        }
        maxItemBackUpCount = homeBackUpCount > guestBackUpCount ? homeBackUpCount : guestBackUpCount;
        // The substitutes tab appears only when at least one side has substitutes.
        if (maxItemBackUpCount > 0)
            itemList.add(new TitledItem("", "替补").setItemType(ITEMENTITY_TYPE_LIVE_ROOM_TEAM_TAB));
        for (int i = 0; i < maxItemBackUpCount; i++) {
            String homeName = null != homeBackUp && homeBackUp.size() > i ? homeBackUp.get(i).name : "";
            String homeNumber = null != homeBackUp && homeBackUp.size() > i ? homeBackUp.get(i).num : "";
            String guestName = null != guestBackUp && guestBackUp.size() > i ? guestBackUp.get(i).name : "";
            String guestNumber = null != guestBackUp && guestBackUp.size() > i ? guestBackUp.get(i).num : "";
            // Substitute rows carry the backup item type instead of the default player type.
            itemList.add(new LiveRoomTeamItemInfo(homeName, homeNumber, guestName, guestNumber).setItemType(ITEMENTITY_TYPE_LIVE_ROOM_TEAM_PLAYER_BACKUP));
        }
        // A size of 2 means only the placeholder and title were added, with no formation, starters
        // or substitutes, so a no-data entry fills the section.
        if (itemList.size() == 2)
            itemList.add(new ArticleItem().setItemType(ITEMENTITY_TYPE_LIVE_ROOM_TEAM_NODATA));
        return itemList;
    }

    /**
     * Non-static inner row type. Rows built here fill homeName, homeNumber, guestName and
     * guestNumber through the constructor. name and num are read from starter and substitute list
     * entries, and home and guest are read only from the formation.
     */
    public class LiveRoomTeamItemInfo implements MultiItemEntity {
        private String homeName;
        private String homeNumber;
        private String guestName;
        private String guestNumber;

        public LiveRoomTeamItemInfo(String homeName, String homeNumber, String guestName, String guestNumber) {
            this.homeName = homeName;
            this.homeNumber = homeNumber;
            this.guestName = guestName;
            this.guestNumber = guestNumber;
        }

        private String name;
        private String num;

        private String home;
        private String guest;

        /**
         * Defaults to the starter player type. setItemType returns this, so it can be chained
         * after the constructor.
         */
        private int itemType = ITEMENTITY_TYPE_LIVE_ROOM_TEAM_PLAYER;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getHome() {
            return home;
        }

        public String getGuest() {
            return guest;
        }

        public String getHomeName() {
            return homeName;
        }

        public String getHomeNumber() {
            return homeNumber;
        }

        public String getGuestName() {
            return guestName;
        }

        public String getGuestNumber() {
            return guestNumber;
        }

        public LiveRoomTeamItemInfo setItemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}

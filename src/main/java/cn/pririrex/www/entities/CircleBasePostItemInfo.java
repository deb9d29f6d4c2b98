/*
 * Models one post in a feed list: author data, text, images, vote and comment counts, and optional
 * lottery slips. A post can carry two sports slips of type Jc and four number-draw slips, two of
 * type Digit3 and two of type Digit. Nested classes mirror the slip data: Digit and Digit3 hold a
 * draw's result and picks, Games holds one match with its markets and odds, and the outer Bonus
 * holds a match's outcome. A multi-type list adapter calls getItemType to choose a layout from the
 * image count. Display code reads derived strings: getDigitIssue labels the first number slip
 * present, getWinImage picks the image of the first slip present, and getPostTime formats
 * submitTime through CommonUtils. The padded result strings in Digit and Digit3 are built on first
 * read and then cached.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.utils.CommonUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements MultiItemEntity so a multi-type list adapter can ask each item for its view type
 * through getItemType. It implements Serializable so Java serialization can write it, which
 * requires every object it references, including each nested slip, to be Serializable as well.
 */
public class CircleBasePostItemInfo implements MultiItemEntity, Serializable {

    /**
     * Read by isTop(); this class has no setter for it.
     */
    private boolean isTop;
    protected String topic;
    protected String _id;
    protected String avatar;
    protected String nickname;
    protected String uid;
    protected int type;
    /**
     * An int flag rather than a boolean, even though its getter uses the is-prefixed name
     * isHasFocus.
     */
    private int hasFocus;
    protected String content;
    protected boolean canWonder;
    protected UserTitle userTitle;
    protected List<Images> images;
    /**
     * The two sports slips share the Jc type; getWinImage checks jclq before jczq.
     */
    private Jc jclq;
    private Jc jczq;
    /**
     * Three-digit draw slips. getDigitIssue checks pl3 before fc3d, and within each it checks z3,
     * then z6, then zx.
     */
    private Digit3 pl3, fc3d;
    /**
     * Red and blue ball draws of type Digit; getDigitIssue checks ssq first and dlt second.
     */
    private Digit ssq, dlt;
    /**
     * Used by getWinImage only when all six slip fields are null.
     */
    private String winImage;

    /**
     * Kept apart from topic. hasRoofTopic is a separate flag and is not derived from whether
     * roofTopic is null.
     */
    private String roofTopic;

    private boolean hasRoofTopic;

    /**
     * getPostTime passes this to java.util.Date, which reads it as milliseconds since the epoch.
     */
    protected long submitTime;
    /**
     * Overwritten on every getPostTime call, so it only ever holds the last formatted value.
     */
    private String postTime;
    /**
     * wonderful, unWonderful and myWonder are plain ints; this class applies no range check and
     * never derives one from another.
     */
    protected int wonderful;
    protected int unWonderful;
    protected int myWonder;
    protected int commentCount;
    private String from;
    private int chatType;
    private PagesEntity page;
    /**
     * Cache written by getDigitIssue on each call; it is read nowhere else.
     */
    private String digitIssue;

    public PagesEntity getPage() {
        return page;
    }

    public void setPage(PagesEntity page) {
        this.page = page;
    }


    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int isHasFocus() {
        return hasFocus;
    }

    public void setHasFocus(int hasFocus) {
        this.hasFocus = hasFocus;
    }

    public String getRoofTopic() {
        return roofTopic;
    }

    public void setRoofTopic(String roofTopic) {
        this.roofTopic = roofTopic;
    }

    public boolean isHasRoofTopic() {
        return hasRoofTopic;
    }

    public void setHasRoofTopic(boolean hasRoofTopic) {
        this.hasRoofTopic = hasRoofTopic;
    }

    /**
     * Draw slip for a red and blue ball game. result holds the drawn numbers, jh and sh are
     * further RedBlue groups, and bonus holds a BonusRedBlue with the same two group names.
     */
    public static class Digit implements Serializable {
        private String issue;
        private String type;
        private String status;
        private int prize;
        private int win;
        private String winImage;
        /**
         * Lazy caches built by getRedResult and getBlueResult; null means the string has not been
         * built yet.
         */
        private String redResult, blueResult;
        private BonusRedBlue bonus;
        private RedBlue result;
        private RedBlue jh, sh;

        public String getRedResult() {
            // Built once. After the first call the field is non-null, so later changes to result,
            // or to its red list, are not reflected in the returned string.
            if (redResult == null) {
                redResult = "";
                // A null result or a null red list leaves the cache as the empty string, which is
                // then returned on every later call.
                if (getResult() != null && getResult().getRed() != null) {
                    for (int i : getResult().getRed()) {
                        // Each number gets a three-space prefix and is padded to two digits, so
                        // red [3, 12] gives "   03   12".
                        redResult += ("   " + (i < 10 ? "0" + i : "" + i));
                    }
                }
            }

            return redResult;
        }

        public String getBlueResult() {
            if (blueResult == null) {
                blueResult = "";
                // Same steps as getRedResult but on the blue list: blue [7] yields "   07", and a
                // null list yields the empty string.
                if (getResult() != null && getResult().getBlue() != null) {
                    for (int i : getResult().getBlue()) {
                        blueResult += ("   " + (i < 10 ? "0" + i : "" + i));
                    }
                }
            }

            return blueResult;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getIssue() {
            return issue;
        }


        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }


        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }


        public void setPrize(int prize) {
            this.prize = prize;
        }

        public int getPrize() {
            return prize;
        }


        public void setWin(int win) {
            this.win = win;
        }

        public int getWin() {
            return win;
        }

        public void setWinImage(String winImage) {
            this.winImage = winImage;
        }

        public String getWinImage() {
            return winImage;
        }

        public BonusRedBlue getBonus() {
            return this.bonus;
        }

        public RedBlue getJh() {
            return jh;
        }

        public void setJh(RedBlue jh) {
            this.jh = jh;
        }

        public RedBlue getSh() {
            return sh;
        }

        public void setSh(RedBlue sh) {
            this.sh = sh;
        }

        public void setBonus(BonusRedBlue bonus) {
            this.bonus = bonus;
        }

        public RedBlue getResult() {
            return result;
        }

        public void setResult(RedBlue result) {
            this.result = result;
        }
    }

    /**
     * Three-digit draw slip. result is the drawn digits, and z3, z6 and zx hold the picks for
     * three sub-plays; which of these is non-null decides the label getDigitIssue builds.
     */
    public static class Digit3 implements Serializable {
        private String issue;
        private String type;
        private String status;
        private int win;
        /**
         * Starts as an empty list, but setResult may replace it with null, which getRedResult
         * tolerates.
         */
        private List<Integer> result = new ArrayList<>();
        private ZH z6;
        private ZH z3;
        private Zx zx;
        private String winImage;
        private String redResult;

        public String getRedResult() {
            // Cached the same way as Digit's strings: built on the first call and never rebuilt.
            if (redResult == null) {
                redResult = "";
                if (getResult() != null) {
                    for (int i : getResult()) {
                        // Unlike Digit, there is no zero padding: result [0, 5, 9] gives "   0   5
                        // 9".
                        redResult += ("   " + i);
                    }
                }
            }
            return redResult;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getIssue() {
            return issue;
        }

        public void setZ6(ZH z6) {
            this.z6 = z6;
        }

        public ZH getZ6() {
            return z6;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }


        public void setWin(int win) {
            this.win = win;
        }

        public int getWin() {
            return win;
        }

        public void setResult(List<Integer> result) {
            this.result = result;
        }

        public List<Integer> getResult() {
            return result;
        }

        public String getWinImage() {
            return winImage;
        }

        public Zx getZx() {
            return zx;
        }

        public ZH getZ3() {
            return z3;
        }

        public void setZ3(ZH z3) {
            this.z3 = z3;
        }

        public void setZx(Zx zx) {
            this.zx = zx;
        }

        /**
         * Picks for the zx sub-play. sh is a flat list, while jh splits the picks into three lists
         * inside a JhZx.
         */
        public static class Zx implements Serializable {
            private List<Integer> sh = new ArrayList<>();
            private JhZx jh;
            private BonusZx bonus;

            public void setSh(List<Integer> sh) {
                this.sh = sh;
            }

            public List<Integer> getSh() {
                return sh;
            }


            public JhZx getJh() {
                return jh;
            }

            public BonusZx getBonus() {
                return bonus;
            }


            public void setJh(JhZx jh) {
                this.jh = jh;
            }

        }

        /**
         * A non-static inner class, so each instance belongs to an enclosing Digit3 and cannot be
         * created without one. Zx.getBonus returns this type, but Zx has no setter for it.
         */
        public class BonusZx implements Serializable {
            private List<Integer> sh = new ArrayList<>();
            private JhZx jh;

            public void setJh(JhZx jh) {
                this.jh = jh;
            }

            public JhZx getJh() {
                return jh;
            }

            public void setSh(List<Integer> sh) {
                this.sh = sh;
            }

            public List<Integer> getSh() {
                return sh;
            }
        }


        /**
         * Holds three separate integer lists, bai, shi and ge. Each starts empty and can be
         * replaced, including with null, through its setter.
         */
        public static class JhZx implements Serializable {
            private List<Integer> bai = new ArrayList<>();
            private List<Integer> shi = new ArrayList<>();
            private List<Integer> ge = new ArrayList<>();

            public void setBai(List<Integer> bai) {
                this.bai = bai;
            }

            public List<Integer> getBai() {
                return bai;
            }

            public void setShi(List<Integer> shi) {
                this.shi = shi;
            }

            public List<Integer> getShi() {
                return shi;
            }

            public void setGe(List<Integer> ge) {
                this.ge = ge;
            }

            public List<Integer> getGe() {
                return ge;
            }

        }


        /**
         * Type shared by the z3 and z6 sub-plays of Digit3: two number lists plus a Bonus holding
         * two lists under the same names.
         */
        public static class ZH implements Serializable {
            private List<Integer> jh = new ArrayList<>();
            private List<Integer> sh = new ArrayList<>();

            private Bonus bonus;

            public void setJh(List<Integer> jh) {
                this.jh = jh;
            }

            public List<Integer> getJh() {
                return jh;
            }

            public void setSh(List<Integer> sh) {
                this.sh = sh;
            }

            public List<Integer> getSh() {
                return sh;
            }

            public void setBonus(Bonus bonus) {
                this.bonus = bonus;
            }

            public Bonus getBonus() {
                return bonus;
            }

        }

        /**
         * This is Digit3.Bonus, distinct from the outer CircleBasePostItemInfo.Bonus used by
         * Games. Inside ZH the unqualified name Bonus resolves to this nested type, because it is
         * declared in the nearer enclosing class.
         */
        public class Bonus implements Serializable {
            private List<Integer> jh = new ArrayList<>();
            private List<Integer> sh = new ArrayList<>();

            public void setJh(List<Integer> jh) {
                this.jh = jh;
            }

            public List<Integer> getJh() {
                return jh;
            }

            public void setSh(List<Integer> sh) {
                this.sh = sh;
            }

            public List<Integer> getSh() {
                return sh;
            }

        }


    }

    /**
     * Pair of number lists used for a Digit's result, jh and sh. getRedResult and getBlueResult
     * read result's lists to build their strings.
     */
    public static class RedBlue implements Serializable {
        private List<Integer> red = new ArrayList<>();
        private List<Integer> blue = new ArrayList<>();

        public List<Integer> getRed() {
            return red;
        }

        public List<Integer> getBlue() {
            return blue;
        }


        public void setRed(List<Integer> red) {
            this.red = red;
        }

        public void setBlue(List<Integer> blue) {
            this.blue = blue;
        }

    }

    /**
     * One match inside a Jc slip: teams, league, times, scores, and for each market (sf, rfsf,
     * dxf, spf, rqspf) a list of strings plus an odds list with the same prefix. Its bonus field
     * resolves to the outer Bonus class, not Digit3.Bonus.
     */
    public static class Games implements Serializable {
        private Bonus bonus;
        private String issue;
        private String displayIssue;

        private List<String> sf;
        private List<String> rfsf;
        private List<String> dxf;
        private List<String> spf;
        private List<String> rqspf;

        private String homeTeam;
        private String guestTeam;
        private String league;

        /**
         * The raw timestamp is kept beside displayMatchTime; this class never derives one from the
         * other.
         */
        private long matchTime;
        private String displayMatchTime;

        /**
         * concede and dxfBase are primitive doubles, so an unset value reads as 0.0 rather than
         * null.
         */
        private double concede;
        private double dxfBase;

        private List<Double> sfOdds;
        private List<Double> rfsfOdds;
        private List<Double> dxfOdds;
        private List<Double> spfOdds;
        private List<Double> rqspfOdds;

        /**
         * The score and goal fields have getters only, so within this class they stay at 0 unless
         * filled from outside.
         */
        private int homeScore;
        private int guestScore;
        private int homeGoal;
        private int guestGoal;

        public void setBonus(Bonus bonus) {
            this.bonus = bonus;
        }

        public Bonus getBonus() {
            return this.bonus;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getIssue() {
            return issue;
        }

        public void setDisplayIssue(String displayIssue) {
            this.displayIssue = displayIssue;
        }

        public String getDisplayIssue() {
            return displayIssue;
        }

        public void setSf(List<String> sf) {
            this.sf = sf;
        }

        public List<String> getSf() {
            return sf;
        }

        public void setRfsf(List<String> rfsf) {
            this.rfsf = rfsf;
        }

        public List<String> getRfsf() {
            return rfsf;
        }

        public void setDxf(List<String> dxf) {
            this.dxf = dxf;
        }

        public List<String> getDxf() {
            return dxf;
        }

        public void setHomeTeam(String homeTeam) {
            this.homeTeam = homeTeam;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public void setGuestTeam(String guestTeam) {
            this.guestTeam = guestTeam;
        }

        public String getGuestTeam() {
            return guestTeam;
        }

        public void setLeague(String league) {
            this.league = league;
        }

        public String getLeague() {
            return league;
        }

        public void setMatchTime(long matchTime) {
            this.matchTime = matchTime;
        }

        public long getMatchTime() {
            return matchTime;
        }

        public void setDisplayMatchTime(String displayMatchTime) {
            this.displayMatchTime = displayMatchTime;
        }

        public String getDisplayMatchTime() {
            return displayMatchTime;
        }


        public void setConcede(double concede) {
            this.concede = concede;
        }

        public double getConcede() {
            return concede;
        }

        public void setDxfBase(double dxfBase) {
            this.dxfBase = dxfBase;
        }

        public double getDxfBase() {
            return dxfBase;
        }

        public void setSfOdds(List<Double> sfOdds) {
            this.sfOdds = sfOdds;
        }

        public List<Double> getSfOdds() {
            return sfOdds;
        }

        public void setRfsfOdds(List<Double> rfsfOdds) {
            this.rfsfOdds = rfsfOdds;
        }

        public List<Double> getRfsfOdds() {
            return rfsfOdds;
        }

        public void setDxfOdds(List<Double> dxfOdds) {
            this.dxfOdds = dxfOdds;
        }

        public List<Double> getDxfOdds() {
            return dxfOdds;
        }

        public List<String> getSpf() {
            return spf;
        }

        public List<String> getRqspf() {
            return rqspf;
        }

        public List<Double> getSpfOdds() {
            return spfOdds;
        }

        public List<Double> getRqspfOdds() {
            return rqspfOdds;
        }

        public void setSpf(List<String> spf) {
            this.spf = spf;
        }

        public void setRqspf(List<String> rqspf) {
            this.rqspf = rqspf;
        }

        public void setSpfOdds(List<Double> spfOdds) {
            this.spfOdds = spfOdds;
        }

        public void setRqspfOdds(List<Double> rqspfOdds) {
            this.rqspfOdds = rqspfOdds;
        }

        public int getHomeGoal() {
            return homeGoal;
        }

        public int getGuestGoal() {
            return guestGoal;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public int getGuestScore() {
            return guestScore;
        }
    }

    /**
     * Outcome of one Games entry: one string per market plus total and per-market odds. Being a
     * non-static inner class, every instance needs an enclosing CircleBasePostItemInfo.
     */
    public class Bonus implements Serializable {

        private String sf;
        private String rfsf;
        private String dxf;
        private String spf;
        private String rqspf;

        private double totalOdd;
        private double sfOdd;
        private double dxfOdd;
        private boolean isBonus;

        public void setSf(String sf) {
            this.sf = sf;
        }

        public String getSf() {
            return sf;
        }

        public void setRfsf(String rfsf) {
            this.rfsf = rfsf;
        }

        public String getRfsf() {
            return rfsf;
        }

        public void setDxf(String dxf) {
            this.dxf = dxf;
        }

        public String getDxf() {
            return dxf;
        }

        public void setTotalOdd(double totalOdd) {
            this.totalOdd = totalOdd;
        }

        public double getTotalOdd() {
            return totalOdd;
        }

        public void setSfOdd(double sfOdd) {
            this.sfOdd = sfOdd;
        }

        public double getSfOdd() {
            return sfOdd;
        }

        public void setDxfOdd(double dxfOdd) {
            this.dxfOdd = dxfOdd;
        }

        public double getDxfOdd() {
            return dxfOdd;
        }

        public void setIsBonus(boolean isBonus) {
            this.isBonus = isBonus;
        }

        public boolean getIsBonus() {
            return isBonus;
        }

        public String getSpf() {
            return spf;
        }

        public String getRqspf() {
            return rqspf;
        }
    }

    /**
     * Returned by Digit.getBonus. It holds two RedBlueNumber groups under the same jh and sh names
     * that Digit uses for its RedBlue fields.
     */
    public class BonusRedBlue implements Serializable {
        private RedBlueNumber jh;
        private RedBlueNumber sh;

        public RedBlueNumber getJh() {
            return jh;
        }

        public RedBlueNumber getSh() {
            return sh;
        }
    }

    /**
     * Same shape as RedBlue but without setters. It is a separate non-static type, so it cannot be
     * used where a RedBlue is expected.
     */
    public class RedBlueNumber implements Serializable {
        private List<Integer> red = new ArrayList<>();
        private List<Integer> blue = new ArrayList<>();

        public List<Integer> getRed() {
            return red;
        }

        public List<Integer> getBlue() {
            return blue;
        }


    }

    /**
     * Sports slip holding a list of Games with top and bottom odds. Its bonus is a boxed Double
     * and can be null, unlike the primitive odds fields.
     */
    public class Jc implements Serializable {

        private String playcode;
        private double topOdds;
        private double bottomOdds;
        private String type;
        private String status;
        private List<Games> games;
        private Double bonus;
        private String winImage;

        public void setPlaycode(String playcode) {
            this.playcode = playcode;
        }

        public String getPlaycode() {
            return playcode;
        }


        public void setGames(List<Games> games) {
            this.games = games;
        }

        public List<Games> getGames() {
            return games;
        }

        public void setTopOdds(double topOdds) {
            this.topOdds = topOdds;
        }

        public double getTopOdds() {
            return topOdds;
        }

        public void setBottomOdds(double bottomOdds) {
            this.bottomOdds = bottomOdds;
        }

        public double getBottomOdds() {
            return bottomOdds;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public Double getBonus() {
            return bonus;
        }

        public String getWinImage() {
            return winImage;
        }
    }

    /**
     * Author badge data: expert and admin flags, two strings and a ranked Title. It has getters
     * only.
     */
    public class UserTitle implements Serializable {

        private boolean isExpert;
        private boolean isAdmin;
        private String combo;
        private String bluemaster;
        private Title title;

        public String getCombo() {
            return combo;
        }

        public String getBluemaster() {
            return bluemaster;
        }

        public boolean isExpert() {
            return isExpert;
        }

        public Title getTitle() {
            return title;
        }

        public boolean isAdmin() {
            return isAdmin;
        }
    }

    /**
     * Rank and description shown with a UserTitle; it has no setters in this class.
     */
    public class Title implements Serializable {
        private int ranking;
        private String desc;

        public String getDesc() {
            return desc;
        }

        public int getRanking() {
            return ranking;
        }
    }

    /**
     * Metadata for one attached picture; getItemType uses the number of these entries to pick a
     * layout.
     */
    public static class Images implements Serializable {
        private String format;
        private int width;
        private int height;
        private String colorModel;
        private String orientation;
        private String key;

        public void setFormat(String format) {
            this.format = format;
        }

        public String getFormat() {
            return format;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public void setColorModel(String colorModel) {
            this.colorModel = colorModel;
        }

        public String getColorModel() {
            return colorModel;
        }


        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public String getOrientation() {
            return orientation;
        }


        public void setKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * A linked page attached to the post, with a title, a link string and an AppEntity whose type
     * is declared elsewhere.
     */
    public class PagesEntity implements Serializable {


        private String title;
        private String link;
        private AppEntity app;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public AppEntity getApp() {
            return app;
        }

        public void setApp(AppEntity app) {
            this.app = app;
        }
    }


    // View types: 5 advert, 1 no picture, 2/3/4 for one/two/more pictures, 1000 otherwise
    @Override
    public int getItemType() {
        // Checked first, so a post whose _id is "advert" returns 5 even if it carries images.
        if ("advert".equals(_id)) {
            return 5;
        }

        // A null list and an empty list both give 1.
        if (getImages() == null || getImages().size() == 0) {
            return 1;
        } else {
            if (getImages() != null) {


                // A size of 1 maps to 2 and a size of 2 maps to 3; three or more images fall
                // through to default.
                switch (getImages().size()) {
                    case 1:
                        return 2;

                    case 2:
                        return 3;
                    default:
                        // Only sizes above 2 reach this point, since sizes 0 through 2 have
                        // already returned; for example five images give 4.
                        if (getImages().size() > 2) {
                            return 4;
                        } else {
                            return 1000;
                        }
                }
            }

            return 1000;
        }

    }


    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }


    public void set_id(String _id) {
        this._id = _id;
    }

    public void setType(int type) {
        this.type = type;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Returns the same field as isCanWonder.
     */
    public boolean getCanWonder() {
        return canWonder;
    }


    public void setJclq(Jc jclq) {
        this.jclq = jclq;
    }

    public Jc getJclq() {
        return jclq;
    }

    /**
     * Only a getter exists for jczq; this class never assigns it.
     */
    public Jc getJczq() {
        return this.jczq;
    }


    public UserTitle getUserTitle() {
        return userTitle;
    }

    public List<Images> getImages() {
        return images;
    }

    public Digit3 getPl3() {
        return pl3;
    }

    public Digit3 getFc3d() {
        return fc3d;
    }

    public Digit getSsq() {
        return ssq;
    }

    public Digit getDlt() {
        return dlt;
    }

    /**
     * Rebuilds the label on each call from the first slip found, in the order ssq, dlt, pl3, fc3d.
     * Each label is a fixed game name, the issue and a fixed suffix, plus a bracketed sub-play
     * name for the three-digit games.
     */
    public String getDigitIssue() {

        if (getSsq() != null) {
            // String concatenation turns a null issue into the text "null" rather than throwing.
            digitIssue = "双色球 " + getSsq().getIssue() + "期";
        } else if (getDlt() != null) {
            digitIssue = "大乐透 " + getDlt().getIssue() + "期";
        } else if (getPl3() != null) {
            // Only the first non-null sub-play counts, so a pl3 with both z3 and z6 set gets the
            // z3 label. If none of z3, z6 and zx is set, digitIssue keeps its previous value,
            // which is null on a new object.
            if (getPl3().getZ3() != null) {
                digitIssue = "排列三 " + getPl3().getIssue() + "期 (组三)";
            } else if (getPl3().getZ6() != null) {
                digitIssue = "排列三 " + getPl3().getIssue() + "期 (组六)";
            } else if (getPl3().getZx() != null) {
                digitIssue = "排列三 " + getPl3().getIssue() + "期 (直选)";
            }
        } else if (getFc3d() != null) {
            // Same sub-play order and fallback as the pl3 branch.
            if (getFc3d().getZ3() != null) {
                digitIssue = "福彩3D " + getFc3d().getIssue() + "期 (组三)";
            } else if (getFc3d().getZ6() != null) {
                digitIssue = "福彩3D " + getFc3d().getIssue() + "期 (组六)";
            } else if (getFc3d().getZx() != null) {
                digitIssue = "福彩3D " + getFc3d().getIssue() + "期 (直选)";
            }
        }

        return digitIssue;
    }


    public void setFc3d(Digit3 fc3d) {
        this.fc3d = fc3d;
    }

    public void setPl3(Digit3 pl3) {
        this.pl3 = pl3;
    }

    public void setSsq(Digit ssq) {
        this.ssq = ssq;
    }

    public void setDlt(Digit dlt) {
        this.dlt = dlt;
    }

    /**
     * Returns the image of the first non-null slip, in the order jclq, jczq, pl3, fc3d, ssq, dlt,
     * even if that slip's image is null. The post's own winImage is used only when all six slips
     * are null.
     */
    public String getWinImage() {

        if (jclq != null) {
            return jclq.getWinImage();
        } else if (jczq != null) {
            return jczq.getWinImage();
        } else if (pl3 != null) {
            return pl3.getWinImage();
        } else if (fc3d != null) {
            return fc3d.getWinImage();
        } else if (ssq != null) {
            return ssq.getWinImage();
        } else if (dlt != null) {
            return dlt.getWinImage();
        } else {
            return winImage;
        }
    }

    /**
     * Formats on every call rather than using a cache, and stores the result in postTime. A
     * submitTime of 0 becomes the Date for the epoch start.
     */
    public String getPostTime() {
        this.postTime = CommonUtils.formatRelativeTime(new Date(submitTime));
        return postTime;
    }

    public boolean isTop() {
        return isTop;
    }

    public String getTopic() {
        return topic;
    }


    public void setTopic(String topic) {
        this.topic = topic;
    }


    public boolean isCanWonder() {
        return canWonder;
    }

    public void setCanWonder(boolean canWonder) {
        this.canWonder = canWonder;
    }

    public String get_id() {
        return _id;
    }

    public int getWonderful() {
        return wonderful;
    }

    public int getUnWonderful() {
        return unWonderful;
    }

    public void setWonderful(int wonderful) {
        this.wonderful = wonderful;
    }

    public void setUnWonderful(int unWonderful) {
        this.unWonderful = unWonderful;
    }

    public int getMyWonder() {
        return myWonder;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * uid has no setter in this class.
     */
    public String getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    /**
     * These setters change only the stored numbers; nothing here recomputes wonderful or
     * unWonderful when myWonder changes.
     */
    public void setMyWonder(int myWonder) {
        this.myWonder = myWonder;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}

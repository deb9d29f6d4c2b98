/*
 * Represents one live message and its optional bet content as a row in a multi-type list. The
 * outer class implements MultiItemEntity and derives its view type from t. Because t starts at
 * NOT_OPEN_TYPE, a message whose t is never set shows as type 106. ContentEntity holds the bet
 * fields and a list of SEntity selections, the same selection type that LiveBetInfo.ListEntity
 * uses. Reply carries a vid and an n. Apart from getItemType and SEntity.getOdd, the members only
 * store and return values.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LiveMessageInfo extends BaseAdvertEntity implements MultiItemEntity {
    /**
     * Sentinel values of t that getItemType turns into view types 106 and 107. Any other t,
     * including 0, gives 101.
     */
    public static final int NOT_OPEN_TYPE = -1;
    public static final int NOT_OPEN_BEFORE_START_TYPE = -2;


    private String vid;
    private String a;
    private String un;
    private boolean f;
    private ContentEntity c;
    private String rid;
    /**
     * n and d start as empty strings rather than null, so their getters return non-null values
     * until a setter passes null.
     */
    private String n = "";
    private String d = "";


    private int t = NOT_OPEN_TYPE;

    private int i;
    private String _id;

    private Reply reply;

    public Reply getReply() {
        return reply;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public boolean getF() {
        return f;
    }

    public void setF(boolean f) {
        this.f = f;
    }

    public ContentEntity getC() {
        return c;
    }

    public void setC(ContentEntity c) {
        this.c = c;
    }

    /**
     * A nested conditional. A t of -1 gives 106, a t of -2 gives 107, and every other value gives
     * 101; for example, setT(5) and setT(0) both yield 101.
     */
    @Override
    public int getItemType() {
        return t == NOT_OPEN_TYPE ? 106 : t == NOT_OPEN_BEFORE_START_TYPE ? 107 : 101;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Static nested holder for bet content. Its f and t are Strings, while the outer class keeps f
     * as a boolean and t as an int, so the two sets of values are not interchangeable.
     */
    public static class ContentEntity {

        private String betType;
        private String title;
        private String m;
        private String i;
        private String id;
        private String l;
        private String h;
        private String et;
        private List<SEntity> selections;
        private String f;

        private AppEntity sdk;


        private int count;

        private String t;


        /**
         * Starts at 0 and changes only through setBetSelected, like the field of the same name in
         * LiveBetInfo.ListEntity.
         */
        private int betSelected = 0;

        public String getF() {
            return f;
        }

        public void setF(String f) {
            this.f = f;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getBetType() {
            return betType;
        }

        public void setBetType(String betType) {
            this.betType = betType;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }


        public int getBetSelected() {
            return betSelected;
        }

        public void setBetSelected(int betSelected) {
            this.betSelected = betSelected;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }

        public String getM() {
            return m;
        }

        public void setM(String m) {
            this.m = m;
        }

        public String getL() {
            return l;
        }

        public void setL(String l) {
            this.l = l;
        }

        public String getI() {
            return i;
        }

        public void setI(String i) {
            this.i = i;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEt() {
            return et;
        }

        public void setEt(String et) {
            this.et = et;
        }

        public AppEntity getSdk() {
            return sdk;
        }

        public void setSdk(AppEntity sdk) {
            this.sdk = sdk;
        }

        public List<ContentEntity.SEntity> getSelections() {
            return selections;
        }

        public void setSelections(List<ContentEntity.SEntity> selections) {
            this.selections = selections;
        }

        /**
         * Shared with LiveBetInfo.ListEntity. Its caidou is a long here, while MaxOneEntity keeps
         * caidou as an int.
         */
        public static class SEntity {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            private int count;
            private String desc;
            private String odd;
            private long caidou;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public long getCaidou() {
                return caidou;
            }

            public void setCaidou(long caidou) {
                this.caidou = caidou;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            /**
             * Returns "0.00" when odd is null, so callers always get a string. An empty or
             * malformed odd is returned unchanged.
             */
            public String getOdd() {
                return odd == null ? "0.00" : odd;
            }

            public void setOdd(String odd) {
                this.odd = odd;
            }
        }
    }


    /**
     * Has getters only; nothing in this class sets vid or n.
     */
    public static class Reply {
        private String vid;
        private String n;

        public String getN() {
            return n;
        }

        public String getVid() {
            return vid;
        }
    }
}

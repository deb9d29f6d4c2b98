/*
 * Holds a trend data set in three parts: a summary of per-number statistics, a list of per-issue
 * trend rows, and an all-issues summary. Each part is a nested Parcelable, so the whole object can
 * be passed through an Android Parcel. Each nested type writes its fields in a fixed order in
 * writeToParcel and reads them back in the same order in its Parcel constructor. Its static
 * CREATOR is either handed to createTypedArrayList by the enclosing type or found by
 * readParcelable through the class loader. When Gson builds these objects, the field names serve
 * as JSON keys, except one key renamed by annotation.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Ssq 走势图
 */

public class TrendSsqInfo extends TrendBaseInfo{

    /**
     * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this class's three fields are written here; the nested objects' own writeToParcel
        // methods lay out their contents, and a null summary or all is written as a null marker
        // that readParcelable turns back into null.
        dest.writeParcelable(this.summary, flags);
        // writeTypedList writes the size and then each element without a class name, so the reader
        // must name TrendEntity.CREATOR itself, as the constructor does.
        dest.writeTypedList(this.trend);
        dest.writeParcelable(this.all, flags);
    }

    /**
     * The TrendBaseInfo constructor reads first. This class then reads summary, trend and all in
     * the order writeToParcel wrote them.
     */
    public TrendSsqInfo(Parcel in) {
        super(in);
        // readParcelable looks up the CREATOR of the class name stored in the parcel, using this
        // class loader to resolve it.
        this.summary = in.readParcelable(SummaryEntity.class.getClassLoader());
        this.trend = in.createTypedArrayList(TrendEntity.CREATOR);
        this.all = in.readParcelable(AllEntity.class.getClassLoader());
    }

    /**
     * Per-number statistics for the red and blue groups, with header values; null until set by
     * Gson, a setter or the Parcel constructor.
     */
    private SummaryEntity summary;
    /**
     * One TrendEntity per issue; it can be null, so callers that iterate it must check first.
     */
    private List<TrendEntity> trend;
    private AllEntity all;

    public SummaryEntity getSummary() {
        return summary;
    }

    public void setSummary(SummaryEntity summary) {
        this.summary = summary;
    }

    public List<TrendEntity> getTrend() {
        return trend;
    }

    public void setTrend(List<TrendEntity> trend) {
        this.trend = trend;
    }

    public AllEntity getAll() {
        return all;
    }

    public void setAll(AllEntity all) {
        this.all = all;
    }

    /**
     * A summary header (id, game, issue count, last issue) plus two lists of per-number
     * statistics. Both red and blue use the same RedEntity type, so each blue number carries the
     * same six values as a red one.
     */
    public static class SummaryEntity implements Parcelable {

        private String _id;
        private String game;
        private String issueCount;
        private String lastIssue;
        private List<RedEntity> red;
        private List<RedEntity> blue;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public String getIssueCount() {
            return issueCount;
        }

        public void setIssueCount(String issueCount) {
            this.issueCount = issueCount;
        }

        public String getLastIssue() {
            return lastIssue;
        }

        public void setLastIssue(String lastIssue) {
            this.lastIssue = lastIssue;
        }

        public List<RedEntity> getRed() {
            return red;
        }

        public void setRed(List<RedEntity> red) {
            this.red = red;
        }

        public List<RedEntity> getBlue() {
            return blue;
        }

        public void setBlue(List<RedEntity> blue) {
            this.blue = blue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings first, then the two typed lists. The Parcel constructor reads in exactly
            // this order, so a new field must be inserted at the same position in both methods.
            dest.writeString(this._id);
            dest.writeString(this.game);
            dest.writeString(this.issueCount);
            dest.writeString(this.lastIssue);
            dest.writeTypedList(this.red);
            dest.writeTypedList(this.blue);
        }

        public SummaryEntity() {
        }

        protected SummaryEntity(Parcel in) {
            this._id = in.readString();
            this.game = in.readString();
            this.issueCount = in.readString();
            this.lastIssue = in.readString();
            // createTypedArrayList returns null when a null list was written, so red and blue keep
            // a null value across a parcel round trip.
            this.red = in.createTypedArrayList(RedEntity.CREATOR);
            this.blue = in.createTypedArrayList(RedEntity.CREATOR);
        }

        /**
         * Parcel code finds this field by name through reflection, so it must stay public, static,
         * final and named CREATOR; readParcelable in TrendSsqInfo reaches SummaryEntity this way.
         */
        public static final Creator<SummaryEntity> CREATOR = new Creator<SummaryEntity>() {
            @Override
            public SummaryEntity createFromParcel(Parcel source) {
                return new SummaryEntity(source);
            }

            @Override
            public SummaryEntity[] newArray(int size) {
                return new SummaryEntity[size];
            }
        };

        /**
         * Statistics for one number. The number is kept as a String, so its text is kept exactly,
         * while the five counters are ints that stay 0 when never set.
         */
        public static class RedEntity implements Parcelable {

            private String number;
            private int hit;
            private int missMax;
            private int miss;
            private int comboMax;
            private int missAvg;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public int getHit() {
                return hit;
            }

            public void setHit(int hit) {
                this.hit = hit;
            }

            public int getMissMax() {
                return missMax;
            }

            public void setMissMax(int missMax) {
                this.missMax = missMax;
            }

            public int getMiss() {
                return miss;
            }

            public void setMiss(int miss) {
                this.miss = miss;
            }

            public int getComboMax() {
                return comboMax;
            }

            public void setComboMax(int comboMax) {
                this.comboMax = comboMax;
            }

            public int getMissAvg() {
                return missAvg;
            }

            public void setMissAvg(int missAvg) {
                this.missAvg = missAvg;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order (number, hit, missAvg, missMax, comboMax, miss) differs from the
                // field order, and the Parcel constructor reads the same sequence. Because the
                // five values are all ints, a mismatch would not fail; it would silently swap
                // values, for example putting missAvg into miss.
                dest.writeString(this.number);
                dest.writeInt(this.hit);
                dest.writeInt(this.missAvg);
                dest.writeInt(this.missMax);
                dest.writeInt(this.comboMax);
                dest.writeInt(this.miss);
            }

            public RedEntity() {
            }

            protected RedEntity(Parcel in) {
                this.number = in.readString();
                this.hit = in.readInt();
                this.missAvg = in.readInt();
                this.missMax = in.readInt();
                this.comboMax = in.readInt();
                this.miss = in.readInt();
            }

            public static final Creator<RedEntity> CREATOR = new Creator<RedEntity>() {
                @Override
                public RedEntity createFromParcel(Parcel source) {
                    return new RedEntity(source);
                }

                @Override
                public RedEntity[] newArray(int size) {
                    return new RedEntity[size];
                }
            };
        }
    }

    /**
     * One trend row for a single issue: the numbers as a string list, miss counts and combo
     * numbers as nested objects, and scalar metrics such as distance and the area and parity
     * ratios, the latter kept as text.
     */
    public static class TrendEntity implements Parcelable {

        private String _id;
        private String game;
        private String issue;
        private MissEntity miss;
        private int distance;
        private String areaRatio;
        private String parityRatio;
        private ComboNumbersEntity comboNumbers;
        private String luckyBlue;
        private List<String> numbers;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public MissEntity getMiss() {
            return miss;
        }

        public void setMiss(MissEntity miss) {
            this.miss = miss;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getAreaRatio() {
            return areaRatio;
        }

        public void setAreaRatio(String areaRatio) {
            this.areaRatio = areaRatio;
        }

        public String getParityRatio() {
            return parityRatio;
        }

        public void setParityRatio(String parityRatio) {
            this.parityRatio = parityRatio;
        }

        public ComboNumbersEntity getComboNumbers() {
            return comboNumbers;
        }

        public void setComboNumbers(ComboNumbersEntity comboNumbers) {
            this.comboNumbers = comboNumbers;
        }

        public String getLuckyBlue() {
            return luckyBlue;
        }

        public void setLuckyBlue(String luckyBlue) {
            this.luckyBlue = luckyBlue;
        }

        public List<String> getNumbers() {
            return numbers;
        }

        public void setNumbers(List<String> numbers) {
            this.numbers = numbers;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mixes strings, an int, two nested parcelables and a string list, and the constructor
            // mirrors this order item by item. The two writeParcelable calls also store each
            // object's class name so that readParcelable can find its CREATOR.
            dest.writeString(this._id);
            dest.writeString(this.game);
            dest.writeString(this.issue);
            dest.writeParcelable(this.miss, flags);
            dest.writeInt(this.distance);
            dest.writeString(this.areaRatio);
            dest.writeString(this.parityRatio);
            dest.writeParcelable(this.comboNumbers, flags);
            dest.writeString(this.luckyBlue);
            dest.writeStringList(this.numbers);
        }

        public TrendEntity() {
        }

        protected TrendEntity(Parcel in) {
            this._id = in.readString();
            this.game = in.readString();
            this.issue = in.readString();
            // A null miss written by writeParcelable reads back as null, so getMiss can return
            // null after unparcelling.
            this.miss = in.readParcelable(MissEntity.class.getClassLoader());
            this.distance = in.readInt();
            this.areaRatio = in.readString();
            this.parityRatio = in.readString();
            this.comboNumbers = in.readParcelable(ComboNumbersEntity.class.getClassLoader());
            this.luckyBlue = in.readString();
            // createStringArrayList pairs with writeStringList and returns null if numbers was
            // written as null.
            this.numbers = in.createStringArrayList();
        }

        public static final Creator<TrendEntity> CREATOR = new Creator<TrendEntity>() {
            @Override
            public TrendEntity createFromParcel(Parcel source) {
                return new TrendEntity(source);
            }

            @Override
            public TrendEntity[] newArray(int size) {
                return new TrendEntity[size];
            }
        };

        /**
         * Holds two integer lists, red and blue, and only these two are written to and read from a
         * parcel.
         */
        public static class MissEntity implements Parcelable {
            private List<Integer> red;
            private List<Integer> blue;

            public List<Integer> getRed() {
                return red;
            }

            public void setRed(List<Integer> red) {
                this.red = red;
            }

            public List<Integer> getBlue() {
                return blue;
            }

            public void setBlue(List<Integer> blue) {
                this.blue = blue;
            }

            /**
             * The annotation lets Gson map the JSON key "0" to this field, since a Java field
             * cannot be named 0.
             */
            @SerializedName("0")
            private List<Integer> zero;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeList writes each Integer with a type tag, which is why readList in the
                // constructor needs a class loader, here Integer's.
                dest.writeList(this.red);
                dest.writeList(this.blue);
            }

            public MissEntity() {
            }

            protected MissEntity(Parcel in) {
                // Fresh lists are allocated before readList fills them, because readList adds into
                // the list it is given; as a result, red and blue are non-null after this
                // constructor.
                this.red = new ArrayList<Integer>();
                in.readList(this.red, Integer.class.getClassLoader());
                this.blue = new ArrayList<Integer>();
                in.readList(this.blue, Integer.class.getClassLoader());
            }

            public static final Creator<MissEntity> CREATOR = new Creator<MissEntity>() {
                @Override
                public MissEntity createFromParcel(Parcel source) {
                    return new MissEntity(source);
                }

                @Override
                public MissEntity[] newArray(int size) {
                    return new MissEntity[size];
                }
            };
        }


        /**
         * Same layout and parcel handling as MissEntity: red and blue integer lists written with
         * writeList and read back, in the same order, into new ArrayLists.
         */
        public static class ComboNumbersEntity implements Parcelable {
            private List<Integer> red;
            private List<Integer> blue;

            public List<Integer> getRed() {
                return red;
            }

            public void setRed(List<Integer> red) {
                this.red = red;
            }

            public List<Integer> getBlue() {
                return blue;
            }

            public void setBlue(List<Integer> blue) {
                this.blue = blue;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeList(this.red);
                dest.writeList(this.blue);
            }

            public ComboNumbersEntity() {
            }

            protected ComboNumbersEntity(Parcel in) {
                this.red = new ArrayList<Integer>();
                in.readList(this.red, Integer.class.getClassLoader());
                this.blue = new ArrayList<Integer>();
                in.readList(this.blue, Integer.class.getClassLoader());
            }

            public static final Creator<ComboNumbersEntity> CREATOR = new Creator<ComboNumbersEntity>() {
                @Override
                public ComboNumbersEntity createFromParcel(Parcel source) {
                    return new ComboNumbersEntity(source);
                }

                @Override
                public ComboNumbersEntity[] newArray(int size) {
                    return new ComboNumbersEntity[size];
                }
            };
        }
    }

    /**
     * Same header fields and parcel order as SummaryEntity, but its lists use its own nested
     * RedEntity and BlueEntity types. Inside this class, the simple name RedEntity means
     * AllEntity.RedEntity, not SummaryEntity.RedEntity.
     */
    public static class AllEntity implements Parcelable {

        /**
         * Declared before the fields; as a static field it is initialised when the class loads,
         * independent of where instance fields appear.
         */
        public static final Parcelable.Creator<AllEntity> CREATOR = new Parcelable.Creator<AllEntity>() {
            @Override
            public AllEntity createFromParcel(Parcel source) {return new AllEntity(source);}

            @Override
            public AllEntity[] newArray(int size) {return new AllEntity[size];}
        };
        private String _id;
        private String game;
        private String issueCount;
        private String lastIssue;
        private List<RedEntity> red;
        private List<AllEntity.BlueEntity> blue;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public String getIssueCount() {
            return issueCount;
        }

        public void setIssueCount(String issueCount) {
            this.issueCount = issueCount;
        }

        public String getLastIssue() {
            return lastIssue;
        }

        public void setLastIssue(String lastIssue) {
            this.lastIssue = lastIssue;
        }

        public List<RedEntity> getRed() {
            return red;
        }

        public void setRed(List<RedEntity> red) {
            this.red = red;
        }

        public List<AllEntity.BlueEntity> getBlue() {
            return blue;
        }

        public void setBlue(List<AllEntity.BlueEntity> blue) {
            this.blue = blue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this._id);
            dest.writeString(this.game);
            dest.writeString(this.issueCount);
            dest.writeString(this.lastIssue);
            // writeTypedList calls each element's writeToParcel, and elements of both lists are
            // written as a number plus five ints.
            dest.writeTypedList(this.red);
            dest.writeTypedList(this.blue);
        }

        public AllEntity() {
        }

        protected AllEntity(Parcel in) {
            this._id = in.readString();
            this.game = in.readString();
            this.issueCount = in.readString();
            this.lastIssue = in.readString();
            this.red = in.createTypedArrayList(RedEntity.CREATOR);
            // Red must be read before blue to match the write order. Swapping them would not fail,
            // since both element types share one layout, but each list would then hold the other's
            // values.
            this.blue = in.createTypedArrayList(BlueEntity.CREATOR);
        }

        public static class RedEntity implements Parcelable {

            public static final Parcelable.Creator<RedEntity> CREATOR = new Parcelable.Creator<RedEntity>() {
                @Override
                public RedEntity createFromParcel(Parcel source) {return new RedEntity(source);}

                @Override
                public RedEntity[] newArray(int size) {return new RedEntity[size];}
            };
            private String number;
            private int hit;
            private int missMax;
            private int miss;
            private int comboMax;
            private int missAvg;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public int getHit() {
                return hit;
            }

            public void setHit(int hit) {
                this.hit = hit;
            }

            public int getMissMax() {
                return missMax;
            }

            public void setMissMax(int missMax) {
                this.missMax = missMax;
            }

            public int getMiss() {
                return miss;
            }

            public void setMiss(int miss) {
                this.miss = miss;
            }

            public int getComboMax() {
                return comboMax;
            }

            public void setComboMax(int comboMax) {
                this.comboMax = comboMax;
            }

            public int getMissAvg() {
                return missAvg;
            }

            public void setMissAvg(int missAvg) {
                this.missAvg = missAvg;
            }

            @Override
            public int describeContents() {return 0;}

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same sequence as SummaryEntity.RedEntity: number, then hit, missAvg, missMax,
                // comboMax and miss. The constructor below must keep this order.
                dest.writeString(this.number);
                dest.writeInt(this.hit);
                dest.writeInt(this.missAvg);
                dest.writeInt(this.missMax);
                dest.writeInt(this.comboMax);
                dest.writeInt(this.miss);
            }

            public RedEntity() {
            }

            protected RedEntity(Parcel in) {
                this.number = in.readString();
                this.hit = in.readInt();
                this.missAvg = in.readInt();
                this.missMax = in.readInt();
                this.comboMax = in.readInt();
                this.miss = in.readInt();
            }
        }

        /**
         * Has the same fields and parcel layout as AllEntity.RedEntity but is a separate type, so
         * each list is rebuilt with its own CREATOR and the two list types cannot be mixed.
         */
        public static class BlueEntity implements Parcelable {

            public static final Parcelable.Creator<BlueEntity> CREATOR = new Parcelable.Creator<BlueEntity>() {
                @Override
                public BlueEntity createFromParcel(Parcel source) {return new BlueEntity(source);}

                @Override
                public BlueEntity[] newArray(int size) {return new BlueEntity[size];}
            };
            private String number;
            private int hit;
            private int missMax;
            private int miss;
            private int comboMax;
            private int missAvg;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public int getHit() {
                return hit;
            }

            public void setHit(int hit) {
                this.hit = hit;
            }

            public int getMissMax() {
                return missMax;
            }

            public void setMissMax(int missMax) {
                this.missMax = missMax;
            }

            public int getMiss() {
                return miss;
            }

            public void setMiss(int miss) {
                this.miss = miss;
            }

            public int getComboMax() {
                return comboMax;
            }

            public void setComboMax(int comboMax) {
                this.comboMax = comboMax;
            }

            public int getMissAvg() {
                return missAvg;
            }

            public void setMissAvg(int missAvg) {
                this.missAvg = missAvg;
            }

            @Override
            public int describeContents() {return 0;}

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.number);
                dest.writeInt(this.hit);
                dest.writeInt(this.missAvg);
                dest.writeInt(this.missMax);
                dest.writeInt(this.comboMax);
                dest.writeInt(this.miss);
            }

            public BlueEntity() {
            }

            protected BlueEntity(Parcel in) {
                this.number = in.readString();
                this.hit = in.readInt();
                this.missAvg = in.readInt();
                this.missMax = in.readInt();
                this.comboMax = in.readInt();
                this.miss = in.readInt();
            }
        }
    }
}

/*
 * Models trend data shaped for Gson: a summary block, an all block and a list of per-issue rows.
 * JSON objects whose keys are the digits 0 to 6 are bound by @SerializedName to the fields group0
 * to group6. Every such holder has an index method that switches on 0 to 6 to return the matching
 * field, and any other index gets a new empty list. SummaryEntity and AllEntity share one layout
 * of RedEntity lists, and MissEntity and ComboNumbersEntity share one layout of Integer lists. The
 * Parcel constructor restores none of the fields declared here.
 */
package cn.pririrex.www.entities;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrendQxcInfo extends TrendBaseInfo {

    /**
     * Null until it is set or filled by Gson.
     */
    private SummaryEntity summary;
    /**
     * The all block, with the same shape as summary, and likewise left as is by the Parcel
     * constructor.
     */
    private AllEntity all;

    /**
     * One element per row of the JSON trend array, in the order the array gives.
     */
    private List<TrendEntity> trend;

    /**
     * Only TrendBaseInfo reads from the Parcel, so after this runs summary, all and trend are null
     * and their getters return null on an unparceled instance.
     */
    protected TrendQxcInfo(Parcel in) {
        super(in);
    }

    public SummaryEntity getSummary() {
        return summary;
    }

    public void setSummary(SummaryEntity summary) {
        this.summary = summary;
    }

    public AllEntity getAll() {
        return all;
    }

    public void setAll(AllEntity all) {
        this.all = all;
    }

    public List<TrendEntity> getTrend() {
        return trend;
    }

    public void setTrend(List<TrendEntity> trend) {
        this.trend = trend;
    }

    /**
     * Holds identity strings plus seven lists, one per JSON key 0 to 6. Each element is typed as
     * TrendSsqInfo's RedEntity, so this block shares that element shape.
     */
    public static class SummaryEntity {

        private String _id;
        private String game;
        /**
         * Kept as the text the JSON gives; nothing here parses it as a number.
         */
        private String issueCount;
        private String lastIssue;

        /**
         * Gson binds this field to the JSON key "0" through the annotation, so the payload must
         * match the annotation text, not the field name. Renaming group0 does not change the
         * binding, but editing the annotation does.
         */
        @SerializedName("0")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> group0;
        @SerializedName("1")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> group1;
        @SerializedName("2")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> group2;
        @SerializedName("3")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> group3;
        @SerializedName("4")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> group4;
        @SerializedName("5")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> group5;
        /**
         * Key "6" is the last one mapped. A key such as "7" in the JSON has no field here, and
         * Gson skips it.
         */
        @SerializedName("6")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> group6;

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

        /**
         * Returns the field as stored, which is null when the JSON lacked key "0".
         */
        public List<TrendSsqInfo.SummaryEntity.RedEntity> get_group0() {
            return group0;
        }

        public void set_group0(List<TrendSsqInfo.SummaryEntity.RedEntity> group0) {
            this.group0 = group0;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> get_group1() {
            return group1;
        }

        public void set_group1(List<TrendSsqInfo.SummaryEntity.RedEntity> group1) {
            this.group1 = group1;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> get_group2() {
            return group2;
        }

        public void set_group2(List<TrendSsqInfo.SummaryEntity.RedEntity> group2) {
            this.group2 = group2;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> get_group3() {
            return group3;
        }

        public void set_group3(List<TrendSsqInfo.SummaryEntity.RedEntity> group3) {
            this.group3 = group3;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> get_group4() {
            return group4;
        }

        public void set_group4(List<TrendSsqInfo.SummaryEntity.RedEntity> group4) {
            this.group4 = group4;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> get_group5() {
            return group5;
        }

        public void set_group5(List<TrendSsqInfo.SummaryEntity.RedEntity> group5) {
            this.group5 = group5;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> get_group6() {
            return group6;
        }

        public void set_group6(List<TrendSsqInfo.SummaryEntity.RedEntity> group6) {
            this.group6 = group6;
        }

        // Group for position 0-6; any other index yields an empty list.
        public List<TrendSsqInfo.SummaryEntity.RedEntity> getSummary(int index) {
            // Example: index 3 returns group3, the list Gson read from key "3", while index 7 or
            // -1 falls to the default branch.
            List<TrendSsqInfo.SummaryEntity.RedEntity> items;
            switch (index) {
                // Each numbered case hands back the live field. A caller that adds to the result
                // changes this entity, and a key missing from the JSON gives null, not an empty
                // list.
                case 0:
                    items = get_group0();
                    break;
                case 1:
                    items = get_group1();
                    break;
                case 2:
                    items = get_group2();
                    break;
                case 3:
                    items = get_group3();
                    break;
                case 4:
                    items = get_group4();
                    break;
                case 5:
                    items = get_group5();
                    break;
                case 6:
                    items = get_group6();
                    break;
                // A new ArrayList is built on every call, so results for out-of-range indexes are
                // never shared and anything written to them is lost.
                default:
                    items = new ArrayList<>();
                    break;
            }
            return items;
        }
    }

    /**
     * Has the same fields, key mapping and index lookup as SummaryEntity, but the two types are
     * unrelated. A change to one layout must be repeated in the other.
     */
    public static class AllEntity {

        private String _id;
        private String game;
        private String issueCount;
        private String lastIssue;

        /**
         * As in SummaryEntity, Gson binds by the annotation's key, so group0 receives the value
         * under "0".
         */
        @SerializedName("0")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> group0;
        @SerializedName("1")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> group1;
        @SerializedName("2")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> group2;
        @SerializedName("3")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> group3;
        @SerializedName("4")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> group4;
        @SerializedName("5")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> group5;
        @SerializedName("6")
        private List<TrendSsqInfo.SummaryEntity.RedEntity> group6;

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

        /**
         * Returns the stored reference, which stays null when key "0" was absent.
         */
        public List<TrendSsqInfo.SummaryEntity.RedEntity> get_group0() {
            return group0;
        }

        public void set_group0(List<TrendSsqInfo.SummaryEntity.RedEntity> group0) {
            this.group0 = group0;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> get_group1() {
            return group1;
        }

        public void set_group1(List<TrendSsqInfo.SummaryEntity.RedEntity> group1) {
            this.group1 = group1;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> get_group2() {
            return group2;
        }

        public void set_group2(List<TrendSsqInfo.SummaryEntity.RedEntity> group2) {
            this.group2 = group2;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> get_group3() {
            return group3;
        }

        public void set_group3(List<TrendSsqInfo.SummaryEntity.RedEntity> group3) {
            this.group3 = group3;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> get_group4() {
            return group4;
        }

        public void set_group4(List<TrendSsqInfo.SummaryEntity.RedEntity> group4) {
            this.group4 = group4;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> get_group5() {
            return group5;
        }

        public void set_group5(List<TrendSsqInfo.SummaryEntity.RedEntity> group5) {
            this.group5 = group5;
        }

        public List<TrendSsqInfo.SummaryEntity.RedEntity> get_group6() {
            return group6;
        }

        public void set_group6(List<TrendSsqInfo.SummaryEntity.RedEntity> group6) {
            this.group6 = group6;
        }

        // Group for position 0-6; any other index yields an empty list.
        public List<TrendSsqInfo.SummaryEntity.RedEntity> getAll(int index) {

            // Example: getAll(0) returns group0 and getAll(6) returns group6, while getAll(10)
            // builds an empty list.
            List<TrendSsqInfo.SummaryEntity.RedEntity> items;
            switch (index) {
                // The valid cases return the stored reference, which is null when that key was
                // absent from the JSON.
                case 0:
                    items = get_group0();
                    break;
                case 1:
                    items = get_group1();
                    break;
                case 2:
                    items = get_group2();
                    break;
                case 3:
                    items = get_group3();
                    break;
                case 4:
                    items = get_group4();
                    break;
                case 5:
                    items = get_group5();
                    break;
                case 6:
                    items = get_group6();
                    break;
                // Returns a fresh empty list on each call, so a caller can iterate the result
                // without a null check. The in-range cases give no such guarantee.
                default:
                    items = new ArrayList<>();
                    break;
            }
            return items;
        }
    }

    /**
     * One row of the trend list. It holds identity strings, an int distance, two ratio strings, a
     * list of number strings, and two nested holders of per-position Integer lists.
     */
    public static class TrendEntity {

        private String _id;
        private String game;
        private String issue;
        /**
         * Null when the row's JSON has no miss object. Calling getMiss through a null holder
         * throws NullPointerException, so callers must check for null first.
         */
        private MissEntity miss;
        /**
         * A primitive int, so a missing JSON value reads as 0 and cannot be told apart from a real
         * 0.
         */
        private int distance;
        private ComboNumbersEntity comboNumbers;
        /**
         * This ratio and dxRatio are both stored as the JSON text, and nothing here splits or
         * computes them.
         */
        private String parityRatio;
        private String dxRatio;
        /**
         * Numbers stay as strings, so any leading zeros in the JSON text are kept.
         */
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

        public ComboNumbersEntity getComboNumbers() {
            return comboNumbers;
        }

        public void setComboNumbers(ComboNumbersEntity comboNumbers) {
            this.comboNumbers = comboNumbers;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getParityRatio() {
            return parityRatio;
        }

        public void setParityRatio(String parityRatio) {
            this.parityRatio = parityRatio;
        }

        public String getDxRatio() {
            return dxRatio;
        }

        public void setDxRatio(String dxRatio) {
            this.dxRatio = dxRatio;
        }

        /**
         * Returns the list Gson built, not a copy, or null if the JSON had no numbers.
         */
        public List<String> getNumbers() {
            return numbers;
        }

        public void setNumbers(List<String> numbers) {
            this.numbers = numbers;
        }

        /**
         * Per-position Integer lists under keys 0 to 6, using the same key scheme as SummaryEntity
         * but with Integer elements.
         */
        public static class MissEntity {

            /**
             * The elements are Integer rather than int, so a JSON null element stays null, and
             * unboxing it into an int throws.
             */
            @SerializedName("0")
            private List<Integer> group0;
            @SerializedName("1")
            private List<Integer> group1;
            @SerializedName("2")
            private List<Integer> group2;
            @SerializedName("3")
            private List<Integer> group3;
            @SerializedName("4")
            private List<Integer> group4;
            @SerializedName("5")
            private List<Integer> group5;
            @SerializedName("6")
            private List<Integer> group6;

            /**
             * Returns null when key "0" was missing from this row's miss object.
             */
            public List<Integer> get_group0() {
                return group0;
            }

            public void set_group0(List<Integer> group0) {
                this.group0 = group0;
            }

            public List<Integer> get_group1() {
                return group1;
            }

            public void set_group1(List<Integer> group1) {
                this.group1 = group1;
            }

            public List<Integer> get_group2() {
                return group2;
            }

            public void set_group2(List<Integer> group2) {
                this.group2 = group2;
            }

            public List<Integer> get_group3() {
                return group3;
            }

            public void set_group3(List<Integer> group3) {
                this.group3 = group3;
            }

            public List<Integer> get_group4() {
                return group4;
            }

            public void set_group4(List<Integer> group4) {
                this.group4 = group4;
            }

            public List<Integer> get_group5() {
                return group5;
            }

            public void set_group5(List<Integer> group5) {
                this.group5 = group5;
            }

            public List<Integer> get_group6() {
                return group6;
            }

            public void set_group6(List<Integer> group6) {
                this.group6 = group6;
            }

            // Group for position 0-6; any other index yields an empty list.
            public List<Integer> getMiss(int index) {
                // Example: getMiss(4) returns group4 from key "4", while getMiss(7) returns a new
                // empty list.
                List<Integer> items;
                switch (index) {
                    // The numbered cases return the live list, or null for a key the JSON omitted.
                    case 0:
                        items = get_group0();
                        break;
                    case 1:
                        items = get_group1();
                        break;
                    case 2:
                        items = get_group2();
                        break;
                    case 3:
                        items = get_group3();
                        break;
                    case 4:
                        items = get_group4();
                        break;
                    case 5:
                        items = get_group5();
                        break;
                    case 6:
                        items = get_group6();
                        break;
                    // Out-of-range indexes get a new list each time, so nothing written to it is
                    // kept.
                    default:
                        items = new ArrayList<>();
                        break;
                }
                return items;
            }
        }

        /**
         * Uses the same seven-key Integer layout and index lookup as MissEntity, but as a separate
         * type, so changes to one are not reflected in the other.
         */
        public static class ComboNumbersEntity {

            /**
             * Bound to key "0" by the annotation, not by the field name.
             */
            @SerializedName("0")
            private List<Integer> group0;
            @SerializedName("1")
            private List<Integer> group1;
            @SerializedName("2")
            private List<Integer> group2;
            @SerializedName("3")
            private List<Integer> group3;
            @SerializedName("4")
            private List<Integer> group4;
            @SerializedName("5")
            private List<Integer> group5;
            @SerializedName("6")
            private List<Integer> group6;

            public List<Integer> get_group0() {
                return group0;
            }

            public void set_group0(List<Integer> group0) {
                this.group0 = group0;
            }

            public List<Integer> get_group1() {
                return group1;
            }

            public void set_group1(List<Integer> group1) {
                this.group1 = group1;
            }

            public List<Integer> get_group2() {
                return group2;
            }

            public void set_group2(List<Integer> group2) {
                this.group2 = group2;
            }

            public List<Integer> get_group3() {
                return group3;
            }

            public void set_group3(List<Integer> group3) {
                this.group3 = group3;
            }

            public List<Integer> get_group4() {
                return group4;
            }

            public void set_group4(List<Integer> group4) {
                this.group4 = group4;
            }

            public List<Integer> get_group5() {
                return group5;
            }

            public void set_group5(List<Integer> group5) {
                this.group5 = group5;
            }

            public List<Integer> get_group6() {
                return group6;
            }

            public void set_group6(List<Integer> group6) {
                this.group6 = group6;
            }

            // Group for position 0-6; any other index yields an empty list.
            public List<Integer> getCombo(int index) {

                // Example: getCombo(1) returns group1 from key "1", while getCombo(-1) reaches the
                // default branch.
                List<Integer> items;
                switch (index) {
                    // Returns the stored reference, so a caller's edits change this holder, and an
                    // absent key yields null.
                    case 0:
                        items = get_group0();
                        break;
                    case 1:
                        items = get_group1();
                        break;
                    case 2:
                        items = get_group2();
                        break;
                    case 3:
                        items = get_group3();
                        break;
                    case 4:
                        items = get_group4();
                        break;
                    case 5:
                        items = get_group5();
                        break;
                    case 6:
                        items = get_group6();
                        break;
                    default:
                        // Gives a fresh empty list for any index outside 0 to 6, never null.
                        items = new ArrayList<>();
                        break;
                }
                return items;
            }
        }
    }
}

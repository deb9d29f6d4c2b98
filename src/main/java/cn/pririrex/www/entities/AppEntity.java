/*
 * Data holder for an item's action: a verb, a type and a nested bag of positional string
 * arguments. Apart from setItem4 only getters exist, so every other field keeps what was put there
 * when the object was filled.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * An action the server or a page attaches to an item: action ("page", "put", "get"), type and up to
 * five string arguments (title, url, ...). Serializable, as it travels inside AdvertInfo.
 */
public class AppEntity implements Serializable {
    private String action;
    private String type;
    private ArgumentsEntity arguments;

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public ArgumentsEntity getArguments() {
        return arguments;
    }

    /**
     * The nested bag must also be Serializable, or serializing the enclosing AppEntity would fail
     * on this field.
     */
    public static class ArgumentsEntity implements Serializable {
        private String item0;
        private String item1;
        private String item2;
        private String item3;
        private String item4;

        public String getItem0() {
            return item0;
        }

        public String getItem1() {
            return item1;
        }

        public String getItem2() {
            return item2;
        }

        public String getItem3() {
            return item3;
        }

        public String getItem4() {
            return item4;
        }

        /**
         * This is the only setter on the argument bag; the other four slots are read-only here.
         */
        public void setItem4(String item4) {
            this.item4 = item4;
        }
    }
}

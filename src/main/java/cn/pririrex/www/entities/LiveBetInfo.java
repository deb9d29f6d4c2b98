/*
 * Models the list of bets for a live room. Each ListEntity carries its id, text, state, count, an
 * optional ResultEntity and a list of selections that reuses
 * LiveMessageInfo.ContentEntity.SEntity. ListEntity implements the adapter library's
 * MultiItemEntity, so a multi-type list adapter calls getItemType to choose a layout from the
 * number of selections. The other members only store values, and betSelected starts at 0 and
 * changes only through its setter.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LiveBetInfo {


    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity implements MultiItemEntity {
        private String _id;
        private String title;
        private String betType;
        private int state;
        private String oddType;
        private int count;
        private ResultEntity result;
        /**
         * Shares the selection type with live message content, so any change to SEntity affects
         * both places.
         */
        private List<LiveMessageInfo.ContentEntity.SEntity> selections;
        /**
         * Set explicitly to 0, which is also the int default; only setBetSelected changes it.
         */
        private int betSelected=0;

        public String getIssueDesc() {
            return issueDesc;
        }

        public void setIssueDesc(String issueDesc) {
            this.issueDesc = issueDesc;
        }

        public int getBetSelected() {
            return betSelected;
        }

        public void setBetSelected(int betSelected) {
            this.betSelected = betSelected;
        }

        /**
         * Declared after its accessors, which makes no difference to behaviour.
         */
        private String issueDesc;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBetType() {
            return betType;
        }

        public void setBetType(String betType) {
            this.betType = betType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getOddType() {
            return oddType;
        }

        public void setOddType(String oddType) {
            this.oddType = oddType;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ResultEntity getResult() {
            return result;
        }

        public void setResult(ResultEntity result) {
            this.result = result;
        }

        public List<LiveMessageInfo.ContentEntity.SEntity> getSelections() {
            return selections;
        }

        public void setSelections(List<LiveMessageInfo.ContentEntity.SEntity> selections) {
            this.selections = selections;
        }




        /**
         * Maps the selection count to a view type. Two selections give 1 and three give 2. A null
         * list, or any other size such as 0 or 4, falls through to 1000.
         */
        @Override
        public int getItemType() {
            if (selections != null) {
                if (selections.size() == 2) {
                    return 1;
                } else if (selections.size() == 3) {
                    return  2;
                }
            }
            return 1000;
        }

        /**
         * Null until set, so callers must check getResult before they read selection,
         * bonusUserCount or maxOne.
         */
        public static class ResultEntity {
            private String selection;

            private int bonusUserCount;

            private MaxOneEntity maxOne;

            /**
             * Kept as the raw string; no parsing or format check happens here.
             */
            private String bonusTime;

            public String getSelection() {
                return selection;
            }

            public void setSelection(String selection) {
                this.selection = selection;
            }



            public int getBonusUserCount() {
                return bonusUserCount;
            }

            public void setBonusUserCount(int bonusUserCount) {
                this.bonusUserCount = bonusUserCount;
            }

            public MaxOneEntity getMaxOne() {
                return maxOne;
            }

            public void setMaxOne(MaxOneEntity maxOne) {
                this.maxOne = maxOne;
            }

            public String getBonusTime() {
                return bonusTime;
            }

            public void setBonusTime(String bonusTime) {
                this.bonusTime = bonusTime;
            }

            /**
             * Holds a uid, a nickname and an int count, which are null, null and 0 when unset.
             * Note that caidou is an int here but a long in SEntity.
             */
            public static class MaxOneEntity {
                private String uid;

                private int caidou;
                private String nickname;

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public int getCaidou() {
                    return caidou;
                }

                public void setCaidou(int caidou) {
                    this.caidou = caidou;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }


    }
}

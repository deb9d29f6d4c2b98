/*
 * Counter holder with a nested block of fan, follow and post counts plus a top-level message
 * count. Only the new-item counts and messageCount have setters; the totals have getters only and
 * keep the values they were filled with.
 */
package cn.pririrex.www.entities;

/**
 * Reply of users/detail: counts of new fans, follows and messages.
 */
public class CircleMessageManagerInfo {
    /**
     * Created eagerly, so getNews() returns a zeroed block instead of null when nothing replaced
     * it.
     */
    private NewEntity news = new NewEntity();
    private int messageCount;

    /**
     * The user's counts; the new* ones are cleared locally once seen.
     */
    public static class NewEntity {
        private int newFansCount;
        private int newInterestCount;
        private int fansCount;
        private int interestCount;
        private int postCount;

        public int getNewFansCount() {
            return newFansCount;
        }

        public void setNewFansCount(int newFansCount) {
            this.newFansCount = newFansCount;
        }

        public int getNewInterestCount() {
            return newInterestCount;
        }

        public void setNewInterestCount(int newInterestCount) {
            this.newInterestCount = newInterestCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getInterestCount() {
            return interestCount;
        }

        public int getPostCount() {
            return postCount;
        }
    }

    public NewEntity getNews() {
        return news;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}

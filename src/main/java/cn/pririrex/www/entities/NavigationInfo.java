/*
 * Holds one navigation site entry with nested Platform and Score objects. getFavicon prefixes the
 * stored favicon path with ApiConstants.IMAGE_SERVER, and Score.getOverall trims or defaults the
 * rating text.
 */
package cn.pririrex.www.entities;

public class NavigationInfo {

    private String cycle;
    private String feature;
    private String _id;
    private Platform platform;
    private Score score;
    private String favicon;
    private String name;
    private String introduction;
    private int pageIndex;
    private String playCode;

    public String getPlayCode() {
        return playCode;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public Platform getPlatform() {
        return platform == null ? null : platform;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public Score getScore() {
        return score == null ? null : score;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getFavicon() {
        // Builds the full image address on each call by concatenation; the field keeps only the
        // value passed to setFavicon.
        return ApiConstants.IMAGE_SERVER + favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * An inner, non-static class, so each Platform instance belongs to an enclosing
     * NavigationInfo.
     */
    public class Platform {
        private String mb;
        private String pc;

        public String getMb() {
            return mb;
        }

        public void setMb(String mb) {
            this.mb = mb;
        }

        public String getPc() {
            return pc;
        }

        public void setPc(String pc) {
            this.pc = pc;
        }
    }

    /**
     * Also an inner, non-static class, tied to an enclosing NavigationInfo.
     */
    public class Score {
        private String overall;

        public String getOverall() {
            // Keeps only the first three characters, so "4.56" becomes "4.5". It returns "3.0"
            // when the value is null or shorter than three characters, such as "4".
            return overall != null && overall.length() >= 3 ? overall.substring(0, 3) : "3.0";
        }

        public void setOverall(String overall) {
            this.overall = overall;
        }
    }
}

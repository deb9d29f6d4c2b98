/*
 * Describes a website entry with nested platform and score objects. Only ScoreEntity.getOverall
 * transforms data, turning a zero rating into 3.
 */
package cn.pririrex.www.entities;

/**
 * 平台
 */

public class NavigationWebsites {

    private String _id;
    private String favicon;
    private String name;
    private String introduction;
    private PlatformEntity platform;
    private ScoreEntity score;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getFavicon() {
        return favicon;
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

    public PlatformEntity getPlatform() {
        return platform;
    }

    public void setPlatform(PlatformEntity platform) {
        this.platform = platform;
    }

    public ScoreEntity getScore() {
        return score;
    }

    public void setScore(ScoreEntity score) {
        this.score = score;
    }

    /**
     * A static nested holder of the mb and pc strings that can be created without an outer
     * instance.
     */
    public static class PlatformEntity {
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

    public static class ScoreEntity {
        private float overall;

        public float getOverall() {
            // Zero is also the default for a float that was never set, and it reads back as 3.0.
            // Any other value, including a negative one, is returned unchanged.
            return overall == 0 ? 3f : overall;
        }

        public void setOverall(float overall) {
            this.overall = overall;
        }
    }
}

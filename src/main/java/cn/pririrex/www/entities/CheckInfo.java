/*
 * Read-only holder of version and update data for one channel: two int versions, an update flag
 * with its message and package url, and a nested block of section switches.
 */
package cn.pririrex.www.entities;

/**
 * The app settings for one channel (app/{appName}/settings/android/{channelId}).
 */
public class CheckInfo {
    private int checkVersion;
    private int currentVersion;
    private boolean update;
    private String updateMsg;
    private String packageUrl;
    /**
     * Stays null unless filled, so check it before calling isJiancai.
     */
    private Settings settings;

    /**
     * Switches of the app sections; jiancai shows the 竞彩 section.
     */
    public static class Settings {
        /**
         * Defaults to false, which leaves the section hidden.
         */
        private boolean jiancai;

        public boolean isJiancai() {
            return jiancai;
        }
    }

    public int getCheckVersion() {
        return checkVersion;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public boolean isUpdate() {
        return update;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public Settings getSettings() {
        return settings;
    }
}

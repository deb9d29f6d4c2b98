/*
 * Read-only holder of four strings for one recommended app: icon url, name, blurb and package
 * address, each with a getter and no setter.
 */
package cn.pririrex.www.entities;

/**
 * One app of the recommendation wall (GET settings/apps): icon, name, overview and the address of
 * its package.
 */
public class AppInfo {
    private String image;
    private String name;
    private String overview;
    private String file;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getFile() {
        return file;
    }
}

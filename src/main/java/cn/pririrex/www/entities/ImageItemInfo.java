/*
 * Public fields with no accessors, so any holder of the object can change isSelected directly.
 */
package cn.pririrex.www.entities;

/**
 * A picture on the device offered for a post: its path, its thumbnail's path and whether it is
 * picked.
 */
public class ImageItemInfo {
    public String imagePath;
    public String thumbnailPath;
    public boolean isSelected;
}

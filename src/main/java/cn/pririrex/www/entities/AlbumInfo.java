/*
 * Holder that pairs a folder name with that folder's picture list; both values are set only by the
 * constructor and are read through getters.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * A picture folder (bucket) on the device: its name and pictures.
 */
public class AlbumInfo {
    private String bucketName;
    private List<ImageItemInfo> imageList;

    public AlbumInfo(String bucketName, List<ImageItemInfo> imageList) {
        this.bucketName = bucketName;
        // The list reference is kept as given and returned by its getter without copying, so later
        // changes to the caller's list show here too.
        this.imageList = imageList;
    }

    public String getBucketName() {
        return bucketName;
    }

    public List<ImageItemInfo> getImageList() {
        return imageList;
    }
}

package cn.pririrex.www.entities;

import java.util.List;

/**
 * A picture folder (bucket) on the device: its name and pictures.
 */
public class AlbumInfo {
    private String bucketName;
    private List<ImageItemInfo> imageList;

    public String getBucketName() {
        return bucketName;
    }

    public List<ImageItemInfo> getImageList() {
        return imageList;
    }
}

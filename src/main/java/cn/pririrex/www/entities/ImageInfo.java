package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * A picture of a circle post (CirclePostItemInfo.images2; no members are read).
 */
public class ImageInfo implements Serializable {
}

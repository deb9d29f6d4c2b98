package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * The article a circle post shares (CirclePostItemInfo.article; no members are read).
 */
public class ShareArticle implements Serializable {
}

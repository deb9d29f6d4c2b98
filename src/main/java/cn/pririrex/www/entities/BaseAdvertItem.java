package cn.pririrex.www.entities;

/**
 * Base of the article entries of the top-news cards (AdvertPlaceholder); no members are read.
 */
public class BaseAdvertItem {
}

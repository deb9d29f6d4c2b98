package cn.pririrex.www.entities;

/**
 * The icon entry of the recommend screen (RecommendationInfo.icon1; no members are read).
 */
public class IconInfo {
}

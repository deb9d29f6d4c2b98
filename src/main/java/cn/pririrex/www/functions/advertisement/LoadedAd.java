package cn.pririrex.www.functions.advertisement;

/**
 * An ad that has finished loading, as handed to AdLoadCallback.onAdLoaded.
 */
public class LoadedAd {
}

/*
 * Receives each LoadedAd passed to it by an ad loader.
 */
package cn.pririrex.www.functions.advertisement;

public interface AdLoadCallback {
    void onAdLoaded(LoadedAd ad);
}

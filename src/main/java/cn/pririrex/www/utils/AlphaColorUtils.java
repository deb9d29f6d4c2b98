/*
 * Works on packed ARGB ints.
 */
package cn.pririrex.www.utils;

/**
 * Colour alpha helpers for RevealEffect.
 */
public class AlphaColorUtils {

    /**
     * The colour with its alpha replaced by alpha (0-255).
     */
    public static int setColorAlpha(int color, int alpha) {
        // The mask clears the old alpha byte and the shift puts the new one on top: 0x80FF0000
        // with 255 gives 0xFFFF0000.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}

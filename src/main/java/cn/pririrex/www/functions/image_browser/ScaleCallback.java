package cn.pririrex.www.functions.image_browser;

/**
 * Receives a new scale value along with an x and y position.
 */
interface ScaleCallback {
    void onScale(float newScale, float x, float y);
}

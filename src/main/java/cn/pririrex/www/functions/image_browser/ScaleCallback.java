package cn.pririrex.www.functions.image_browser;

/**
 * Receives a rotation angle in degrees along with an x and y position.
 */
interface ScaleCallback {
    void onRotate(float angle, float x, float y);
}

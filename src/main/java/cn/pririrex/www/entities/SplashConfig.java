/*
 * Read-only splash reply: a type number, the picture address and a sizes array, returned as the
 * stored array itself, so changes to it show here.
 */
package cn.pririrex.www.entities;

/**
 * Reply of startup/application/{app}: the splash picture.
 */
public class SplashConfig {
    private int type;
    private String image;
    private int[] sizes;

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public int[] getSizes() {
        return sizes;
    }
}

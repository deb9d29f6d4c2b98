/*
 * Holder for an image-preview request; its nested arguments give a list of image urls and an int
 * that picks the starting one.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * A page's "previewImages" message: item0 the image urls, item1 the one to show first.
 */
public class AppImageEntity {
    private ArgumentsEntity arguments;

    public ArgumentsEntity getArguments() {
        return arguments;
    }

    public static class ArgumentsEntity {
        private List<String> item0;
        /**
         * This int defaults to 0, which selects the first url in item0.
         */
        private int item1;

        public List<String> getItem0() {
            return item0;
        }

        public int getItem1() {
            return item1;
        }
    }
}

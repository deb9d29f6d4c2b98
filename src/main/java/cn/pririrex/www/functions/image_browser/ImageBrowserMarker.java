/*
 * Declares a public interface with no methods, which adds no behaviour to implementers.
 */
package cn.pririrex.www.functions.image_browser;

public interface ImageBrowserMarker {
}

/*
 * A step that takes nothing, returns nothing and may throw. TaskRunner receives it as the start
 * callback, and T only pairs it with the supplier and consumer types.
 */
package cai88.common;

public interface BackgroundTask<T> {
    public void call() throws Exception;
}

/*
 * Callback that hands back a single result of type T through onResult.
 */
package cai88.listener;

public interface  ResultCallback<T> {
    void onResult(T data);
}

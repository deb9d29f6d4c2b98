/*
 * Produces a T and may throw; TaskRunner receives it as the background work.
 */
package cai88.common;

public interface ResultSupplier<T> {
    public T call() throws Exception;
}

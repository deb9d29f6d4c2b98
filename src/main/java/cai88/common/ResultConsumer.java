/*
 * Takes a finished result of type T; TaskRunner receives it as the result callback.
 */
package cai88.common;

public interface ResultConsumer<T>
{
    public void accept(T result);
}

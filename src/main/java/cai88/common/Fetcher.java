package cai88.common;

/**
 * 可抛出异常的取值接口
 * @param <T> 获取的值类型
 */
public interface Fetcher<T> {
    /**
     * The callback lets the fetch report progress. Any exception goes to the caller.
     */
    T fetch(ProgressCallback callback) throws Exception;
}

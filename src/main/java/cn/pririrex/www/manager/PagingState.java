/*
 * Declares read-only queries for a paged list's size, page position, loading, refreshing,
 * emptiness and end state.
 */
package cn.pririrex.www.manager;

public interface   PagingState {
    int getPageSize();

    int getPageCount();

    boolean isLoading();

    boolean hasNext();

    boolean isEmpty();

    boolean isRefreshing();

    int getCurrentPage();

    boolean isLastPage();
}

/*
 * Keeps loaded true while the fragment's visibility hint is true, calling onLazyLoad each time the
 * hint is set to visible, and clears it when hidden or its view is destroyed.
 */
package cn.pririrex.www.fragments;

public class LazyLoadBaseFragment extends BaseFragment {

    protected boolean loaded = false;

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            loaded = true;
            onLazyLoad();
        } else {
            loaded = false;
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }

    // Hook for subclasses, called when the fragment becomes visible.
    protected void onLazyLoad() {
        if (!loaded) {

        }
    }
}

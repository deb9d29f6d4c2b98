/*
 * Holds the inflater, container, AQuery and root view that subclasses share, and ties them to the
 * fragment's view. setContentView must run inside initView or loadContent, because onCreateView
 * returns whatever root was set by then, and findViewById and setupToolbar dereference it. The
 * root is cleared in onDestroyView, so getContentView also tells whether the view is still alive.
 * The context helpers fall back to the application context when no activity is attached.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.application.MyApplication;

import com.androidquery.AQuery;
import com.app.vipc.R;

import org.json.JSONObject;

/**
 * The base of the app's fragments. onCreateView calls initView and then loadContent; either sets
 * the fragment's view with setContentView. A SwipeRefreshLayout with the id swipeLayout in that
 * view becomes swipeRefreshLayout, refreshing through onRefresh.
 */
public class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    protected LayoutInflater inflater;
    protected ViewGroup container;
    protected AQuery query;
    protected SwipeRefreshLayout swipeRefreshLayout;

    private View contentView;
    private Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // Every subclass gets options-menu callbacks, whether or not it adds items.
        setHasOptionsMenu(true);
        initView(savedInstanceState);
        loadContent(savedInstanceState);
        // Null when neither hook called setContentView; the framework then treats the fragment as
        // having no view.
        return contentView;
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void loadContent(Bundle savedInstanceState) {
    }

    @Override
    public void onRefresh() {
    }

    public void setContentView(int layoutResId) {
        // attachToRoot is false: the container only supplies layout params, and the framework adds
        // the returned view itself.
        setContentView(inflater.inflate(layoutResId, container, false));
    }

    public void setContentView(View view) {
        contentView = view;
        // Each new root gets a fresh AQuery bound to it, so query never finds views of an earlier
        // root.
        query = new AQuery(view);
        // Null when the layout has no swipeLayout, and a swipe then never reaches onRefresh.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /** The root view goes with the fragment's view: callers take none as "not created yet". */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
    }

    public View getContentView() {
        return contentView;
    }

    public View findViewById(int id) {
        // Needs a root: before setContentView or after onDestroyView, contentView is null and this
        // throws NullPointerException.
        return contentView.findViewById(id);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {

        // Requires a layout with swipeLayout, and replaces this fragment, which setContentView
        // registered as the listener.
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * Sets up (and shows) the toolbar of the content: its title (toolbar_title), menu and menu
     * listener.
     */
    public Toolbar setupToolbar(String title, Toolbar.OnMenuItemClickListener listener, int menuId) {
        // Looks only inside this fragment's root and keeps what it finds for getToolbar; the
        // listener is set only when non-null, and the menu is inflated only for an id above 0.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            if (listener != null) {
                toolbar.setOnMenuItemClickListener(listener);
            }
            if (menuId > 0) {
                toolbar.inflateMenu(menuId);
            }
        }
        // The title view is looked up on its own, so a title is still set when the layout has no
        // toolbar.
        TextView titleView = (TextView) findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        return toolbar;
    }

    /**
     * The toolbar set up by setupToolbar, else the host activity's (first R.id.toolbar in it).
     */
    public Toolbar getToolbar() {
        // getActivity is dereferenced here, so an attached fragment is needed unless setupToolbar
        // found a toolbar earlier.
        return toolbar != null ? toolbar : (Toolbar) getActivity().findViewById(R.id.toolbar);
    }

    public void finishActivity() {
        // A detached fragment has no activity; the call is then skipped instead of failing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * The activity, or the application while the fragment is detached.
     */
    public Context getHostContext() {
        Context context = getActivity();
        // Falls back to the application context when detached; that context cannot show dialogs.
        return context != null ? context : MyApplication.context;
    }

    public Context getAppContext() {
        return MyApplication.context;
    }

    /**
     * The parameters of the fragment's request, if it has one; none here.
     */
    public JSONObject getJsonParams() {
        return null;
    }
}

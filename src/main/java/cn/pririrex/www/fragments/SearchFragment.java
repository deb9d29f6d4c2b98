/*
 * Search landing list: pull-to-refresh, load-more and the item divider are turned off, then the
 * search list is fetched once. The adapter gets both the fetched IdList and the saved history
 * keywords. refreshAdapter swaps in fresh keywords without fetching again. Each time the keyword
 * list is built, it is also stored in the host activity's intent under "keys".
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import app.net.ApiClientManager;
import cn.pririrex.www.activities.MainSearchActivity;
import cn.pririrex.www.adapters.SearchRecyclerViewAdapter;
import cn.pririrex.www.entities.IdList;
import cn.pririrex.www.utils.CommonHelper;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchFragment extends RecyclerViewBaseFragment {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.removeItemDecoration(divider);
        swipeRefreshLayout.setEnabled(false);
        setLoadMoreEnabled(false);
        // The only fetch on this screen; loadData doesn't use its refresh flag.
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void loadData(boolean refresh) {
        // The request runs on the IO scheduler and results come back on the main thread, where a
        // new adapter replaces any previous one.
        ApiClientManager.getInstance().getUserService().getSearchList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object list) {
                        showList((IdList) list);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors go to the shared HTTP error handler; the list is left as it was.
                        CommonHelper.handleHttpError(t);
                    }

                    public void showList(IdList list){
                        recyclerView.setAdapter(new SearchRecyclerViewAdapter(list.getList(), getKeywords()));
                    }
                });
    }

    /**
     * Does nothing until the first load has set a SearchRecyclerViewAdapter.
     */
    public void refreshAdapter(){
        if(recyclerView.getAdapter() instanceof SearchRecyclerViewAdapter){
            ((SearchRecyclerViewAdapter)recyclerView.getAdapter()).setKeywords(getKeywords());
        }
    }

    @Override
    public void loadMore(boolean fromScroll) {

    }

    /**
     * Reads one pref per entry in MainSearchActivity.HISTORY_KEYS and skips nulls, so three keys
     * with one unset give two keywords; MAX_SIZE only sets the initial capacity and limits
     * nothing.
     */
    List<String> getKeywords(){
        final int MAX_SIZE = 5;
        List<String> keywords = new ArrayList<>(MAX_SIZE);
        for(int i = 0; i < MainSearchActivity.HISTORY_KEYS.length; i++){
            String keyword = PrefsUtils.getString(getAppContext(), MainSearchActivity.HISTORY_KEYS[i]);
            if(keyword != null){
                keywords.add(keyword);
            }
        }
        // The keywords are stored in a Bundle inside the activity's intent under "keys", both at
        // the bundle level and the extra level.
        if(getActivity() != null){
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("keys", (ArrayList)keywords);
            getActivity().getIntent().putExtra("keys", bundle);
        }
        return keywords;
    }
}

/*
 * Hosts three statistics tabs chosen by a RadioGroup. Each child fragment is built on its first
 * selection, and after that tabs are switched by showing one and hiding the rest. Setup waits
 * until the fragment is visible to the user and has its content view. loadContent runs setup at
 * once only if the fragment is already visible; otherwise it keeps the bundle in savedState for
 * loadIfVisible, which setUserVisibleHint calls. The loaded flag limits setup to one run. The
 * fragments map, keyed "one", "two" and "three", records which tabs exist.
 */
package cn.pririrex.www.functions.database;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.pririrex.www.fragments.BaseFragment;

import com.app.vipc.R;

import java.util.HashMap;
import java.util.Map;

public class LeagueStatisticsFragment extends BaseFragment {

    private String leagueId;
    /**
     * Created in setupContent, so it is null until setup has run; showTab depends on it.
     */
    private HashMap<String, Fragment> fragments;

    private Bundle savedState;
    /**
     * Guards setupContent so the first tab is added only once, even if loadContent and
     * setUserVisibleHint both find the fragment visible.
     */
    private boolean loaded = false;

    public static LeagueStatisticsFragment newInstance(String leagueId) {
        LeagueStatisticsFragment fragment = new LeagueStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("leagueId", leagueId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadContent(Bundle bundle) {
        super.loadContent(bundle);
        setContentView(R.layout.fragment_database_league_statistics);
        if (getUserVisibleHint() && !loaded) {
            setupContent(bundle);
        } else {
            // The bundle is kept here so a later loadIfVisible can pass it to setupContent once
            // the fragment is shown.
            savedState = bundle;
        }
    }

    protected void setupContent(Bundle bundle) {
        loaded = true;
        leagueId = getArguments().getString("leagueId", "");

        // The first tab is added at once and stored under "one", so showTab finds it instead of
        // building a second copy.
        LeagueStatisticsNormalFragment normalFragment = LeagueStatisticsNormalFragment.newInstance(leagueId);
        fragments = new HashMap<>();
        fragments.put("one", normalFragment);
        addChildFragment(normalFragment);

        RadioButton one = (RadioButton) query.id(R.id.radioGroup).id(R.id.one).getView();
        // This runs before the listener is attached, so it does not call showTab; tab one is
        // already shown by the add above.
        one.setChecked(true);
        RadioGroup group = (RadioGroup) query.id(R.id.radioGroup).getView();
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                showTab(checkedId);
            }
        });
    }

    private void addChildFragment(Fragment fragment){
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.content, fragment);
        ft.commit();
    }

    private void showTab(int checkedId){
        String key = "";
        switch (checkedId){
            case R.id.one:
                key = "one";
                break;
            case R.id.two:
                key = "two";
                break;
            case R.id.three:
                key = "three";
                break;
            default:
                break;
        }

        Fragment fragment = fragments.get(key);
        // On a tab's first visit it is built for the current leagueId, stored and added to the
        // container. Later visits go straight to the show and hide step.
        if(fragment == null){
            if("one".equals(key)){
                fragment = LeagueStatisticsNormalFragment.newInstance(leagueId);
            }else if("two".equals(key)){
                fragment = LeagueStatisticsRfFragment.newInstance(leagueId);
            }else if("three".equals(key)){
                fragment = LeagueStatisticsDxqFragment.newInstance(leagueId);
            }
            fragments.put(key, fragment);
            // The isAdded check stops the same fragment from being added to the container twice.
            if(!fragment.isAdded()){
                addChildFragment(fragment);
            }
        }
        {
            // Every visit (the first too) shows the chosen tab and hides every other one in one
            // transaction, so the tabs never stack in R.id.content. commitNow
            // runs it synchronously, and allowing state loss lets it run after state is saved,
            // though such a change is not restored.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for(Map.Entry<String,Fragment> entry : fragments.entrySet()){
                if(key.equals(entry.getKey())){
                    ft.show(entry.getValue());
                }else{
                    ft.hide(entry.getValue());
                }
            }
            ft.commitNowAllowingStateLoss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    public void loadIfVisible() {
        // Setup runs only when all three hold: the fragment is visible, it is not yet loaded, and
        // its content view exists. Otherwise a later call here or loadContent does the setup.
        if (getUserVisibleHint() && !loaded && getContentView() != null) {
            setupContent(savedState);
        }
    }
}

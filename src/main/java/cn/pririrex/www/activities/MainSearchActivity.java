package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.pririrex.www.fragments.SearchFragment;
import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: a keyword box above SearchFragment (the history and the hot keywords). A search keeps
 * the keyword first in the history (at most HISTORY_KEYS.length, no repeats) and opens the circle
 * posts of that topic.
 */
public class MainSearchActivity extends BaseActivity implements View.OnClickListener {
    public static final String[] HISTORY_KEYS = {"search_history_0", "search_history_1", "search_history_2", "search_history_3", "search_history_4"};

    private EditText searchEdit;
    private SearchFragment searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_search);
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        findViewById(R.id.searchBtn).setOnClickListener(this);
        if (savedInstanceState == null) {
            searchFragment = new SearchFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.searchContent, searchFragment).commit();
        } else {
            searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.searchContent);
        }
    }

    @Override
    public void onClick(View v) {
        search(searchEdit.getText().toString().trim());
    }

    public void search(String keyword) {
        if (keyword.length() == 0) {
            return;
        }
        List<String> history = readHistory();
        history.remove(keyword);
        history.add(0, keyword);
        writeHistory(history);
        startActivity(new Intent(this, CircleTopicActivity.class).putExtra("topic", keyword));
    }

    public void removeHistory(String keyword) {
        List<String> history = readHistory();
        history.remove(keyword);
        writeHistory(history);
    }

    private List<String> readHistory() {
        List<String> history = new ArrayList<>();
        for (String key : HISTORY_KEYS) {
            if (PrefsUtils.getString(this, key) != null) {
                history.add(PrefsUtils.getString(this, key));
            }
        }
        return history;
    }

    private void writeHistory(List<String> history) {
        for (int i = 0; i < HISTORY_KEYS.length; i++) {
            if (i < history.size()) {
                PrefsUtils.putString(this, HISTORY_KEYS[i], history.get(i));
            } else {
                PrefsUtils.remove(this, HISTORY_KEYS[i]);
            }
        }
        searchFragment.refreshAdapter();
    }
}

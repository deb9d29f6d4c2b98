/*
 * Shows a list of recommended apps fetched from the server. initRecycler sets up a vertical
 * UltimateRecyclerView and requests the list at once. Each successful response is parsed with Gson
 * into AppInfo objects and set as a new AppRecommendAdapter. Once the empty view is inflated,
 * tapping it sends the same request again. Each row loads its image with Glide and fills its name
 * and overview through AQuery. Its download button opens the app's file URL with an ACTION_VIEW
 * intent.
 */
package cn.pririrex.www.activities;

import app.net.ApiClientManager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.AppInfo;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AppRecommendActivity extends BaseActivity {

    private UltimateRecyclerView recyclerView;
    /**
     * Starts as an empty list, and each successful load replaces it with the newly parsed list.
     */
    private List<AppInfo> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_original_article layout, which provides the RecyclerView and
        // empty-view ids used below.
        setContentView(R.layout.activity_original_article);
        setupToolbar("应用推荐", null, 0, true, R.id.root);
        initRecycler();
    }

    private void initRecycler() {
        apps = new ArrayList<>();
        recyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        loadApps(true);
        ((android.view.ViewStub) recyclerView.findViewById(R.id.emptyview)).setOnInflateListener((stub, emptyView) -> emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadApps(false);
            }
        }));
    }

    private void loadApps(boolean isLoading) {
        ApiClientManager.getInstance().getUserService().getRecommendApps().enqueue(new ResponseCallback<JsonArray>() {
            @Override
            protected void onSuccess(Response<JsonArray> response) {
                Gson gson = new Gson();
                // The body is turned back into a JSON string and parsed as List<AppInfo>; an array
                // of n objects gives n entries, and "[]" gives an empty list and a row count of 0.
                apps = gson.fromJson(response.body().toString(), new TypeToken<List<AppInfo>>() {
                }.getType());
                // A new adapter is created for each successful response instead of updating the
                // existing one.
                AppRecommendAdapter adapter = new AppRecommendAdapter(apps);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    class AppRecommendAdapter extends UltimateViewAdapter {
        /**
         * Within the adapter, this field hides the outer apps field, so binding uses the list
         * given to the constructor.
         */
        private List<AppInfo> apps;
        public AppRecommendAdapter(List<AppInfo> apps) {
            this.apps = apps;
        }

        @Override
        public int getAdapterItemCount() {
            // The row count is exactly the list size, because no rows are added here.
            return apps.size();
        }

        @Override
        public RecyclerView.ViewHolder getViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_recommend, parent, false);
            return getViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // A new AQuery is made on each bind and scoped to the row view, so id lookups search
            // only within that row.
            final com.androidquery.AQuery aq = new com.androidquery.AQuery(holder.itemView);
            // The placeholder drawable shows until the image at getImage's address has loaded.
            com.bumptech.glide.Glide.with(aq.getContext()).load(apps.get(position).getImage()).placeholder(R.drawable.app_recommend_placeholder)
                    .into(aq.id(R.id.app_recommend_image).getImageView());
            aq.id(R.id.app_recommend_name).text(apps.get(position).getName());
            aq.id(R.id.app_recommend_overview).text(apps.get(position).getOverview());
            ((com.androidquery.AQuery)aq.id(R.id.app_recommend_downlaod_button)).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final position captured at bind time chooses the entry. Its file string
                    // is parsed as a URI and given to ACTION_VIEW, so the system picks an app to
                    // open it, for example a browser for an http address.
                    Uri data = Uri.parse(apps.get(position).getFile());
                    Intent intent = new Intent(Intent.ACTION_VIEW, data);
                    startActivity(intent);
                }
            });
        }

        @Override
        public long generateHeaderId(int position) {
            // Headers are not used: every row reports header id 0, and no header holder is created
            // or bound.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return null;
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        /**
         * Caches no child views; onBindViewHolder finds them through AQuery on every bind.
         */
        public class ViewHolder  extends UltimateRecyclerviewViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}

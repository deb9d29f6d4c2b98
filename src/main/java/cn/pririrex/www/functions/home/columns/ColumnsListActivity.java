/*
 * Lists every column on a single page. One request fetches the columns, a placeholder entry is
 * added ahead of them on refresh, and no load-more call is built because hasNextPage always
 * returns false. It reuses the column-detail layout but pushes the list below a toolbar titled
 * with the app name.
 */
package cn.pririrex.www.functions.home.columns;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import cn.pririrex.www.entities.AdvertPlaceholder2;
import cn.pririrex.www.entities.home.AvatarIndicatorInfo;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshActivity;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;

import retrofit2.Call;
import retrofit2.Response;

public class ColumnsListActivity extends SwipeRefreshActivity {
	@Override
	public BaseMultiItemQuickAdapter createAdapter() {
		return newColumnsListAdapter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title is set once from the app-name string and, unlike on the detail screen, never
		// changes.
		setupToolbar(getString(R.string.newAppName), null, 0, true, R.id.root);
		// The list starts below the opaque toolbar; the detail screens sharing the layout draw theirs over it.
		((FrameLayout.LayoutParams) refreshLayout.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.toolbarHeight);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_columns_detail;
	}

	public ColumnsListActivityAdapter newColumnsListAdapter() {
		return new ColumnsListActivityAdapter(new ArrayList<MultiItemEntity>());
	}

	@Override
	public Call<ArrayList<AvatarIndicatorInfo>> createRefreshCall() {
		return ApiClientManager.getInstance().getCmsService().getColumns();
	}

	@Override
	public Call<ArrayList<AvatarIndicatorInfo>> createLoadMoreCall() {
		// Returns null; this pairs with hasNextPage, which always returns false for this screen.
		return null;
	}

	@Override
	public void onDataLoaded(Response data, boolean refresh) {
		// When isRefresh is set, an AdvertPlaceholder2 is added before the column list so it sits
		// above the first column.
		if (isRefresh) {
			((ColumnsListActivityAdapter) adapter).addData(new AdvertPlaceholder2());
		}
		((ColumnsListActivityAdapter) adapter).addData((Collection) data.body());
	}

	@Override
	public boolean hasNextPage(Response response) {
		return false;
	}

	@Override
	public RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(getApplicationContext());
	}
}

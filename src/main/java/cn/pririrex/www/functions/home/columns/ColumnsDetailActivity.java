/*
 * Shows one column's articles under a toolbar that starts transparent, fades to opaque as the list
 * scrolls, and reveals the title only once fully opaque. The column id arrives as EXTRA_ID and
 * drives both the first-page request and the load-more request. Load-more uses the id of the last
 * article already in the adapter as its cursor. A refresh resets the fade state and the scroll
 * position before new items are added, and paging continues while the server reports a positive
 * residue.
 */
package cn.pririrex.www.functions.home.columns;

import app.net.ApiClientManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.entities.home.ColumnSection;
import cn.pririrex.www.functions.base_abstract_utils.SwipeRefreshActivity;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ColumnsDetailActivity extends SwipeRefreshActivity {
	/**
	 * The intent extra key under which callers pass the column id. ColumnsListActivityAdapter and
	 * MainColumnsFragment use it too.
	 */
	public static final String EXTRA_ID = "id";
	private String columnId = "";
	/**
	 * The running total of vertical scroll deltas since the last refresh. It is copied into the
	 * toolbar alpha while it stays at 255 or less.
	 */
	private int scrollOffset = 0;
	private int toolbarAlpha = 0;
	private View toolbarView;

	@Override
	public BaseMultiItemQuickAdapter createAdapter() {
		return newColumnsDetailAdapter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_columns_detail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The id is read once here, and every later request uses this value.
		columnId = getIntent().getExtras().getString(EXTRA_ID);
		setupToolbar("", null, 0, true, R.id.root);
		toolbarView = findViewById(R.id.toolbarRoot);
		toolbarView.setBackgroundResource(getToolbarBackground());
		// The toolbar background starts fully transparent so the header content shows through.
		toolbarView.getBackground().setAlpha(0);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// fade the toolbar in with the scroll distance and show the title once it is opaque
				scrollOffset += dy;
				// Trace: an offset of 100 gives alpha 100, and an offset of 300 clamps alpha to
				// 255. Scrolling back to 200 drops alpha to 200 because the first branch matches
				// again.
				if (toolbarAlpha <= 255 && scrollOffset <= 255) {
					toolbarAlpha = scrollOffset;
				} else if (toolbarAlpha < 255 && scrollOffset > 255) {
					toolbarAlpha = 255;
				} else if (toolbarAlpha > 255 && scrollOffset < 255) {
					toolbarAlpha = scrollOffset;
				}
				toolbarView.getBackground().setAlpha(toolbarAlpha);
				// The title shows only at exactly 255, so any partial fade keeps it hidden.
				if (toolbarAlpha == 255) {
					if (titleView.getVisibility() == View.GONE) {
						titleView.setVisibility(View.VISIBLE);
					}
				} else {
					if (titleView.getVisibility() == View.VISIBLE) {
						titleView.setVisibility(View.GONE);
					}
				}

			}
		});
	}

	private int getToolbarBackground() {
		return R.color.circlLotteryBg;
	}

	public ColumnsDetailActivityAdapter newColumnsDetailAdapter() {
		return new ColumnsDetailActivityAdapter(new ArrayList<MultiItemEntity>(), getApplicationContext());
	}

	@Override
	public Call<ColumnSection> createRefreshCall() {
		return ApiClientManager.getInstance().getCmsService().getColumnDetail(columnId);
	}

	@Override
	public Call<ColumnSection> createLoadMoreCall() {
		return ApiClientManager.getInstance().getCmsService().getColumnDetailMore(columnId, ((ColumnsDetailActivityAdapter) adapter).getLastArticleId());
	}

	@Override
	public void onDataLoaded(Response data, boolean refresh) {
		if (refresh) {
			// Resetting the offset and alpha together with the jump to the top keeps the fade in
			// step with the new list.
			scrollOffset = 0;
			toolbarAlpha = 0;
			recyclerView.scrollToPosition(0);
			toolbarView.getBackground().setAlpha(0);
			((ColumnsDetailActivityAdapter) adapter).addData(((ColumnSection) data.body()).getItemList());
			// The toolbar title comes from the refreshed column's name and is set only on refresh.
			titleView.setText(((ColumnSection) data.body()).getColumn().getName());
		} else {
			((ColumnsDetailActivityAdapter) adapter).addData(((ColumnSection) data.body()).getNextList());
		}
	}

	@Override
	public boolean hasNextPage(Response response) {
		// A null response counts as having no next page; otherwise paging continues while the
		// residue is above zero.
		return response != null && ((ColumnSection) response.body()).getResidue() > 0;

	}

	@Override
	public RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(getApplicationContext());
	}
}

/*
 * Paged list of circle posts for one lottery type, filled through MyUltimateRecyclerView's paging
 * callbacks. The lottery type comes from the launching intent, sets the title and analytics event,
 * and goes into every request. The first page builds the adapter; later pages ask that adapter for
 * its last post id as the cursor and append to it. Paging stops when the server's residue count
 * reaches zero.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.View;

import app.net.ApiClientManager;
import cn.pririrex.www.actions.CirclePostActions;
import cn.pririrex.www.entities.CirclePostListResult;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;
import cn.pririrex.www.views.MyUltimateRecyclerView;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 圈子彩票帖子汇总
 */
public class CircleLotteryCollectionsActivity extends BaseActivity implements View.OnClickListener, MyUltimateRecyclerView.PagedDataListener<CirclePostListResult> {

  /**
   * Intent extra key whose value must be one of "ssq", "dlt", "pl3" or "fc3d" to get a title.
   */
  public static final String LOTTERY_TYPE_KEY = "lottery_type";

  private MyUltimateRecyclerView recyclerView;
  private String lotteryType;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ultimate_recycler_view_base);
    Bundle extras = getIntent().getExtras();
    // The intent must carry extras and this key; a switch on a null String throws
    // NullPointerException in setTitleForType.
    lotteryType = extras.getString(LOTTERY_TYPE_KEY);
    setTitleForType(lotteryType);
    recyclerView = (MyUltimateRecyclerView) findViewById(R.id.RecyclerView);
    // The listener is registered before setupRefresh and loadFirstPage so that the first load goes
    // through requestFirstPage.
    recyclerView.setPagedDataListener(this);
    recyclerView.setDividerSize(20);
    recyclerView.setupRefresh();
    recyclerView.loadFirstPage();
  }

  @Override
  public Call<CirclePostListResult> requestFirstPage() {
    return ApiClientManager.getInstance().getCommunityService().getLotteryCollection(lotteryType);
  }

  @Override
  public Call<CirclePostListResult> requestNextPage(int lastPage, int pageSize) {
    // Paging is cursor-based: the id of the last loaded post is sent, so lastPage and pageSize are
    // not used. The adapter must already exist, which holds only after a first page has been
    // bound.
    String lastId = ((MyCirclePlanRecyclerViewAdapter) recyclerView.getAdapter()).getLastId();
    return ApiClientManager.getInstance().getCommunityService().getLotteryCollectionNext(lotteryType, lastId);
  }

  @Override
  public void bindResponse(Response<CirclePostListResult> response, boolean first) {
    if (first) {
      // A first-page response replaces the adapter, so a refresh drops the old list.
      recyclerView.setAdapter(new MyCirclePlanRecyclerViewAdapter(response.body().getList()));
    } else {
      ((MyCirclePlanRecyclerViewAdapter) recyclerView.getAdapter()).addItems(response.body().getList());
    }
  }

  @Override
  public boolean hasMorePages(Response<CirclePostListResult> response) {
    // Residue is the server's count of posts left; a null response or body counts as no more
    // pages.
    return response != null && response.body() != null && response.body().getResidue() > 0;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.HeadPortrait:
        new CirclePostActions().openUserSheet(v);
        break;
      case R.id.likeRoot:
      case R.id.unlikeRoot:
        new CirclePostActions().likePost(v);
        break;
      case R.id.circle_post_layout:
        new CirclePostActions().openPostDetail(v, false);
        break;
      case R.id.imageView9:
        new CirclePostActions().openImageBrowser(v);
        break;
    }
  }

  private void setTitleForType(String type) {
    String title = "";
    // Each known type sets its title and logs an analytics event; any other value leaves the title
    // empty and logs nothing.
    switch (type) {
      case "ssq":
        title = "双色球汇总";
        MobclickAgent.onEvent(this,"Comu_Collection_SSQ");
        break;
      case "dlt":
        title = "大乐透汇总";
        MobclickAgent.onEvent(this,"Comu_Collection_DLT");
        break;
      case "pl3":
        title = "排列三汇总";
        MobclickAgent.onEvent(this,"Comu_Collection_PL3");
        break;
      case "fc3d":
        title = "福彩3D汇总";
        MobclickAgent.onEvent(this,"Comu_Collection_3D");
        break;
    }
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(title);
    }
  }

}

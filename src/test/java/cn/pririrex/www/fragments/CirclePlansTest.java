/*
 * Exercises the circle's plan screens against the server from StandIn.start(). setUp() seeds a
 * broadcast on the circle home and 23 digit plans, with no user signed in. host() puts a fragment
 * in an activity and returns that activity, and waitFor() waits on a condition while requests
 * finish. The tests check the recommendation rows, the plan list that loadMore() appends after
 * them, and that a guest is sent to LoginActivity. They also check where
 * MyCirclePlanRecyclerViewAdapter inserts an advert, the rank header's hit text, and what each
 * summary grid cell opens.
 */
package cn.pririrex.www.fragments;

import static cn.pririrex.www.functions.circle.CircleTestSupport.host;
import static cn.pririrex.www.functions.circle.CircleTestSupport.outOfReview;
import static cn.pririrex.www.functions.circle.CircleTestSupport.records;
import static cn.pririrex.www.functions.circle.CircleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import cn.pririrex.www.activities.CircleLotteryCollectionsActivity;
import cn.pririrex.www.activities.CircleMatchSummaryActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.eventbus.UserManager;

import com.app.vipc.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/**
 * The experts' plans under the circle's broadcast, then the plan list; a guest sent to login
 * further down; the advert row's place; the summary grid and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CirclePlansTest {
    private StandInServer server;

    /**
     * Builds one plan post of type 2 in category digit by user u2, with content "方案" plus the id;
     * a null lottery leaves the lottery key out.
     */
    private static String plan(String id, boolean recommend, String lottery) {
        return "{\"_id\":\"" + id + "\",\"type\":2,\"category\":\"digit\",\"uid\":\"u2\",\"nickname\":\"专家\",\"content\":\"方案" + id
                + "\",\"recommend\":" + recommend + (lottery == null ? "" : ",\"lottery\":\"" + lottery + "\"") + ",\"userTitle\":{}}";
    }

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        records(server);
        outOfReview();
        // Signed out, so the list later sends the user to login.
        UserManager.getInstance().logout();
        // The broadcast on the first circleHome record becomes the list's header row.
        server.records("circleHome").get(0).add("broadcast", new com.google.gson.JsonParser().parse("{\"value\":\"周末双色球加奖\"}"));
        StringBuilder plans = new StringBuilder("[");
        // Plans d1 to d23: the first three are recommended, and even numbers are ssq while odd
        // ones are dlt, so 11 are ssq.
        for (int i = 1; i <= 23; i++) {
            plans.append(i > 1 ? "," : "").append(plan("d" + i, i <= 3, i % 2 == 0 ? "ssq" : "dlt"));
        }
        server.put("posts", plans.append("]").toString());
    }

    @Test
    public void recommendationsThenPlansAndLoginForGuests() throws Exception {
        CircleNewPlanFragment fragment = CircleNewPlanFragment.newInstance();
        FragmentActivity activity = host(fragment);
        RecyclerView list = fragment.getRecyclerView();
        waitFor(() -> list.getAdapter() != null);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The 5 rows are the broadcast header, d1 to d3, and the plan title at index 4.
        assertEquals("broadcast, 3 picks, the plan title", 5, adapter.getItemCount());
        assertEquals(CircleProRecommendRecyclerViewAdapter.TYPE_HEADER, adapter.getItemViewType(0));
        assertEquals(CircleProRecommendRecyclerViewAdapter.TYPE_PLAN_TITLE, adapter.getItemViewType(4));
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("a plan without lottery numbers still gets its row", list.findViewHolderForAdapterPosition(1));

        fragment.loadMore(true);
        waitFor(() -> adapter.getItemCount() > 5);
        // 20 plan rows follow the first 5, giving 25.
        assertEquals("the plan list follows its title", 25, adapter.getItemCount());
        // Scrolling this far down as a guest starts LoginActivity.
        list.scrollToPosition(14);
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void advertGoesFourthOrLast() {
        // The advert has a content object, which is what lets setAdvert() add a row.
        AdvertInfo advert = new Gson().fromJson("{\"content\":{\"image\":\"\"}}", AdvertInfo.class);
        List<CircleBasePostItemInfo> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ten.add(new Gson().fromJson(plan("a" + i, false, null), CircleBasePostItemInfo.class));
        }
        MyCirclePlanRecyclerViewAdapter adapter = new MyCirclePlanRecyclerViewAdapter(ten);
        adapter.setAdvert(advert);
        // setAdvert() inserts into the list passed to the constructor: with ten plans it lands at
        // index 3, the fourth row, with id "advert".
        assertEquals("advert", ten.get(3).get_id());
        assertEquals(MyCirclePlanRecyclerViewAdapter.TYPE_ADVERT, adapter.getItemViewType(3));

        List<CircleBasePostItemInfo> two = new ArrayList<>(ten.subList(0, 2));
        new MyCirclePlanRecyclerViewAdapter(two).setAdvert(advert);
        // With only two plans the advert goes last, at index 2.
        assertEquals("advert", two.get(2).get_id());
        new MyCirclePlanRecyclerViewAdapter(two).setAdvert(new AdvertInfo());
        // An AdvertInfo with no content adds nothing, so the list keeps its three entries.
        assertEquals("no content, no row", 3, two.size());
    }

    @Test
    public void aUsersPlanSheetCountsHitsAsCountZhongBonus() throws Exception {
        // The rank record for u2 has count 5 and bonusCount 3, shown as "5中3".
        server.put("ranks", "[{\"uid\":\"u2\",\"sport\":{\"weekRanking\":1,\"monthRanking\":2,\"count\":5,\"bonusCount\":3,\"rate\":0.6,\"combo\":2}}]");
        CircleSheetPlanFragment sheet = CircleSheetPlanFragment.newInstance("u2", false);
        host(sheet);
        RecyclerView list = sheet.getRecyclerView();
        waitFor(() -> list.getAdapter() != null);
        // The rank header is row 1 of the sheet.
        assertEquals(CircleSheetPlanRecyclerViewAdapter.TYPE_RANK_HEADER, list.getAdapter().getItemViewType(1));
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectTexts(list.findViewHolderForAdapterPosition(1).itemView, texts);
        assertTrue(texts.toString(), texts.contains("5中3"));
    }

    /**
     * Gathers the text of every TextView under view, depth first in child order.
     */
    private static void collectTexts(android.view.View view, List<String> texts) {
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void summaryGridOpensMatchesAndCollections() throws Exception {
        CircleSummaryFragment summary = new CircleSummaryFragment();
        FragmentActivity activity = host(summary);
        GridView grid = (GridView) summary.getView().findViewById(R.id.gridView);
        assertEquals(6, grid.getAdapter().getCount());
        // The arguments are view, position and id; cell 1 opens the match summary with type 1.
        grid.performItemClick(null, 1, 1);
        Intent matches = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleMatchSummaryActivity.class.getName(), matches.getComponent().getClassName());
        assertEquals(1, matches.getIntExtra("type", 0));
        // Cell 2 opens the lottery collections screen.
        grid.performItemClick(null, 2, 2);
        Intent ssq = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleLotteryCollectionsActivity.class.getName(), ssq.getComponent().getClassName());

        // Built from the intent the grid started, so it gets the same extras.
        CircleLotteryCollectionsActivity collections = Robolectric.buildActivity(CircleLotteryCollectionsActivity.class, ssq).setup().get();
        RecyclerView plans = ((cn.pririrex.www.views.MyUltimateRecyclerView) collections.findViewById(R.id.RecyclerView)).mRecyclerView;
        waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0);
        // The 11 rows are the even-numbered plans, which setUp() made ssq.
        assertEquals("the ssq plans", 11, plans.getAdapter().getItemCount());
    }
}

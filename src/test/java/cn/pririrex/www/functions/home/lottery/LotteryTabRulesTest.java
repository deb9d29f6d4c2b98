/*
 * Checks the rules the lottery tab's match pages depend on, calling the model, the row binder and
 * the tab directly rather than going through MainActivity. Match lists are built from JSON with
 * the same match() helper the other tests use and are passed through MatchHomeModel.getItemList,
 * with and without a league filter. Row binding is checked on freshly inflated forecast rows. The
 * last test shows the tab's starting page follows the value stored under
 * MainLotteryFragment.LAST_OPEN_KEY, and that choosing a page rewrites that value.
 */
package cn.pririrex.www.functions.home.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pririrex.www.entities.DividerItem;
import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.entities.home.MatchHomeModel;
import cn.pririrex.www.entities.matchlive.BasketballRecommendInfo;
import cn.pririrex.www.entities.matchlive.MatchLiveInfo;
import cn.pririrex.www.entities.matchlive.SoccerRecommendInfo;
import cn.pririrex.www.functions.home.MatchRecommendHelper;
import cn.pririrex.www.greendao.cache.SystemConfigCache;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/**
 * The rules the lottery tab's match pages rest on: which matches a page keeps and in what order,
 * the league filter, the percent bars, and the page the tab opens with.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryTabRulesTest {

    /**
     * Wraps the match objects in the {"schedule":[{"list":[...]}]} shape MatchHomeModel parses;
     * the TypeToken carries the element type, so Gson builds SoccerRecommendInfo or
     * BasketballRecommendInfo objects rather than generic maps.
     */
    private static <T extends MatchLiveInfo> MatchHomeModel<T> model(String matches, TypeToken<MatchHomeModel<T>> type) {
        return new Gson().fromJson("{\"schedule\": [{\"list\": [" + matches + "]}]}", type.getType());
    }

    /**
     * Keeps only the match rows' ids, in list order, so header and divider rows don't affect the
     * comparisons.
     */
    private static List<String> ids(List<MultiItemEntity> rows) {
        List<String> ids = new ArrayList<>();
        for (MultiItemEntity row : rows) {
            if (row instanceof MatchLiveInfo) {
                ids.add(((MatchLiveInfo) row).getMatchId());
            }
        }
        return ids;
    }

    @Test
    public void onSaleFirstThenEndedAndTheLeagueFilter() {
        // States used here: 0 counts as on sale, -11 and -14 as ended, and 2 is expected to drop
        // out of the football page.
        MatchHomeModel<SoccerRecommendInfo> football = model(
                MainLotteryFragmentTest.match("e1", "", "英超", -11, "a", "b", 0, 0) + ","
                        + MainLotteryFragmentTest.match("s1", "", "英超", 0, "a", "b", 0, 0) + ","
                        + MainLotteryFragmentTest.match("p1", "", "西甲", 2, "a", "b", 0, 0) + ","
                        + MainLotteryFragmentTest.match("e2", "", "德甲", -14, "a", "b", 0, 0) + ","
                        + MainLotteryFragmentTest.match("s2", "", "西甲", 0, "a", "b", 0, 0),
                new TypeToken<MatchHomeModel<SoccerRecommendInfo>>() {});
        // Expected order: on-sale matches s1, s2 in their input order, then ended matches e1, e2;
        // p1 (state 2) is gone.
        assertEquals(List.of("s1", "s2", "e1", "e2"), ids(football.getItemList("football", null, null)));

        // a league unticked, or missing from the filter, is hidden
        HashMap<String, MatchFilterEntity> filter = new HashMap<>();
        // The two-argument constructor leaves 英超 ticked, while the four-argument one with false
        // leaves 西甲 unticked; 德甲 has no entry at all. Only the 英超 matches s1 and e1 remain.
        filter.put("英超", new MatchFilterEntity("英超", "英超"));
        filter.put("西甲", new MatchFilterEntity("西甲", "西甲", null, false));
        assertEquals(List.of("s1", "e1"), ids(football.getItemList("football", filter, null)));

        // basketball ends with other states; an empty schedule leaves the no-data row
        MatchHomeModel<BasketballRecommendInfo> basketball = model(
                MainLotteryFragmentTest.match("b1", "", "NBA", -5, "a", "b", 0, 0) + ","
                        + MainLotteryFragmentTest.match("b2", "", "NBA", -11, "a", "b", 0, 0) + ","
                        + MainLotteryFragmentTest.match("b3", "", "NBA", 0, "a", "b", 0, 0),
                new TypeToken<MatchHomeModel<BasketballRecommendInfo>>() {});
        // In basketball, b3 (state 0) comes first and b1 (state -5) follows; b2 (state -11) is
        // expected to drop out.
        assertEquals(List.of("b3", "b1"), ids(basketball.getItemList("basketball", null, null)));
        filter.clear();
        filter.put("CBA", new MatchFilterEntity("CBA", "CBA"));
        // A filter naming only CBA hides every NBA match, and the list is expected to end with a
        // DividerItem row of item type 13.
        List<MultiItemEntity> none = basketball.getItemList("basketball", filter, null);
        assertEquals(13, none.get(none.size() - 1).getItemType());
        assertTrue(none.get(none.size() - 1) instanceof DividerItem);
    }

    /**
     * Inflates the forecast row against a throwaway FrameLayout with attachToRoot false, so the
     * row gets that parent's layout params but stays unattached.
     */
    private static View row() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_live_recommend_forecast,
                new FrameLayout(RuntimeEnvironment.getApplication()), false);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void percentBars() {
        View soccer = row();
        // 30% home against 10% guest gives a bar of 30 / (30 + 10) = 75, and both percent labels
        // are shown.
        MatchRecommendHelper.bindSoccer(new BaseViewHolder(soccer), new Gson().fromJson(
                MainLotteryFragmentTest.match("s", "", "英超", 0, "主", "客", 30, 10), SoccerRecommendInfo.class));
        assertEquals("30%", text(soccer, R.id.hc_percent));
        assertEquals("10%", text(soccer, R.id.vc_percent));
        assertEquals(75, ((ProgressBar) soccer.findViewById(R.id.progressBar)).getProgress());
        assertEquals(View.VISIBLE, soccer.findViewById(R.id.percentPnl).getVisibility());

        // basketball puts the guest on the left; the bar's left (blue) fill is the guest share
        View basketball = row();
        // With basketball the guest 客 takes the left slot. Its 2% against the home's 1% gives 2 /
        // 3, which integer arithmetic makes 66.
        MatchRecommendHelper.bindBasketball(new BaseViewHolder(basketball), new Gson().fromJson(
                MainLotteryFragmentTest.match("b", "", "NBA", 0, "主", "客", 1, 2), BasketballRecommendInfo.class));
        assertEquals("客", text(basketball, R.id.hc_name));
        assertEquals("2%", text(basketball, R.id.hc_percent));
        assertEquals(66, ((ProgressBar) basketball.findViewById(R.id.progressBar)).getProgress());

        // no votes: an even bar, hidden
        View empty = row();
        // 0 against 0 can't give a share, so the bar is expected to sit at 50 and the percent
        // panel to be GONE.
        MatchRecommendHelper.bindSoccer(new BaseViewHolder(empty), new Gson().fromJson(
                MainLotteryFragmentTest.match("e", "", "英超", 0, "主", "客", 0, 0), SoccerRecommendInfo.class));
        assertEquals(50, ((ProgressBar) empty.findViewById(R.id.progressBar)).getProgress());
        assertEquals(View.GONE, empty.findViewById(R.id.percentPnl).getVisibility());
    }

    @Test
    public void theTabOpensOnThePageLastOpened() throws IOException {
        // Only the server's start matters here; no data is seeded, since the tab's opening page
        // comes from the stored config alone.
        StandIn.start();
        MainLotteryFragmentTest.outOfReview();
        // With no value stored yet, the tab opens on page 0.
        assertEquals(0, openedPage());
        SystemConfigCache.saveConfig(MainLotteryFragment.LAST_OPEN_KEY, "jc_jl");
        assertEquals(1, openedPage());
        // A value that names no page falls back to page 0, the same as having no value.
        SystemConfigCache.saveConfig(MainLotteryFragment.LAST_OPEN_KEY, "other");
        assertEquals(0, openedPage());

        // choosing a page remembers it
        MainLotteryFragment tab = new MainLotteryFragment();
        // Hosting the fragment makes it read LAST_OPEN_KEY. Each setCurrentItem after that writes
        // the chosen page's key: "jc_jl" for 1 and "jc_jz" for 0.
        MainLotteryFragmentTest.host(tab);
        ((ViewPager) tab.getView().findViewById(R.id.ViewPager)).setCurrentItem(1);
        assertEquals("jc_jl", SystemConfigCache.getConfig(MainLotteryFragment.LAST_OPEN_KEY).getValue());
        ((ViewPager) tab.getView().findViewById(R.id.ViewPager)).setCurrentItem(0);
        assertEquals("jc_jz", SystemConfigCache.getConfig(MainLotteryFragment.LAST_OPEN_KEY).getValue());
    }

    /**
     * Builds and hosts a fresh tab each time, so the page it opens on reflects the config as it
     * stands at that call.
     */
    private static int openedPage() {
        MainLotteryFragment tab = new MainLotteryFragment();
        MainLotteryFragmentTest.host(tab);
        return ((ViewPager) tab.getView().findViewById(R.id.ViewPager)).getCurrentItem();
    }
}

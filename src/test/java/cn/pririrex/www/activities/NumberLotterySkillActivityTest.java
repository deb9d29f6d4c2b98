/*
 * Tests the number-lottery skill screen and the digit expert screen against JSON that the
 * StandInServer serves under "skills" and "parts". Each test starts the server, loads its data and
 * builds the activity through Robolectric. It then pumps the main looper until the adapter fills,
 * and gives the list a fixed size so that rows exist to inspect. The first test also clicks an
 * article slot and reads the Intent that the activity started.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;
import server.StandInServer;

/**
 * 彩票技巧: a row per game with its articles, an article opening its page; 数字彩专家: the digit
 * expert columns.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberLotterySkillActivityTest {

    /** The games list once it holds the given number of rows, laid out. */
    private static RecyclerView gameRows(NumberLotterySkillActivity skills, int count) throws InterruptedException {
        // The rows live in the UltimateRecyclerView's inner mRecyclerView, so lookups and layout
        // go through that field and not the wrapper.
        RecyclerView list = ((UltimateRecyclerView) skills.findViewById(R.id.RecyclerView)).mRecyclerView;
        // Polls up to 200 times, stopping once the adapter exists and holds at least count items.
        // Each round advances the looper 50 ms of virtual time and sleeps 10 ms of real time, so a
        // reply from another thread can be posted. If the count is never reached, the loop simply
        // ends and the caller's assertions fail.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < count); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without these two calls; 480 by 1600 is tall enough for the rows the tests
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void eachGameListsItsArticles() throws Exception {
        StandInServer server = StandIn.start();
        // Two games in single-quoted JSON: 双色球 with two articles and 大乐透 with one, so gameRows
        // waits for 2 rows.
        server.put("skills", "[{'game':{'_id':'ssq','name':'双色球'},'articles':[{'_id':'a1','title':'双色球选号三法'},{'_id':'a2','title':'蓝球怎么选'}]},"
                + "{'game':{'_id':'dlt','name':'大乐透'},'articles':[{'_id':'a3','title':'大乐透后区技巧'}]}]");
        NumberLotterySkillActivity skills = Robolectric.buildActivity(NumberLotterySkillActivity.class).setup().get();
        RecyclerView list = gameRows(skills, 2);
        View ssq = list.getChildAt(0);
        assertEquals("双色球", ((TextView) ssq.findViewById(R.id.contentText)).getText().toString());
        // 双色球 has two articles, so the second slot shows the second title and the third slot is
        // hidden.
        assertEquals("蓝球怎么选", ((TextView) ssq.findViewById(R.id.news_two).findViewById(R.id.contentText)).getText().toString());
        assertEquals(View.GONE, ssq.findViewById(R.id.news_three).getVisibility());

        // The first slot holds article a1; clicking it must start ArticleWebviewActivity with that
        // _id as "webview_params".
        ssq.findViewById(R.id.news_one).performClick();
        Intent article = shadowOf(skills).getNextStartedActivity();
        assertEquals(ArticleWebviewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a1", article.getStringExtra("webview_params"));
    }

    @Test
    public void aGameWithSixteenArticlesShowsTheFirstFifteen() throws Exception {
        StandInServer server = StandIn.start();
        StringBuilder articles = new StringBuilder();
        for (int i = 1; i <= 16; i++) {
            // Builds 16 articles a1 to a16 titled 技巧1 to 技巧16, adding a comma before every entry
            // but the first.
            articles.append(i > 1 ? "," : "").append("{'_id':'a" + i + "','title':'技巧" + i + "'}");
        }
        server.put("skills", "[{'game':{'_id':'ssq','name':'双色球'},'articles':[" + articles + "]}]");
        RecyclerView list = gameRows(Robolectric.buildActivity(NumberLotterySkillActivity.class).setup().get(), 1);
        // With 16 articles, the fifteenth slot holds 技巧15.
        assertEquals("技巧15", ((TextView) list.getChildAt(0).findViewById(R.id.news_fifteen).findViewById(R.id.contentText)).getText().toString());
    }

    @Test
    public void digitExpertsShowTheDigitColumns() throws Exception {
        StandInServer server = StandIn.start();
        // Of the two parts, only the one with kind 'digit' is expected to appear; the 'original'
        // part must be left out.
        server.put("parts", "[{'_id':'p1','kind':'original','part':'原创专栏','articles':[]},"
                + "{'_id':'p3','kind':'digit','part':'双色球专家','articles':[{'_id':'d1','title':'第24013期红球分析'}]}]");
        NumberLotteryExpertActivity experts = Robolectric.buildActivity(NumberLotteryExpertActivity.class).setup().get();
        assertEquals("数字彩专家", experts.getSupportActionBar().getTitle().toString());
        RecyclerView list = ((UltimateRecyclerView) experts.findViewById(R.id.RecyclerView)).mRecyclerView;
        // Unlike gameRows, this waits only for the adapter to be set, not for a row count.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Exactly one row means the 'original' part was filtered out and only the digit column
        // remains.
        assertEquals(1, list.getChildCount());
        assertEquals("双色球专家", ((TextView) list.getChildAt(0).findViewById(R.id.tvPart)).getText().toString());
    }
}

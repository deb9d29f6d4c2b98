/*
 * Walks the sports database screens under Robolectric with data seeded into the StandIn server in
 * setUp. The tests read screens as flat lists of visible texts: screen() lays a view tree out at a
 * fixed phone size and collects texts depth-first. click() taps a labelled view by climbing to its
 * nearest clickable ancestor. page() finds a fragment once its pager page exists, and next()
 * builds the activity the last click started. idle() advances the main looper in small steps while
 * background requests finish.
 */
package cn.pririrex.www.functions.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.vipc.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;
import server.StandInServer;

/**
 * The sports database as the live lobby's advert opens it: the leagues (basketball NBA only), a
 * basketball league's rank, day schedule and calendar, its player rankings by stat type and team
 * statistics, a player's page; a football league's rounds (current round first, arrows and the
 * round picker, rounds outside 1..N not asked for).
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseScreensTest {
    private StandInServer server;
    /**
     * Set from a background thread in leaguesThenBasketballLeague. It holds the calendar API's map
     * from a "yyyy-MM" month to its match-day string.
     */
    private java.util.Map<String, String> marks;
    /**
     * today and tomorrow are "yyyy-MM-dd" strings from the default calendar, the same form the
     * seeded match times use.
     */
    private String today;
    private String tomorrow;
    /** A day of this month other than today, with a match. */
    private String other;

    /**
     * Lets the JSON seeds be written with single quotes. Every apostrophe becomes a double quote,
     * so seeded text can never contain one.
     */
    private static String j(String s) {
        return s.replace('\'', '"');
    }

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        today = day.format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow = day.format(c.getTime());
        // Keeps the "yyyy-MM-" prefix and uses day 01, or day 02 when today is the 1st. For
        // example, a today ending in -17 gives other ending in -01, and a today ending in -01
        // gives -02. Either way it is in the same month and differs from today.
        other = today.substring(0, 8) + (today.endsWith("-01") ? "02" : "01");
        // CBA is seeded but the leagues screen is expected to leave it out; only NBA shows under
        // basketball.
        server.put("leagues", j("[{'sport':'basketball','leagueId':'1','leagueName':'NBA','season':'s1'},"
                + "{'sport':'basketball','leagueId':'5','leagueName':'CBA'},{'sport':'football','leagueId':'36','leagueName':'英超','season':'s2'}]"));
        server.put("statTypes", j("[{'sport':'basketball','value':'score','name':'得分'},{'sport':'basketball','value':'assist','name':'助攻'}]"));
        server.put("leaguePlayers", j("[{'leagueId':'1','playerId':'101','name':'库里','team':'勇士','score':'27.4','rebound':'4','assist':'5.9',"
                + "'season':{'name':'常规赛场均','starterCount':'26','matchCount':'28'},'history':[{'matchKind':'2','season':'25-26赛季','team':'勇士'}]},"
                + "{'leagueId':'1','playerId':'102','name':'詹姆斯','team':'湖人','score':'23.1','rebound':'8','assist':'8.2'}]"));
        // These counts drive the statistics tabs. Handicap rate is win / (win + gone + lose):
        // 15/20 = 75.0% and 10/20 = 50.0%. Over rate is da / (da + gone + xiao): 12/20 = 60.0% and
        // 5/20 = 25.0%. The rank page's 76.9% is 20/26, and 4.0 equals ((20 − 16) + (10 − 6)) / 2.
        server.put("leagueTeams", j("[{'leagueId':'1','name':'凯尔特人','conference':'east','win':20,'lose':6,'score':'110',"
                + "'letGoal':{'win':10,'gone':0,'lose':10},'bigSmall':{'da':5,'gone':0,'xiao':15}},"
                + "{'leagueId':'1','name':'尼克斯','conference':'east','win':16,'lose':10,'score':'115',"
                + "'letGoal':{'win':15,'gone':1,'lose':4},'bigSmall':{'da':12,'gone':0,'xiao':8}}]"));
        // matchState -1 marks a finished game with scores and 0 one not started. Basketball has a
        // finished game today and an open one on other. Football round 1 is finished and rounds 2
        // and 3 are open, which makes round 2 the current round.
        server.put("leagueMatches", j("[{'leagueId':'1','matchId':'1','league':'NBA','matchDesc':'常规赛','matchTimeDesc':'08:30','matchTime':'"
                + today + " 08:30','home':'湖人','guest':'勇士','homeScore':110,'guestScore':114,'matchState':-1},"
                + "{'leagueId':'1','matchId':'2','league':'NBA','matchDesc':'常规赛','matchTimeDesc':'09:00','matchTime':'" + other
                + " 09:00','home':'凯尔特人','guest':'尼克斯','matchState':0},"
                + "{'leagueId':'36','round':'1','matchId':'9','matchTime':'2026-08-01 20:00:00','home':'切尔西','guest':'曼城','homeScore':2,"
                + "'guestScore':1,'homeHalfScore':1,'guestHalfScore':0,'matchState':-1},"
                + "{'leagueId':'36','round':'2','matchId':'10','matchTime':'2026-08-08 20:00:00','home':'阿森纳','guest':'热刺','matchState':0},"
                + "{'leagueId':'36','round':'3','matchId':'11','matchTime':'2026-08-15 20:00:00','home':'热刺','guest':'曼联','matchState':0}]"));
    }

    /**
     * Polls up to 150 times. Each round advances the main looper clock 100 ms and sleeps 20 ms of
     * real time so network threads can post results. It returns quietly on timeout and leaves the
     * failure to the following assertion. idle(() -> false) always runs all 150 rounds, which lets
     * "nothing should happen" cases settle.
     */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Skips any view that is not VISIBLE together with its whole subtree, so GONE and INVISIBLE
     * texts never count. Only TextView instances, including their subclasses, contribute, in child
     * order.
     */
    private static List<String> texts(View v, List<String> into) {
        if (v.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (v instanceof TextView) {
            into.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    /** The texts of a view after a layout pass at phone size. */
    private static List<String> screen(View root) {
        // RecyclerViews create rows only during layout, so without this measure and layout at
        // 480×1600 a list would read as empty.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return texts(root, new ArrayList<>());
    }

    /**
     * Laying out the decor view first lets the ViewPager create the fragment for its current item
     * before the manager is searched. Throws AssertionError when no fragment of that type exists.
     */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        screen(activity.getWindow().getDecorView());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * Takes, and so consumes, the next intent started anywhere in the application. It checks the
     * target class, then builds and resumes that activity with the same intent so its extras
     * arrive.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the first view under root whose text is text (or its row). */
    private static boolean click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void leaguesThenBasketballLeague() throws Exception {
        DatabaseActivity database = Robolectric.buildActivity(DatabaseActivity.class).setup().get();
        View root = database.getWindow().getDecorView();
        // Waits for the last league name, 英超, so the whole list is on screen before the
        // assertions.
        idle(() -> screen(root).contains("英超"));
        assertTrue(screen(root).toString(), screen(root).containsAll(Arrays.asList("数据库", "篮球", "NBA", "足球", "英超")));
        assertTrue(!screen(root).contains("CBA"));

        assertTrue(click(root, "NBA"));
        BasketballLeagueDetailActivity league = next(BasketballLeagueDetailActivity.class);
        View leagueRoot = page(league, LeagueTeamRankFragment.class).getView();
        idle(() -> screen(leagueRoot).contains("1  凯尔特人"));
        // Team rank rows show position and name separated by two spaces, then the record and win
        // rate.
        assertTrue(screen(leagueRoot).toString(), screen(leagueRoot).containsAll(Arrays.asList("东部联盟", "1  凯尔特人", "20-6", "76.9%", "2  尼克斯", "4.0")));

        // the schedule, second page: today's games under today's date; the calendar opens from the toolbar, a date picked reloads
        ((ViewPager) league.findViewById(R.id.viewPager)).setCurrentItem(1);
        View schedule = page(league, LeagueScheduleFragment.class).getView();
        idle(() -> screen(schedule).contains("勇士"));
        // The date heading is built as month + "月" + day + "日 今天" from today's string.
        String label = today.substring(5, 7) + "月" + today.substring(8, 10) + "日 今天";
        // NBA: guest on the left
        assertTrue(screen(schedule).toString(), screen(schedule).containsAll(Arrays.asList(label, "常规赛 08:30", "勇士", "114 : 110", "湖人")));
        // The toolbar's right action is visible on the schedule page. Triggering it through the
        // menu starts MatchCalendarActivity with today's date and the league id.
        android.support.v7.widget.Toolbar toolbar = league.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_right1).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_right1, 0);
        MatchCalendarActivity calendar = next(MatchCalendarActivity.class);
        assertEquals(today, calendar.getIntent().getStringExtra("date"));
        assertEquals("1", calendar.getIntent().getStringExtra("leagueId"));
        // the month's match days are marked with their counts
        Thread call = new Thread(() -> {
            try {
                marks = app.net.ApiClientManager.getInstance().getSportService().getMatchCalendar("1", today.substring(0, 7), "").execute().body().getMatchCountMap();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        call.start();
        call.join();
        // Entries are "date,1场" joined by ";" in date order. compareTo works on "yyyy-MM-dd"
        // strings because their text order is their date order.
        String days = other.compareTo(today) < 0 ? other + ",1场;" + today + ",1场" : today + ",1场;" + other + ",1场";
        assertEquals(java.util.Collections.singletonMap(today.substring(0, 7), days), marks);
        // a day tapped in the calendar closes it and shows that day's games
        View pickerRoot = calendar.getWindow().getDecorView();
        screen(pickerRoot);
        View picker = calendar.findViewById(R.id.datePicker);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The cell index counts from the first grid cell. It is the month's first-day offset
        // (Sunday = 0) plus the day of month minus 1. For example, a month starting on Wednesday
        // gives offset 3, so day 01 is cell 3, column 3, row 0.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + Integer.parseInt(other.substring(8)) - 1;
        // x is the centre of the column. y treats the picker as eight equal bands with the day
        // rows starting after two, and aims at the middle of the row. A lone ACTION_UP is the tap.
        float x = picker.getWidth() / 7f * (cell % 7 + 0.5f);
        float y = picker.getHeight() / 8f * (cell / 7 + 2.5f);
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Picking a day finishes the calendar, and the schedule then shows the games of the picked
        // day.
        assertTrue(calendar.isFinishing());
        idle(() -> screen(schedule).contains("凯尔特人"));
        Calendar o = Calendar.getInstance();
        o.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(other));
        // Tomorrow is labelled "明天"; other days get "周" plus a weekday character. Index
        // DAY_OF_WEEK − 1 maps Sunday (1) to 日 and Saturday (7) to 六.
        String mark = other.equals(tomorrow) ? "明天" : "周" + "日一二三四五六".charAt(o.get(Calendar.DAY_OF_WEEK) - 1);
        assertTrue(screen(schedule).toString(), screen(schedule).containsAll(Arrays.asList(
                other.substring(5, 7) + "月" + other.substring(8, 10) + "日 " + mark, "VS", "尼克斯")));
    }

    @Test
    public void playerRankingsAndPlayer() throws Exception {
        // Page 2 of the league pager is the player list. The season extra is passed along here,
        // while teamStatistics omits it.
        Intent intent = new Intent().putExtra("leagueName", "NBA").putExtra("leagueId", "1").putExtra("season", "s1");
        BasketballLeagueDetailActivity league = Robolectric.buildActivity(BasketballLeagueDetailActivity.class, intent).setup().get();
        ((ViewPager) league.findViewById(R.id.viewPager)).setCurrentItem(2);
        View players = page(league, BasketballLeaguePlayerListFragment.class).getView();
        idle(() -> screen(players).contains("得分榜"));
        // highest first for the stat chosen: 得分 27.4 over 23.1; 助攻 8.2 over 5.9
        List<String> shown = screen(players);
        // Checks order by positions in the text list. The first player's row must follow the
        // heading and come before the second player's row.
        assertTrue(shown.toString(), shown.indexOf("库里") > shown.indexOf("得分榜") && shown.indexOf("库里") < shown.indexOf("詹姆斯"));
        // The summary line is built from the score, rebound and assist fields: "27.4分 4板 5.9助".
        assertTrue(shown.containsAll(Arrays.asList("27.4", "27.4分 4板 5.9助")));
        // Tapping a stat type reloads the ranking for it, here ordered by assists descending.
        assertTrue(click(players, "助攻"));
        idle(() -> screen(players).contains("助攻榜"));
        shown = screen(players);
        assertTrue(shown.toString(), shown.indexOf("詹姆斯") < shown.indexOf("库里") && shown.contains("8.2"));
        // a refresh reloads the types and keeps 助攻
        page(league, BasketballLeaguePlayerListFragment.class).onRefresh();
        idle(() -> false);
        assertTrue(screen(players).contains("助攻榜"));

        // The player page shows the season line's starterCount/matchCount as "26/28". The history
        // entry with matchKind 2 is shown as 季后赛.
        assertTrue(click(players, "库里"));
        PlayerDetailActivity player = next(PlayerDetailActivity.class);
        View root = player.getWindow().getDecorView();
        idle(() -> screen(root).contains("历史数据"));
        assertTrue(screen(root).toString(), screen(root).containsAll(Arrays.asList("库里", "常规赛场均", "26/28", "季后赛", "25-26赛季")));
    }

    @Test
    public void teamStatistics() throws Exception {
        Intent intent = new Intent().putExtra("leagueName", "NBA").putExtra("leagueId", "1");
        BasketballLeagueDetailActivity league = Robolectric.buildActivity(BasketballLeagueDetailActivity.class, intent).setup().get();
        ((ViewPager) league.findViewById(R.id.viewPager)).setCurrentItem(3);
        View statistics = page(league, LeagueStatisticsFragment.class).getView();
        // The first tab shows points against (失分), highest first, so the team with 115 ranks above
        // the one with 110.
        idle(() -> screen(statistics).contains("1  尼克斯"));
        List<String> shown = screen(statistics);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("失分", "1  尼克斯", "115", "2  凯尔特人")));
        statistics.findViewById(R.id.two).performClick();
        // Two waits: the heading can switch before the new rows arrive, so the second waits for a
        // value from the new data.
        idle(() -> screen(statistics).contains("赢盘率"));
        idle(() -> screen(statistics).contains("75.0%"));
        shown = screen(statistics);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("赢盘率", "1  尼克斯", "20", "75.0%", "2  凯尔特人", "50.0%")));
        assertTrue(!shown.contains("失分"));
        statistics.findViewById(R.id.three).performClick();
        idle(() -> screen(statistics).contains("大分率"));
        idle(() -> screen(statistics).contains("60.0%"));
        assertTrue(screen(statistics).toString(), screen(statistics).containsAll(Arrays.asList("1  尼克斯", "60.0%", "2  凯尔特人", "25.0%")));
    }

    @Test
    public void footballRounds() throws Exception {
        Intent intent = new Intent().putExtra("leagueName", "英超").putExtra("leagueId", "36").putExtra("season", "s2");
        FootballLeagueDetailActivity league = Robolectric.buildActivity(FootballLeagueDetailActivity.class, intent).setup().get();
        // The schedule is the football league's first page. It opens on the first round that still
        // has an unfinished match.
        View schedule = page(league, FootballLeagueScheduleFragment.class).getView();
        // the current round: the first with a match not over
        idle(() -> screen(schedule).contains("阿森纳"));
        assertTrue(screen(schedule).toString(), screen(schedule).containsAll(Arrays.asList("第2轮", "2026-08-08 20:00", "阿森纳", "VS", "热刺")));
        // The left arrow steps back one round. The finished round-1 match shows full time "2 : 1"
        // and half time "1:0".
        schedule.findViewById(R.id.left).performClick();
        idle(() -> screen(schedule).contains("切尔西"));
        assertTrue(screen(schedule).toString(), screen(schedule).containsAll(Arrays.asList("第1轮", "2 : 1", "1:0")));
        // round 0 is not asked for; the round stays 1
        schedule.findViewById(R.id.left).performClick();
        idle(() -> false);
        assertTrue(screen(schedule).contains("第1轮"));
        // the title opens the round picker: rounds 1..3; round 3 chosen
        schedule.findViewById(R.id.tv_header).performClick();
        idle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertTrue(screen(picker).toString(), screen(picker).containsAll(Arrays.asList("第1轮", "第2轮", "第3轮")));
        // Choosing a round loads its matches into the schedule and dismisses the picker.
        assertTrue(click(picker, "第3轮"));
        idle(() -> screen(schedule).contains("曼联"));
        assertTrue(screen(schedule).toString(), screen(schedule).contains("第3轮"));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}

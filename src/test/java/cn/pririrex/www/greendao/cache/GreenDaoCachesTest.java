/*
 * Tests three GreenDao caches against the application's DaoSession. ArticleCache marks articles as
 * read and drops those past a cutoff; rows are inserted straight through the DAO with backdated
 * dates so the cutoff can be tested. AdInfoCache looks up ad show records by key, and
 * SystemConfigCache keeps one value per key. Every test reads the caches back through their static
 * getters.
 */
package cn.pririrex.www.greendao.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cai88.common.DateUtils;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.greendao.Article;
import cn.pririrex.www.greendao.ArticleDao;
import cn.pririrex.www.greendao.MainAdInfo;
import cn.pririrex.www.greendao.MainAdInfoDao;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoCachesTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void articlesAreMarkedReadAndExpireAfterSevenDays() {
        // Null before saving shows an unknown title has no row; saveArticle then stores it as not
        // visible.
        assertNull(ArticleCache.getArticle("fresh"));
        ArticleCache.saveArticle("fresh");
        assertFalse(ArticleCache.getArticle("fresh").isVisible());

        ArticleDao dao = MyApplication.getInstance().getDaoSession().getArticleDao();
        Date now = new Date();
        // A null id lets the DAO assign the key; the fourth argument is set 8 days back, past the
        // cutoff.
        dao.insert(new Article(null, "week old", false, new Date(now.getTime() - 8 * DAY), now));
        dao.insert(new Article(null, "days old", false, new Date(now.getTime() - 6 * DAY), now));
        // The 8-day row goes while the 6-day and fresh rows stay, so the cutoff lies between 6 and
        // 8 days.
        ArticleCache.clearExpired();

        assertNull(ArticleCache.getArticle("week old"));
        assertNotNull(ArticleCache.getArticle("days old"));
        assertNotNull(ArticleCache.getArticle("fresh"));
    }

    @Test
    public void adRecordsHoldTheOnceAndOnceADayRule() {
        MainAdInfoDao dao = MyApplication.getInstance().getDaoSession().getMainAdInfoDao();
        String today = DateUtils.getCurrentDate();
        // A once-only record shown on an old day, so it is still returned and keeps isJustOnce
        // true.
        dao.insert(new MainAdInfo(null, "once", true, "2000-01-01"));
        dao.insert(new MainAdInfo(null, "daily", false, today));

        // Neither an unknown key nor an empty key returns a record.
        assertNull(AdInfoCache.getAdInfo("new"));
        assertNull(AdInfoCache.getAdInfo(""));
        assertTrue(AdInfoCache.getAdInfo("once").isJustOnce());
        MainAdInfo daily = AdInfoCache.getAdInfo("daily");
        assertFalse(daily.isJustOnce());
        // The daily record keeps the exact date string stored, so a check against today compares
        // equal strings.
        assertEquals(today, daily.getLastShowTime());
    }

    @Test
    public void systemConfigKeepsOneValueAKey() {
        SystemConfigCache.saveConfig("k", "v1");
        // The second save replaces the first; the count of 1 shows it updated the row instead of
        // adding another.
        SystemConfigCache.saveConfig("k", "v2");
        assertEquals("v2", SystemConfigCache.getConfig("k").getValue());
        assertEquals(1, MyApplication.getInstance().getDaoSession().getSystemConfigDao().count());
        // An empty key returns null even though a row exists.
        assertNull(SystemConfigCache.getConfig(""));
    }
}

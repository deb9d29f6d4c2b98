/*
 * Keeps one Article record per title in the app's greenDAO session. getArticle finds a record by
 * exact title, saveArticle upserts it as not visible, and clearExpired prunes records by creation
 * time. All three print and swallow any exception, so callers only ever see a null or an unchanged
 * table.
 */
package cn.pririrex.www.greendao.cache;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.greendao.Article;
import cn.pririrex.www.greendao.ArticleDao;
import cn.pririrex.www.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;

public class ArticleCache {
    public static Article getArticle(String title){
        Article cache = null;
        if(StringUtils.isEmpty(title))
            return cache;
        try {
            cache = MyApplication.getInstance().getDaoSession().getArticleDao()
                    .queryBuilder()
                    .where(ArticleDao.Properties.Title.eq(title))
                    .unique();
        }catch (Exception e){
            e.printStackTrace();
        }
        return cache;
    }
    public static void saveArticle(String title){
        try {
            if(StringUtils.isEmpty(title))
                return;
            // A record that is already hidden is left untouched, so its update time stays at the
            // moment it was first hidden.
            Article cache = ArticleCache.getArticle(title);
            if(cache != null && !cache.isVisible())
                return;
            // createTime is set only on the first insert, and clearExpired measures age from it.
            if(cache == null){
                cache = new Article();
                cache.setTitle(title);
                cache.setCreateTime(new Date());
            }
            cache.setVisible(false);
            cache.setUpdateTime(new Date());

            MyApplication.getInstance().getDaoSession().getArticleDao().insertOrReplace(cache);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    // removes records created more than seven days ago
    public static void clearExpired(){
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // The cutoff is seven calendar days back at the same time of day, so a run at noon
            // deletes rows created before noon seven days earlier.
            calendar.add(Calendar.DATE, -7);
            // The delete runs in SQL, and Article objects already loaded in the session are not
            // detached.
            MyApplication.getInstance().getDaoSession().getArticleDao().queryBuilder()
                    .where(ArticleDao.Properties.CreateTime.lt(calendar.getTime()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

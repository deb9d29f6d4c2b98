/*
 * Stores bookmarks keyed by a string, always under the fixed type "dati". Lookups filter on both
 * key and type, and saves upsert the matching row with a soft-delete flag instead of removing it.
 * Failures are printed and swallowed.
 */
package cn.pririrex.www.greendao.cache;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.greendao.BookMark;
import cn.pririrex.www.greendao.BookMarkDao;
import cn.pririrex.www.utils.StringUtils;

import java.util.Date;

public class BookMarkCache {
    public static BookMark getBookMark(String key){
        BookMark cache = null;
        if(StringUtils.isEmpty(key))
            return cache;
        try {
            cache = MyApplication.getInstance().getDaoSession().getBookMarkDao()
                    .queryBuilder()
                    .where(BookMarkDao.Properties.Key.eq(key)
                           ,BookMarkDao.Properties.Type.eq("dati"))
                    .unique();
        }catch (Exception e){
            e.printStackTrace();
        }
        return cache;
    }
    public static void saveBookMark(String key, boolean isDelete){
        try {
            if(StringUtils.isEmpty(key))
                return;
            BookMark cache = BookMarkCache.getBookMark(key);

            if(cache == null){
                cache = new BookMark();
                cache.setType("dati");
                cache.setKey(key);
                cache.setCreateTime(new Date());
            }
            // Deleting only sets deleteFlag to 1, and a later call with false sets the same row
            // back to 0.
            cache.setDeleteFlag(isDelete?1:0);
            cache.setUpdateTime(new Date());

            MyApplication.getInstance().getDaoSession().getBookMarkDao().insertOrReplace(cache);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

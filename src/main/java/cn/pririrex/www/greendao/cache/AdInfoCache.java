/*
 * Reads one MainAdInfo row by AdId from the app's greenDAO session, giving null for an empty id,
 * no match or any query error.
 */
package cn.pririrex.www.greendao.cache;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.greendao.MainAdInfo;
import cn.pririrex.www.greendao.MainAdInfoDao;
import cn.pririrex.www.utils.StringUtils;

public class AdInfoCache {
    public static MainAdInfo getAdInfo(String id){
        MainAdInfo cache = null;
        if(StringUtils.isEmpty(id))
            return cache;
        try {
            // unique() fails when several rows share the id, and that failure also ends as null.
            cache = MyApplication.getInstance().getDaoSession().getMainAdInfoDao()
                    .queryBuilder()
                    .where(MainAdInfoDao.Properties.AdId.eq(id))
                    .unique();
        }catch (Exception e){
            e.printStackTrace();
        }
        return cache;
    }
}

/*
 * Key/value settings table over the greenDAO session. getConfig returns the row for a key or null,
 * and saveConfig creates that row or overwrites its value. Both ignore empty keys.
 */
package cn.pririrex.www.greendao.cache;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.greendao.SystemConfig;
import cn.pririrex.www.greendao.SystemConfigDao;
import cn.pririrex.www.utils.StringUtils;

public class SystemConfigCache {
    public static SystemConfig getConfig(String key){
        SystemConfig cache = null;
        if(StringUtils.isEmpty(key))
            return cache;
        try {
            cache = MyApplication.getInstance().getDaoSession().getSystemConfigDao()
                    .queryBuilder()
                    .where(SystemConfigDao.Properties.Key.eq(key))
                    .unique();
        }catch (Exception e){
            e.printStackTrace();
        }
        return cache;
    }
    public static void saveConfig(String key, String value){
        if(StringUtils.isEmpty(key))
            return;
        // getConfig handles its own exceptions, so it can sit outside this try; a null result
        // means a new row is built.
        SystemConfig cache = getConfig(key);
        try {
            if(cache == null){
                cache = new SystemConfig();
                cache.setKey(key);
            }
            // The value is written as given, so a null value replaces any earlier one.
            cache.setValue(value);

            MyApplication.getInstance().getDaoSession().getSystemConfigDao().insertOrReplace(cache);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

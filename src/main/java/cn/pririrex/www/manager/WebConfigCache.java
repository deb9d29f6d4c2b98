/*
 * Keeps one process-wide WebConfig, lazily read from the preferences entry urlCache as Gson JSON
 * and written back there on save. The instance is created with double-checked locking on a
 * volatile field. getConfig itself is unsynchronized; while nothing has been stored it returns
 * null and retries the read on the next call.
 */
package cn.pririrex.www.manager;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.WebConfig;
import cn.pririrex.www.utils.PrefsUtils;

import com.google.gson.Gson;

public class WebConfigCache {

    public static final String CACHE_KEY = "urlCache";
    private static volatile WebConfigCache instance = null;
    private WebConfig config = null;

    public static WebConfigCache getInstance() {
        if(instance == null) {
            synchronized (WebConfigCache.class) {
                if(instance == null) {
                    instance = new WebConfigCache();
                }
            }
        }

        return instance;
    }

    public WebConfig getConfig() {
        if(config == null) {
            String json = PrefsUtils.getString(MyApplication.context, CACHE_KEY, "");
            if(json != null && json.length() > 0) {
                config = new Gson().fromJson(json, WebConfig.class);
            }
        }

        return config;
    }

    public void saveConfig(WebConfig config) {
        String json = new Gson().toJson(config);
        PrefsUtils.putString(MyApplication.context, CACHE_KEY, json);
        this.config = config;
    }
}

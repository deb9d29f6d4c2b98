/*
 * Click listener that either opens the content described by an AppEntity through AppActionHandler
 * or, when built with no entity but a URL, starts BrowserWebviewActivity with that URL under the
 * "webview_params" extra; clicks arriving within 700 ms of the last handled one are dropped.
 */
package cn.pririrex.www.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.AppEntity;
import cn.pririrex.www.handler.AppActionHandler;

/**
 * @description 统一处理点击事件的工具类
 */
public class AppEntityClickListener implements View.OnClickListener {
    private AppEntity entity;
    private AppActionHandler actionHandler;
    private Context context;
    //700 毫秒内连续点击无效
    private long lastClickTime;
    private String webViewUrl;

    public AppEntityClickListener(AppEntity entity, Context context){
        this.entity = entity;
        this.actionHandler = new AppActionHandler(context);
        this.context = context;
    }
    public AppEntityClickListener(AppEntity entity,String url, Context context){
        this.entity = entity;
        this.actionHandler = new AppActionHandler(context);
        this.webViewUrl = url;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            // lastClickTime starts at 0, so the first click always passes; it is refreshed only
            // after a click is fully handled, so a click that throws does not open the 700 ms
            // window.
            if (System.currentTimeMillis() - lastClickTime < 700L) {return;}
            if(entity != null && actionHandler != null){
                actionHandler.openLiveOrBrowser(entity.getType(), entity.getArguments().getItem0(), entity.getArguments().getItem1());
            }
            // This branch needs entity to be null, so when both an entity and a URL are given the
            // entity wins and the URL is ignored.
            if(entity == null && webViewUrl != null){
                context.startActivity(new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", webViewUrl));

            }
            onAfterClick(v);
            lastClickTime = System.currentTimeMillis();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onAfterClick(final View view) {
        // 每次有效点击处理完成后调用，子类可重写
    }
}

/*
 * Shows a ProgressDialog whose content is a custom inflated layout, and dismisses it. showProgress
 * returns null when anything in creation throws, and dismissProgress accepts that null and only
 * logs dismiss failures, so a caller can hand the result straight back.
 */
package cai88.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.app.vipc.R;

/**
 * 用于显示等待popup
 */
public class ProgressDialogUtil {
    /**
     * Cancelable by default.
     */
    public static ProgressDialog showProgress(Context mContext){
        return showProgress(mContext,true,"");
    }

    public static ProgressDialog showProgress(Context mContext, boolean isCancelable){
        return showProgress(mContext,isCancelable,"");
    }

    public static ProgressDialog showProgress(Context mContext,Boolean isCancelable, String str){
        ProgressDialog dialog = null;
        try{
            LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
            View _view = mLayoutInflater.inflate(R.layout.progress_dialog, null);
            dialog = new ProgressDialog(mContext, R.style.loading_dialog2);
            // show() comes before setContentView because ProgressDialog builds its own content on
            // first show, which would otherwise replace the custom view.
            dialog.show();
            dialog.setContentView(_view);

            dialog.setCancelable(isCancelable);
        }catch (Exception e){
            Log.e("iws", "ProgressDialog createProgress e:"+e);
            // Any exception during inflating or showing yields null instead of propagating to the
            // caller.
            dialog = null;
        }
        return dialog;

    }


    public static void dismissProgress(ProgressDialog _dialog) {
        if(_dialog!=null){
            try {
                _dialog.dismiss();
            } catch (Exception e) {
                Log.e("iws", "ProgressDialog dismissProgress e:"+e);
            }
        }
    }
}

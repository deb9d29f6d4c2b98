/*
 * Builds a bottom PopupWindow on the first show and reuses it afterwards. Each button click
 * dismisses it; every button except cancel then hands a SHARE_MEDIA to share, which sends the
 * title and link as text through ShareAction. setShareInfo must be called before a share button is
 * tapped, since share reads shareInfo.
 */
package cn.pririrex.www.views;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.pririrex.www.entities.ShareInfo;

import com.app.vipc.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The share sheet: shows WeChat, WeChat moments and QQ at the bottom of a screen and shares the
 * current ShareInfo (title and link) to the one picked.
 */
public class ShareDialog implements View.OnClickListener {

    private final Activity activity;
    private ShareInfo shareInfo;
    private PopupWindow popupWindow;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Shows the sheet over the view rootId of the activity.
     */
    public void show(int rootId) {
        if (popupWindow == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_share_dialog, null);
            view.findViewById(R.id.shareWeixin).setOnClickListener(this);
            view.findViewById(R.id.shareWeixinCircle).setOnClickListener(this);
            view.findViewById(R.id.shareQq).setOnClickListener(this);
            view.findViewById(R.id.shareCancel).setOnClickListener(this);
            // The last argument makes the popup focusable, so it takes focus while it is shown.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // rootId must name a view in the activity's current layout; it serves as the anchor window
        // for the bottom placement.
        popupWindow.showAtLocation((View) activity.findViewById(rootId),
 Gravity.BOTTOM, 0, 0);
    }

    public void share(SHARE_MEDIA media) {
        new ShareAction(activity)
                .setPlatform(media)
                .withText(shareInfo.getmTitle() + " " + shareInfo.getPutUrl())
                .share();
    }

    @Override
    public void onClick(View v) {
        // Because the popup is dismissed first, cancel needs no branch of its own: it only closes
        // the sheet.
        popupWindow.dismiss();
        int id = v.getId();
        if (id == R.id.shareWeixin) {
            share(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.shareWeixinCircle) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.shareQq) {
            share(SHARE_MEDIA.QQ);
        }
    }
}

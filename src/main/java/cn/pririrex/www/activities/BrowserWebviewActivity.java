/*
 * Web page screen that intercepts a callback address to report a gold balance change and close
 * itself. Page starts and URL overrides both check the callback prefix, and a flag makes sure the
 * GoldChangeEvent is posted at most once even if both paths see the same URL. URLs marked with
 * action001=browser are handed to openScheme instead of loading in place. Back navigation steps
 * through the web view's history before the activity closes, and a RefreshEvent re-syncs cookies
 * and reloads the page.
 */
package cn.pririrex.www.activities;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.entities.AppEntity;
import cn.pririrex.www.events.GoldChangeEvent;
import cn.pririrex.www.events.RefreshEvent;

import com.app.vipc.R;

public class BrowserWebviewActivity extends BaseWebviewActivity {

  /**
   * Set by the first callback URL seen; shared by onPageStarted and shouldOverrideUrl so the event
   * is not posted twice.
   */
  private boolean callbackHandled = false;

  @Override
  protected void initViews() {
    super.initViews();
    loadPage();
  }

  @Override
  protected void onPageStarted(WebView webView, String url, Bitmap bitmap) {
    // Title, about text and article id are reset at every page start, so share data from the
    // previous page does not carry over.
    clearParams();
    if (url.startsWith(ApiConstants.CALLBACK_URL)) {
      if (!callbackHandled) {
        callbackHandled = true;
        de.greenrobot.event.EventBus.getDefault().post(GoldChangeEvent.fromUrl(url));
      }
      // The activity closes on every callback URL, even when the event was already posted.
      this.finish();
    }
  }

  @Override
  protected int getContentType() {
    return 1;
  }

  /**
   * Delivered on the main thread by EventBus; cookies are synced before the reload so the reloaded
   * page sees the current session.
   */
  public void onEventMainThread(RefreshEvent event) {
    syncCookies();
    webView.reload();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        if (webView.canGoBack()) {
          webView.goBack();
          // The title is taken from the web view after going back, with an empty string when it
          // has none.
          setToolbarTitle(webView.getTitle() != null ? webView.getTitle() : "");
          return true;
        } else {
          finish();
          return true;
        }
      case R.id.action_right1:
        finish();
        return true;
      case R.id.action_right2:
        // When the page supplied no share info, a default is built from null arguments before the
        // share panel is shown.
        if (shareHelper.getShareInfo() == null) {
          shareHelper.setShareInfo(buildShareInfo((AppEntity.ArgumentsEntity) null));
        }
        shareHelper.show(R.id.rootWebViewAct);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_actions, menu);
    // An icon id of 0 clears the first item's icon; onBackAvailable later gives it the close icon.
    menu.getItem(0).setIcon(0);
    menu.getItem(1).setIcon(R.drawable.comment_action_bar_share_btn_white_bg);
    // Kept so onBackAvailable can change this item's icon.
    menuItem = menu.getItem(0);
    return true;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The hardware back key walks web history first; only with no history left does the default
    // handling run.
    if ((webView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
      webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onBackAvailable(WebView view) {
    super.onBackAvailable(view);
    if (menuItem != null) {
      menuItem.setIcon(R.drawable.close);
    }
  }

  @Override
  protected boolean shouldOverrideUrl(WebView webView, String url) {
    boolean state;
    // Returning true keeps the web view from loading the URL itself; callback and browser-scheme
    // URLs are consumed, all others load normally.
    if (url.startsWith(ApiConstants.CALLBACK_URL)) {
      if (!callbackHandled) {
        callbackHandled = true;
        de.greenrobot.event.EventBus.getDefault().post(GoldChangeEvent.fromUrl(url));
      }
      finish();
      state = true;
    } else if (url.contains("action001=browser")) {
      openScheme(url);
      state = true;
    } else {
      state = false;
    }
    return state;
  }

  private void clearParams() {
    title = "";
    about = "";
    articleId = "";
  }

}

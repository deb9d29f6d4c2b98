/*
 * Runs one load as an Android AsyncTask: startCallback on the UI thread first, backgroundTask on a
 * worker thread, then resultCallback on the UI thread with the loaded value.
 */
package cai88.common;

import android.os.AsyncTask;
import android.util.Log;

public class AsyncLoadTask<T> extends AsyncTask<Void, Void, T> {

	public String userTag;// 此次请求的用户标识字符串
	public BackgroundTask<T> startCallback;
	public ResultSupplier<T> backgroundTask;
	public ResultConsumer<T> resultCallback;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
			startCallback.call();
		} catch (Exception e) {
			Log.e("loadingError", e.toString());
		}
	}

	@Override
	protected T doInBackground(Void... params) {
		return load(params);
	}

	@Override
	protected void onPostExecute(T result) {
		// resultCallback is called in both branches; userTag only picks the log text.
		if (this.userTag != null && this.userTag.length() != 0) {
			this.resultCallback.accept(result);
			Log.e("iws", "onPostExecute -- tag和现在的用户标识一致，可以返回");
		} else {
			this.resultCallback.accept(result);
			Log.e("iws", "onPostExecute -- tag为空，说明这个请求是没有用户标示的，可以直接返回");
		}
	}

	/**
	 * Exceptions from backgroundTask are logged and swallowed, so resultCallback gets null for a
	 * failed load.
	 */
	protected T load(Void... params) {
		T obj = null;
		try {
			obj = this.backgroundTask.call();
		} catch (Exception e) {
			Log.e("loadingError", e.toString());
		}
		return obj;
	}
}

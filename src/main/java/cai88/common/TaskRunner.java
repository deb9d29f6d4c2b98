/*
 * Wires the start callback, the background supplier and the result consumer into a new
 * AsyncLoadTask and starts it. A new task is built on each call because an AsyncTask can run only
 * once.
 */
package cai88.common;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

@SuppressLint("NewApi")
public class TaskRunner {
    public static <T> void execute(BackgroundTask<T> startCallback, ResultSupplier<T> backgroundTask,
                                   ResultConsumer<T> resultCallback
                                   ){

        AsyncLoadTask<T> asyncTask = new AsyncLoadTask<>();
        asyncTask.startCallback = startCallback;
        asyncTask.backgroundTask = backgroundTask;
        asyncTask.resultCallback = resultCallback;
        // From Honeycomb on, THREAD_POOL_EXECUTOR lets tasks run in parallel instead of one at a
        // time on the default serial executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            asyncTask.execute((Void[]) null);
        }
    }

}

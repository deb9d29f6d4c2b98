/*
 * Writes messages under the OkHttp tag at error level, but only while the private enabled flag is
 * true, which it is not at start.
 */
package app.network;

import android.util.Log;

public class Logger {
	
	private static boolean enabled = false;
	
	public static void log(String message) {
		if (enabled) {
			Log.e("OkHttp", message);
		}
	}
}

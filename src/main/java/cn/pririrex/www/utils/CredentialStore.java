/*
 * Persists four login strings in the private "user" SharedPreferences file and reads them back;
 * saveCredentials writes with apply(), which commits to disk asynchronously, while loadCredentials
 * reads the in-memory values.
 */
package cn.pririrex.www.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CredentialStore {
    public static void saveCredentials(Context context, String phone, String psd, String psd2, String nutk) {
        final SharedPreferences.Editor prefs = context.getSharedPreferences("user",
                Context.MODE_PRIVATE).edit();
        prefs.putString("ph", phone);
        prefs.putString("psd", psd);
        prefs.putString("psd2", psd2);
        prefs.putString("pnutk", nutk);
        prefs.apply();
    }

    public static String[] loadCredentials(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("user",
                Context.MODE_PRIVATE);
        // Returns four entries in the order they were saved (phone, psd, psd2, nutk); a key never
        // written comes back as an empty string.
        return new String[]{prefs.getString("ph", ""), prefs.getString("psd", ""), prefs.getString("psd2", ""), prefs.getString("pnutk", "")};
    }
}

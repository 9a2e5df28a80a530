/*
 * Stores named values encrypted in a private SharedPreferences file, each under the name with a
 * fixed prefix. A read returns an empty string when nothing is stored or when decryption yields an
 * empty result. A write swallows any error, and clearing wipes the whole file. Every method is
 * synchronized on the class, so reads, writes and clears do not interleave.
 */
package unnamed;

import android.text.TextUtils;

import android.content.Context;
import android.content.SharedPreferences;

public final class OpenApiFileCache {

    private static final String PREF_NAME = "openapi_file_pri";
    private static final String PREFIX = "openApi";

    public static synchronized void initialize() {
    }

    public static synchronized String getOpenApiValue(Context ctx, String name) {
        String encrypted = SharedPrefsUtil.getString(ctx, PREF_NAME, PREFIX + name, "");
        if (TextUtils.isEmpty(encrypted)) {
            // An empty string is returned for a missing value and for an empty stored value alike.
            return "";
        }
        String decrypted = CryptoUtil.decrypt(CryptoUtil.getKey(), encrypted);
        if (TextUtils.isEmpty(decrypted)) {
            return "";
        }
        return decrypted;
    }

    public static synchronized void saveOpenApiValue(Context ctx, String name, String value) {
        try {
            SharedPreferences.Editor editor = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();

            if (editor != null) {
                editor.putString(PREFIX + name, CryptoUtil.encrypt(CryptoUtil.getKey(), value));
                // commit writes synchronously, so a read right after this call sees the new value.
                editor.commit();
            }
        } catch (Throwable ignored) {
        }
    }

    public static synchronized void clearOpenApiCache(Context ctx) {
        // Uses the same file name as PREF_NAME.
        SharedPreferences.Editor editor = ctx.getSharedPreferences("openapi_file_pri", Context.MODE_PRIVATE).edit();
        if (editor != null) {
            editor.clear();
            editor.commit();
        }
    }
}

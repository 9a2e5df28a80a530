package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * The MD5 of this app's signing certificate, as the server expects in signed requests; "" when the
 * package cannot be read.
 */
public final class SignatureHelper {

    private SignatureHelper() {
    }

    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            return CryptoUtils.md5(signatures[0].toCharsString());
        } catch (Exception e) {
            Logger2.error("SignatureHelper", "getSignature: " + e);
            return "";
        }
    }
}

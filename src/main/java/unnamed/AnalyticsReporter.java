/*
 * Turns registration and purchase results into analytics bundles and passes them to EventLogger; a
 * purchase also updates user properties through ReportAgent. Empty string arguments are left out
 * of the bundle rather than sent blank, while success flags always go as "yes" or "no" text. On a
 * successful purchase, the running currency total is read from ReportAgent and the new amount is
 * added before the properties are set.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

public class AnalyticsReporter {

    public static void trackRegister(String registerType, boolean success) {
        Bundle bundle = new Bundle();

        // An empty or missing register type drops the "method" key, so the event carries only the
        // success flag.
        if (!StringUtils2.isEmpty(registerType)) {
            bundle.putString("method", registerType);
        }

        bundle.putString("is_success", success ? "yes" : "no");
        EventLogger.logEvent("register", bundle);
    }

    public static void trackPurchase(String productCategory, String productName, String productId
            , int quantity, String paymentMethod, String priceType, boolean isSuccess
            , int amount) {
        Bundle bundle = new Bundle();

        if (!StringUtils2.isEmpty(productCategory)) {
            bundle.putString("content_type", productCategory);
        }

        if (!StringUtils2.isEmpty(productName)) {
            bundle.putString("content_name", productName);
        }

        if (!StringUtils2.isEmpty(productId)) {
            bundle.putString("content_id", productId);
        }

        bundle.putInt("content_num", quantity);

        if (!StringUtils2.isEmpty(paymentMethod)) {
            bundle.putString("payment_channel", paymentMethod);
        }

        if (!StringUtils2.isEmpty(priceType)) {
            bundle.putString("currency", priceType);
        }

        bundle.putString("is_success", isSuccess ? "yes" : "no");
        bundle.putInt("currency_amount", amount);
        EventLogger.logEvent("purchase", bundle);

        HashMap<String, Object> account = new HashMap<>();
        // is_paid is set to true on every call, failed purchases included; only the total depends
        // on success.
        account.put("is_paid", true);

        if (isSuccess) {
            // Example: an amount of 30 with a stored total of 100 sets total_currency_amount to
            // 130.
            account.put("total_currency_amount", new Integer(amount + ReportAgent.getTotalCurrencyAmount()));
        }

        ReportAgent.setUserProperties(account);
    }
}

/*
 * Saves cashier statistics JSON through StatisticsRecord, first retrying any JSON left in
 * preferences under "alipay_cashier_statistic_record". That pending value is cleared only when its
 * save returns non-null. Any other failure of the retry is swallowed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

public final class CashierStatisticsSaver implements Runnable {
	public final Context context;
	public final String statisticsJson;

	@Override
	public final void run() {
		StatisticsRecord record = new StatisticsRecord();
		try {
			String oldJson = PrefsStore.read(context, "alipay_cashier_statistic_record", null);
			if (!TextUtils.isEmpty(oldJson)) {
				if (record.save(context, oldJson) != null) {
					PrefsStore.clear(context, "alipay_cashier_statistic_record");
				}
			}
		} catch (Throwable e) {
		}

		try {
			if (!TextUtils.isEmpty(statisticsJson)) {
				record.save(context, statisticsJson);
			}
		} catch (IOException e) {
			// An IOException keeps the new JSON for the next run, overwriting any pending value
			// still stored under the same key.
			PrefsStore.write(context, "alipay_cashier_statistic_record", statisticsJson);
		} catch (Throwable e) {
		}

	}

	public CashierStatisticsSaver(Context context, String statisticsJson) {
		this.context = context;
		this.statisticsJson = statisticsJson;
	}
}

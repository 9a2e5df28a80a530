/*
 * Result callback for a trade publish request that reports through TradePublishService. Result
 * code 0 means success, and the first extra parameter is broadcast as a TradeGameInfo. Any other
 * code is broadcast as a failure message in the form "message(code)", for example "Busy(503)".
 */
package unnamed;

import com.fenrelor.syb.client.trade.service.TradePublishService;
import com.fenrelor.syb.model.TradeGameInfo;

import java.util.Locale;

public class TradePublishCallback extends ResultCallback5{
    public final TradePublishService service;

    public TradePublishCallback(TradePublishService service, Object owner) {
        super(owner);
        this.service = service;
    }

    @Override
    public void onResult(int resultCode, String resultMessage, Object... params) {
        if (resultCode == 0) {
            TradeGameInfo tradeGameInfo = (TradeGameInfo) params[0];

            TradePublishService.access$broadcastGameSuccess(service,tradeGameInfo);
        } else {
            TradePublishService.access$broadcastFailure(service, String.format(Locale.CHINESE, "%s(%d)", resultMessage, resultCode));
        }
    }
}

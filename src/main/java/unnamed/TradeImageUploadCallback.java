package unnamed;

import com.fenrelor.syb.client.trade.service.TradePublishService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The publish service's picture upload: each step is broadcast as progress; once all are up the
 * earlier remote pictures and the new ones become the listing's pictures and the trade is
 * committed; a failure is broadcast.
 */
public class TradeImageUploadCallback extends ResultCallback5 {
    public final TradePublishService service;
    public final List<String> localList;
    public final List<String> remoteList;
    public final TradeItem tradeModel;

    public TradeImageUploadCallback(TradePublishService service, Object owner, List<String> localList,
                                    List<String> remoteList, TradeItem tradeModel) {
        super(owner);
        this.service = service;
        this.localList = localList;
        this.remoteList = remoteList;
        this.tradeModel = tradeModel;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        if (code == -301) {
            int index = (Integer) args[0];
            TradePublishService.access$broadcastProgress(service,
                    String.format(Locale.CHINESE, "正在上传图片(%d/%d)...", index + 1, localList.size()));
        } else if (code == 0) {
            List<ImageDescModel> models = new ArrayList<>();
            for (String url : remoteList) {
                models.add(new ImageDescModel(url));
            }
            for (Object url : (List<?>) args[0]) {
                models.add(new ImageDescModel((String) url));
            }
            tradeModel.setImageDescModelsCache(models);
            TradePublishService.access$commitTrade(service, ResourceUtil.getContextRef().get(), tradeModel);
        } else {
            TradePublishService.access$broadcastFailure(service, String.format(Locale.CHINESE, "%s(%d)", msg, code));
        }
    }
}

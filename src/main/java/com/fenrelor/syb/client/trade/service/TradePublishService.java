/*
 * Publishes a trade item in the background. The intent carries the item and a type code, and the
 * item's image paths are split into already-uploaded remote URLs and local files. Local files are
 * uploaded first; the item is then committed either as an ordinary listing (type 1) or as a
 * recycle order (type 3). Results go out only as broadcasts: one progress action, one success
 * action shared by both kinds of result, and one failure action. commitTrade may run later from an
 * upload callback, so each item's type is stored in pendingTradeTypes rather than read only from
 * the tradeType field, which the next intent overwrites.
 */
package com.fenrelor.syb.client.trade.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.fenrelor.syb.model.RecycleOrderInfo;
import com.fenrelor.syb.model.TradeGameInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtil;
import unnamed.ImageDescModel;
import unnamed.Logger2;
import unnamed.PropsService;
import unnamed.RecycleOrderCallback;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.TradeImageUploadCallback;
import unnamed.TradeItem;
import unnamed.TradePublishCallback;

public class TradePublishService extends IntentService {

    //交易类型
    public int tradeType;

    //每个物品提交时对应的交易类型
    private final Map<TradeItem, Integer> pendingTradeTypes =
            Collections.synchronizedMap(new IdentityHashMap<TradeItem, Integer>());


    /**
     * On the receiving side a missing type extra reads as 1.
     */
    public static void start(Context context, TradeItem tradeItem, int tradeType) {
        Intent intent = new Intent(context, TradePublishService.class);
        intent.putExtra("extra_trade_type", tradeType);//1代表交易物品，3代表回收物品 默认为交易物品
        intent.putExtra("extra_trade_model", tradeItem);
        context.startService(intent);
    }

    public TradePublishService() {
        super(null);
    }

    //供回调类调用
    public static void access$broadcastGameSuccess(TradePublishService service, TradeGameInfo gameInfo) {
        service.broadcastGameSuccess(gameInfo);
    }

    public static void access$broadcastProgress(TradePublishService service, String msg) {
        service.broadcastProgress(msg);
    }

    public static void access$broadcastFailure(TradePublishService service, String msg) {
        service.broadcastFailure(msg);
    }

    public static void access$broadcastRecycleSuccess(TradePublishService service, RecycleOrderInfo recycleOrderInfo) {
        service.broadcastRecycleSuccess(recycleOrderInfo);
    }

    public static void access$commitTrade(TradePublishService service, Context context, TradeItem tradeModel) {
        service.commitTrade(context, tradeModel);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {

        // A null intent ends here without sending any broadcast, not even progress.
        if (intent == null) return;

        TradeItem tradeModel = intent.getParcelableExtra("extra_trade_model");
        tradeType = intent.getIntExtra("extra_trade_type", 1);
        // The type is stored against this exact item object (identity, not equality). commitTrade
        // therefore still uses it if a later intent changes tradeType before this item's upload
        // callback fires.
        pendingTradeTypes.put(tradeModel, tradeType);

        Logger2.debug("BMBMBM", "TradePublishService启动");

        broadcastProgress("正在提交...");
        ImageUploadTask imageUploadTask = new ImageUploadTask();
        imageUploadTask.setTradeModel(tradeModel);
        // run is called directly, so the path split and, for remote-only items, the commit happen
        // on this worker thread.
        imageUploadTask.run();

    }

    public class ImageUploadTask implements Runnable {

        public TradeItem tradeModel;

        public void setTradeModel(TradeItem tradeModel) {
            this.tradeModel = tradeModel;
        }

        @Override
        public void run() {
            List<ImageDescModel> urls = tradeModel.getImageDescModels();

            List<String> tempList = new ArrayList<String>();
            List<String> localList = new ArrayList<String>();
            // Paths starting with "http" count as already uploaded and lose everything from the
            // first question mark on. All other paths are local files that still need uploading.
            for (ImageDescModel imageDescModel : urls) {
                String url = imageDescModel.getImagePath();
                if (url.startsWith("http")) {
                    if (url.contains("?")) {
                        url = url.substring(0, url.indexOf("?"));
                    }
                    tempList.add(url);
                } else {
                    localList.add(url);
                }
            }

            // With nothing local, the cached image list is rebuilt from the cleaned remote URLs
            // alone, in their original order, and committed at once.
            if (CollectionUtil.isEmpty(localList)) {
                //不需要重新上传
                List<ImageDescModel> imageDescModelList = new ArrayList<ImageDescModel>();
                for (String imageUrl : tempList) {
                    ImageDescModel imageDescModel = new ImageDescModel(imageUrl);
                    imageDescModelList.add(imageDescModel);
                }
                tradeModel.setImageDescModelsCache(imageDescModelList);//已经获取之前上传好的URL
                commitTrade(ResourceUtil.getContextRef().get(), tradeModel);
            } else {
                // Local files are uploaded under category code 2. The callback is handed this
                // service, the local paths, the cleaned remote URLs and the item.
                ServiceLocator.getService(PropsService.class)
                        .upLoadImageToQN(ResourceUtil.getContextRef().get(), 2, localList, new TradeImageUploadCallback(TradePublishService.this, null, localList, tempList, tradeModel));
            }

        }
    }

    public final void commitTrade(Context context, TradeItem tradeModel) {
        // remove both reads and clears the entry, so each stored type is used once. An item with
        // no entry, for example one committed a second time, falls back to the latest tradeType.
        Integer itemType = pendingTradeTypes.remove(tradeModel);
        int currentType = itemType != null ? itemType : tradeType;
        // A type other than 1 or 3 commits nothing and broadcasts nothing.
        if (currentType == 1) {
            //普通的发布交易
            ServiceLocator.getService(PropsService.class)
                    .commitInventory(context, tradeModel, new TradePublishCallback(this, context));
        } else if (currentType == 3) {
            //发布回收订单
            broadcastProgress("正在估价中");
            ServiceLocator.getService(PropsService.class)
                    .recycleOrder(context, tradeModel, new RecycleOrderCallback(this, context));
        }
    }

    /**
     * These progress and failure action strings are the same ones the feedback and image upload
     * services send, so a receiver for them hears all three services.
     */
    public final void broadcastProgress(String msg) {
        Intent intent = new Intent("com.fenrelor.syb.client.trade.service.trade_notification_progress");
        intent.putExtra("extra_msg", msg);
        sendBroadcast(intent);
    }

    /**
     * Listing success and recycle success share one action. Receivers tell them apart by whether
     * extra_trade_game_info or extra_recycle_order is present.
     */
    public final void broadcastGameSuccess(TradeGameInfo gameInfo) {
        Intent intent = new Intent("com.fenrelor.syb.client.trade.service.trade_notification_success");
        intent.putExtra("extra_trade_game_info", gameInfo);
        sendBroadcast(intent);
    }

    public final void broadcastRecycleSuccess(RecycleOrderInfo recycleOrderInfo) {
        Intent intent = new Intent("com.fenrelor.syb.client.trade.service.trade_notification_success");
        intent.putExtra("extra_recycle_order", recycleOrderInfo);
        sendBroadcast(intent);
    }

    public final void broadcastFailure(String msg) {
        Intent intent = new Intent("com.fenrelor.syb.client.trade.service.trade_notification_fail");
        intent.putExtra("extra_msg", msg);
        sendBroadcast(intent);
    }
}

/*
 * Handles the result of a merchant contact lookup: it dismisses the loading indicator, then on
 * status 0 opens a chat deep link built from the returned contact number, and on any other status
 * shows the message given at construction.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenrelor.syb.model.MerchantQQById;

public class CustomerServiceQqCallback extends ResultCallback5 {

    public final String message;
    public final Context context;

    public CustomerServiceQqCallback(Object reference, Context context, String message) {
        super(reference);
        this.context = context;
        this.message = message;
    }

    @Override
    public void onResult(final int statusCode, String result, Object... args) {
        UiUtils.dismissLoading();
        if(statusCode == 0){
            // On success the looked-up MerchantQQById arrives as the first extra argument; a null
            // value falls through to the error toast below.
            MerchantQQById ret = (MerchantQQById) args[0];

            if(ret != null){
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" +
                                    ret.getQq() +
                                    "&src_type=web&web_src=null"));
                    // NEW_TASK is set because the stored context may not be an Activity, and
                    // starting an activity from a non-Activity context needs this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }catch (ActivityNotFoundException e){
                    e.printStackTrace();
                    UiUtils.showToast(context, "not found handle, cause:" + e.getCause());
                }catch (Exception ex){
                    ex.printStackTrace();
                    Logger2.error("CustomerServiceHelper", "invoke error, cause:" + ex.getCause());
                    UiUtils.showToast(context, "invoke error");
                }
            }else{
                UiUtils.showToast(context, "服务信息有误");
            }
        }else{
            UiUtils.showToast(context, message);
        }
    }
}

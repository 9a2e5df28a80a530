/*
 * Handles the announcement query result by parsing the payload's data field into a list of
 * H5AnnouncementInfo. The first entry whose show type is 7 is shown as a non-cancelable dialog on
 * the top activity, and the wrapped callback is then left to a dismiss listener built with the
 * same code and tag. With no such entry, or on a JSONException, the result code and tag go
 * straight to the wrapped callback.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.fenrelor.syb.widget.dialog.H5AnnouncementDialog;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获得应用公告
 */
public class AnnouncementCallback extends ResultCallback5
{
    public AnnouncementCallback(GameManager gameManager, Object page, ResultCallback5 resultCallback)
    {
        super(page);
        this.holder = gameManager;
        this.callback = resultCallback;
    }

    @Override
    public void onResult(int resultCode, String tag, Object... args)
    {
        try
        {
            Logger2.info(holder.tag, "appAnnouncement code = %d" + resultCode);
            // args[0] must be the raw response string; a missing element throws
            // ArrayIndexOutOfBoundsException, which the JSONException catch does not handle.
            String data = (String) args[0];
            Logger2.info(holder.tag, "appAnnouncement result = " + data + "data = " + args[0]);

            JSONObject jsonObject = new JSONObject(data);

            String dataInnerJson = jsonObject.getString("data");

            // The Type from AnnouncementListType tells the parser which list element type to
            // build.
            Type type = new AnnouncementListType(this).getType();

            List<H5AnnouncementInfo> announcementInfoList = (List<H5AnnouncementInfo>) JsonParser2.getInstance().fromJson(dataInnerJson, type);

            boolean isAnnouncementShow = false;
            if (announcementInfoList != null && announcementInfoList.size() > 0)
            {
                for (H5AnnouncementInfo announcementInfo : announcementInfoList)
                {
                    // 只弹出第一条展示类型为 7 的公告
                    if (announcementInfo.getShowType() == 7)
                    {
                        H5AnnouncementDialog announcementDialog = DialogBuilder3.createAnnouncementDialog
                                (4, announcementInfo);
                        announcementDialog.setCancelable(false);
                        announcementDialog.setCancelOnTouchOutside(false);
                        announcementDialog.setDismissListener(new AnnouncementDismissListener(this,
                                announcementInfo, resultCode, tag));
                        // The top activity must be a FragmentActivity, otherwise this cast throws
                        // ClassCastException.
                        announcementDialog.show(((FragmentActivity) (App.getInstance().getTopActivity
                                ())).getSupportFragmentManager(), null);
                        // The break stops at the first match, so later type-7 entries are not
                        // shown by this call.
                        isAnnouncementShow = true;
                        break;
                    }
                }
            }

            // Covers a null or empty list and a list with no type-7 entry.
            if (!isAnnouncementShow)
            {
                callback.onResult(resultCode, tag);
            }
        }
        catch (JSONException e)
        {

            Logger2.debug(holder.tag, "e = ", new Object[]{e});
            callback.onResult(resultCode, tag);
        }
    }

    public final GameManager holder;
    public final ResultCallback5 callback;

}

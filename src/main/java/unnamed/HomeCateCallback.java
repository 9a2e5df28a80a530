package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.CateInfo;

/**
 * A home sort was tapped before the category data was loaded: once it arrives, the category
 * list opens with the tapped sort and label.
 */
public class HomeCateCallback extends ResponseCallback {
    public final SortClickListener listener;

    public HomeCateCallback(SortClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        if (objs.length > 0 && objs[0] instanceof CateInfo) {
            HomeSortAdapter.callOpenCateMore(listener.owner, (CateInfo) objs[0],
                    listener.sortInfo.getSortId(), listener.sortInfo.getGamelabelId());
        }
    }
}

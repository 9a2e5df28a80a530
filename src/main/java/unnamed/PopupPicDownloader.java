package unnamed;

import com.fenrelor.syb.model.SplashInfo;

import java.util.List;

/**
 * One popup picture is saved: the next one of the list follows (downloadPopupPic reports 0 to the
 * callback after the last). A failed download goes on with the next as well.
 */
public class PopupPicDownloader extends ResultCallback5 {
    public final SplashAdManager manager;
    public final List<SplashInfo> list;
    public final int index;
    public final ResultCallback5 callback;

    public PopupPicDownloader(SplashAdManager manager, List<SplashInfo> list, int index, ResultCallback5 callback, Object owner) {
        super(owner);
        this.manager = manager;
        this.list = list;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        SplashAdManager.downloadPopupPic(manager, list, index + 1, callback);
    }
}

/*
 * Chains popup picture downloads, one item at a time. Each time a download finishes,
 * downloadPopupPic on the owner is called for the next index, with the same list and final
 * callback. Deciding when the list has ended is left to downloadPopupPic.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Continues downloading with the next item once the current one finishes.
 */
public final class PopupPicDownloadCallback extends ResultCallback5 {
    public final SplashAdManager owner;
    public final List items;
    public final int index;
    public final ResultCallback5 nextCallback;

    public PopupPicDownloadCallback(SplashAdManager owner, List list, int index, ResultCallback5 nextCallback, Object tag) {
        super(tag);
        this.owner = owner;
        this.items = list;
        this.index = index;
        this.nextCallback = nextCallback;
    }

    @Override public void onResult(int status, String msg, Object... objs) {
        Intrinsics.checkParameterIsNotNull(objs, "objs");
        // Finishing index 2 starts index 3. Status and message are not checked, so a failed item
        // does not stop the chain.
        SplashAdManager.downloadPopupPic(owner, items, index + 1, nextCallback);
    }
}

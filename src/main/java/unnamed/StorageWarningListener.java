package unnamed;

import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.manager.event.INotEnoughStorageEvent;

/**
 * Warns the user on the current screen when a download finds too little free storage.
 */
public class StorageWarningListener implements INotEnoughStorageEvent {
    public final BaseActivity activity;

    public StorageWarningListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notEnoughStorage() {
        if (!activity.isFinishing()) {
            UiUtils.showToast(activity, "存储空间不足，请清理后再试");
        }
    }
}

/*
 * Reports a skin load's outcome to an optional ResultCallback5. Failure passes -1 with the
 * loader's message. Success stores the skin as the manager's current skin, saves it as JSON
 * through saveSkinInfo, then reports 0. onStart only logs.
 */
package unnamed;

import com.fenrelor.syb.model.SkinInfo;

import skin.support.SkinCompatManager;

public class SkinLoadCallback2 implements SkinCompatManager.SkinLoaderListener {
    public final SkinManager manager;
    public final SkinInfo.Skin skin;
    public final ResultCallback5 callback;

    public SkinLoadCallback2(SkinManager manager, SkinInfo.Skin skin, ResultCallback5 callback) {
        this.manager = manager;
        this.skin = skin;
        this.callback = callback;
    }

    @Override
    public void onFailed(String errMsg) {
        Logger2.log("SkinCompatManager", "onFailed: " + errMsg);
        if (callback != null) {
            callback.onResult(-1, errMsg);
        }
    }

    @Override
    public void onStart() {
        Logger2.log("SkinCompatManager", "onStart: ");
    }

    @Override
    public void onSuccess() {
        Logger2.log("SkinCompatManager", "onSuccess: ");
        // The skin is set and saved before the callback fires, so the caller already sees the new
        // state.
        manager.currentSkin = skin;
        // 保存皮肤信息
        manager.saveSkinInfo(JsonParser2.getInstance().toJson(skin));
        if (callback != null) {
            callback.onResult(0, "skin load success");
        }
    }
}

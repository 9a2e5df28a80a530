package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.SkinInfo;

import skin.support.SkinCompatManager;

/**
 * The app's skin (theme) manager over skin-support: asks the server which skin is current, loads its
 * package through SkinCompatManager and keeps the loaded skin on disk so the next start applies it
 * before the server answers. Screens read getCurrentSkin().isLightSkin() to colour their title bars.
 */
public class SkinManager extends ManagerContainer {

    public static final String SKIN_CACHE_KEY = "current_skin@SkinManager";

    public SkinInfo.Skin currentSkin;

    public void initSkin(Context app) {
        SkinCompatManager.init(app);
    }

    public SkinInfo.Skin getCurrentSkin() {
        return currentSkin;
    }

    /**
     * Applies the skin saved by the last successful load, if any.
     */
    public void loadCacheSkin() {
        String skinJson = DiskCacheHelper.getByClass(SKIN_CACHE_KEY, String.class);
        if (StringUtils2.isEmpty(skinJson)) {
            return;
        }
        SkinInfo.Skin skin = JsonParser2.getInstance().fromJson(skinJson, SkinInfo.Skin.class);
        if (skin != null) {
            loadSkin(skin, null);
        }
    }

    public void requestSkins(ResultCallback5 callback) {
        JsonRequest("/app/skin", 0, null,
                new SkinLoadCallback(this, callback == null ? null : callback.getOwner(), callback));
    }

    public void loadSkin(SkinInfo.Skin skin, ResultCallback5 callback) {
        if (SkinCompatManager.getInstance() == null) {
            SkinCompatManager.init(ResourceUtil.getContext());
        }
        SkinCompatManager.getInstance().loadSkin(skin.getSkinType(), new SkinLoadCallback2(this, skin, callback),
                SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS);
    }

    public void resetDefaultSkin() {
        currentSkin = null;
        saveSkinInfo("");
        if (SkinCompatManager.getInstance() != null) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        }
    }

    public void saveSkinInfo(String skinJson) {
        DiskCacheHelper.put(SKIN_CACHE_KEY, skinJson);
    }
}

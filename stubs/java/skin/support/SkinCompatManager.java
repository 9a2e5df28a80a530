// Stand-in for skin-support's skin.support.SkinCompatManager (library not served): loads a skin
// package by name from the app's assets ("skins/<name>") and reports through SkinLoaderListener;
// keeps the registered SkinLoaderStrategy objects by type.
// The real library re-themes inflated views from the package's resources; this stand-in only
// checks that the package exists and remembers which skin is current.
package skin.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.io.IOException;
import java.io.InputStream;

public class SkinCompatManager {

    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    /** How a skin package's resources are found (skin-support's SkinLoaderStrategy). */
    public interface SkinLoaderStrategy {
        String loadSkinInBackground(Context context, String skinName);

        String getTargetResourceEntryName(Context context, String skinName, int resId);

        ColorStateList getColor(Context context, String skinName, int resId);

        ColorStateList getColorStateList(Context context, String skinName, int resId);

        Drawable getDrawable(Context context, String skinName, int resId);

        int getType();
    }

    private static volatile SkinCompatManager instance;

    private final SparseArray<SkinLoaderStrategy> strategies = new SparseArray<>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String currentSkinName = "";

    private SkinCompatManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SkinCompatManager init(Context context) {
        if (instance == null) {
            synchronized (SkinCompatManager.class) {
                if (instance == null) {
                    instance = new SkinCompatManager(context);
                }
            }
        }
        return instance;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public SparseArray<SkinLoaderStrategy> getStrategies() {
        return strategies;
    }

    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        strategies.put(strategy.getType(), strategy);
        return this;
    }

    public String getCurSkinName() {
        return currentSkinName;
    }

    /**
     * Registered strategies are never consulted here: any type other than
     * SKIN_LOADER_STRATEGY_NONE just checks that the asset exists, whereas the library loads the
     * skin's resources through the registered strategy of that type.
     */
    public void loadSkin(final String skinName, final SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean found = strategy == SKIN_LOADER_STRATEGY_NONE || assetExists("skins/" + skinName);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (found) {
                            currentSkinName = strategy == SKIN_LOADER_STRATEGY_NONE ? "" : skinName;
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        } else if (listener != null) {
                            listener.onFailed("skin package not found: " + skinName);
                        }
                    }
                });
            }
        }, "skin-loader").start();
    }

    /**
     * This only clears the name, whereas the library reloads the default resources and refreshes
     * skinned views.
     */
    public void restoreDefaultTheme() {
        currentSkinName = "";
    }

    private boolean assetExists(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return in != null;
        } catch (IOException e) {
            return false;
        }
    }
}

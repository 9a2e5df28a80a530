/*
 * Loads skin packages from the app's assets. A path request copies skins/<name> from the assets
 * into SkinStorage's skin directory and returns the copy's absolute path. It reports type 0 and
 * returns null for typed path lookups.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从asset目录下加载皮肤包
 */
public class SkinAssetLoader extends SkinLoader {
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getSkinPathWithType(Context context, String skinPkgName, int skinType) {
        return null;
    }

    @Override
    public String getSkinPath(Context context, String skinPkgName) {
        return copyAsset(context, skinPkgName);
    }

    /**
     * The path is computed before copying. It is returned even when opening or copying throws
     * IOException, which is only printed, so callers get a path whether or not the file was fully
     * written.
     */
    public final String copyAsset(Context context, String skinPkgName) {
        InputStream is = null;
        FileOutputStream fos = null;
        File skinFile = new File(SkinStorage.getSkinDir(context), skinPkgName);
        String skinPath = skinFile.getAbsolutePath();
        try {
            AssetManager am = context.getAssets();
            is = am.open("skins"
                    + File.separator + skinPkgName);
            fos = new FileOutputStream(skinPath);
            int hasRead;
            byte[] buffer = new byte[1024];
            // Copies in 1,024-byte chunks, writing only the count read each time, until read
            // returns -1 at the end of the stream.
            while ((hasRead = is.read(buffer)) != -1) {
                fos.write(buffer, 0, hasRead);
            }
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
            closeQuietly(is);
        }
        return skinPath;
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}

/*
 * Works out and creates the app's storage folders. The constructor fills static roots for internal
 * and external files and cache, plus the database, channel and AA paths, so each new instance
 * overwrites them for all users of the class. Public folders go under the external files root
 * while storage is mounted, else the internal one, and cache folders likewise under the cache
 * roots; each resolved path is kept in an LRU cache. Database, channel and AA paths go under
 * external storage or the app cache, in one of two vendor folders chosen by the debuggable flag.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.support.v4.util.LruCache;

import com.fenrelor.syb.app.App;

import java.io.File;

public class StoragePathManager {
   public static final String TAG = "ena";
   public static String dbPath;
   public static String aaPath;
   public static String channelPath;
   /**
    * Keyed by bare folder name for public folders and by a prefixed name for cache folders, so the
    * two kinds never collide; holds at most 50 entries, dropping the least recently used.
    */
   public LruCache<String, String> cacheByKey = new LruCache<>(50);
   public static String internalFilesPath;
   public static String internalCachePath = "";
   public static String externalFilesPath;
   public static String externalCachePath = "";

   public StoragePathManager(Context context) {
      String pkgName = App.getInstance().getPackageName();
      String externalRootPath = Environment.getExternalStorageDirectory().getPath();
      Logger2.debug(TAG, "externalRootPath = " + externalRootPath);
      internalFilesPath = context.getFilesDir().getPath() + "/";
      // Example: root /storage/emulated/0 and package p give
      // /storage/emulated/0/Android/data/p/files/.
      externalFilesPath = String.format("%s/Android/data/%s/files/", new Object[]{externalRootPath, pkgName});
      internalCachePath = context.getCacheDir().getPath() + "/";
      externalCachePath = String.format("%s/Android/data/%s/cache/", new Object[]{externalRootPath, pkgName});
      dbPath = this.buildDbPath(context);
      channelPath = this.buildChannelPath(context);
      aaPath = this.buildAaPath(context);
      Logger2.debug(TAG, "internalStoragePath = " + internalFilesPath);
      Logger2.debug(TAG, "externalStoragePath = " + externalFilesPath);
      Logger2.debug(TAG, "cachePath = " + internalCachePath);
      Logger2.debug(TAG, "externalCachePath = " + externalCachePath);
   }

   public final String getPublicDir(String dirName) {
      // A cached path keeps the root chosen at first use, even if the mount state has changed
      // since.
      String path = (String)this.cacheByKey.get(dirName);
      if(path == null) {
         path = this.getRootPath() + dirName + "/";
         this.ensureDir(path);
         this.cacheByKey.put(dirName, path);
      }

      // The folder is checked again on every call, even for a cached path, so one deleted since
      // caching is recreated.
      return this.ensureDir(path);
   }

   public final String ensureDir(String path) {
      File f = new File(path);
      if(!f.exists()) {
         // mkdirs also creates missing parents; a false result is only logged, and the path is
         // returned either way.
         boolean ret = f.mkdirs();
         Logger2.debug(TAG, "makeDirExists path = " + path + " result = " + ret);
      }

      return path;
   }

   public final String getCacheDir2(String dirName) {
      String cachePathKey = "reserved_dir_prefix_cache_" + dirName;
      String cachePath = (String)this.cacheByKey.get(cachePathKey);
      if(cachePath == null) {
         // Unlike getPublicDir, a cached entry is returned without checking that the folder still
         // exists.
         cachePath = Environment.getExternalStorageState().equals("mounted")?externalCachePath:internalCachePath;
         cachePath = cachePath + dirName + "/";
         cachePath = this.ensureDir(cachePath);
         this.cacheByKey.put(cachePathKey, cachePath);
      }

      return cachePath;
   }

   public String getRootPath() {
      return Environment.getExternalStorageState().equals("mounted")?externalFilesPath:internalFilesPath;
   }

   /**
    * Each folder getter below is one getPublicDir or getCacheDir2 call with a fixed name; for
    * example, getJsDir gives the files root plus js/.
    */
   public String getJsDir() {
      return this.getPublicDir("js");
   }

   public String getSplashDir() {
      return this.getPublicDir("splash");
   }

   public String getPictureDir() {
      return this.getPublicDir("picture");
   }

   public String getTaskPicDir() {
      return this.getPublicDir("task_pic");
   }

   public String getWebCacheDir() {
      return this.getCacheDir2("web-cache");
   }

   public String getDownloadDir() {
      return this.getPublicDir("download");
   }

   public String getLogsDir() {
      return this.getCacheDir2("logs");
   }

   public static boolean isDebuggable(Context context) {
      boolean debuggable = false;

      try {
         ApplicationInfo info = context.getApplicationInfo();
         // 2 is ApplicationInfo.FLAG_DEBUGGABLE, so any debuggable build takes the first vendor
         // folder.
         debuggable = (info.flags&2) != 0;
         return debuggable;
      } catch (Exception e) {
         Logger2.info(TAG, "exception" + e);
         return false;
      }
   }

   public final String buildChannelPath(Context context) {
      String rootDir;
      if(Environment.getExternalStorageState().equals("mounted")) {
         rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
      } else {
         rootDir = context.getApplicationContext().getCacheDir().getAbsolutePath();
         Logger2.warn(TAG, "WARNING! External storage unmounted. use application storage instead.");
      }

      // Example: mounted storage at /sdcard in a debuggable build gives
      // /sdcard/VendorAlphaKit/public/Rchannel; any other build uses VendorBetaKit instead.
      return isDebuggable(context)?rootDir + File.separator + "VendorAlphaKit" + File.separator + "public" + File.separator + "Rchannel":rootDir + File.separator + "VendorBetaKit" + File.separator + "public" + File.separator + "Rchannel";
   }

   public final String buildDbPath(Context context) {
      String rootDir;
      if(Environment.getExternalStorageState().equals("mounted")) {
         rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
      } else {
         rootDir = context.getApplicationContext().getCacheDir().getAbsolutePath();
         Logger2.warn(TAG, "WARNING! External storage unmounted. use application storage instead.");
      }

      // Same rule as buildChannelPath but with a db leaf; the folder is only named here, never
      // created.
      return isDebuggable(context)?rootDir + File.separator + "VendorAlphaKit" + File.separator + "public" + File.separator + "db":rootDir + File.separator + "VendorBetaKit" + File.separator + "public" + File.separator + "db";
   }

   public String getDbFileName() {
      return "hw_r_game_sdk.db";
   }

   public String getDbPath() {
      return dbPath;
   }

   public final String buildAaPath(Context context) {
      String rootDir;
      if(Environment.getExternalStorageState().equals("mounted")) {
         rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
      } else {
         rootDir = context.getApplicationContext().getCacheDir().getAbsolutePath();
         Logger2.warn(TAG, "WARNING! External storage unmounted. use application storage instead.");
      }

      // Same layout again with an AA leaf, and likewise not created here.
      return isDebuggable(context)?rootDir + File.separator + "VendorAlphaKit" + File.separator + "public" + File.separator + "AA":rootDir + File.separator + "VendorBetaKit" + File.separator + "public" + File.separator + "AA";
   }

   public String getPatchDir() {
      return this.getPublicDir("patch");
   }

   public String getChannelFileName() {
      return "channel.properties";
   }

   public String getChannelPath() {
      return channelPath;
   }

   // The same paths under the names other classes call them by.
   public String getDirPath() {
      return getChannelPath();
   }

   public String getDirectory() {
      return getChannelPath();
   }

   public String getFileName() {
      return getChannelFileName();
   }

   public String getDbName() {
      return getDbFileName();
   }

   public String getImageDir() {
      return getPictureDir();
   }

   /**
    * The cache root in use: the external one while storage is mounted, else the internal one.
    */
   public String getCachePath() {
      return Environment.getExternalStorageState().equals("mounted")?externalCachePath:internalCachePath;
   }

   /**
    * The app's own files folder (internal), ending with a separator.
    */
   public String getFilesPath() {
      return internalFilesPath + File.separator;
   }

   /**
    * Screen density (e.g. 3.0 on a 480 dpi screen).
    */
   public float getDensity() {
      return App.getInstance().getResources().getDisplayMetrics().density;
   }
}

/*
 * Keeps process-wide static screen information: a size class, a density bucket, an enabled flag
 * and a StoragePathManager built from a context. init builds the manager and then reads the
 * current density and screen layout into the two enums. Until init runs, the defaults NORMAL and
 * DPI_H apply and the manager is null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenConfig {
  public static ScreenSize screenSize = ScreenSize.NORMAL;
  public static DensityBucket densityBucket = DensityBucket.DPI_H;
  public static boolean enabled = false;

  public static StoragePathManager screenInfo;

  public static synchronized void setEnabled(boolean e) {
    enabled = e;
  }

  public static void updateDensity(Context context) {
    switch (context.getResources().getDisplayMetrics().densityDpi) {
      case DisplayMetrics.DENSITY_LOW:
        densityBucket = DensityBucket.DPI_L;
        break;
      case DisplayMetrics.DENSITY_MEDIUM:
        densityBucket = DensityBucket.DPI_M;
        break;
      case DisplayMetrics.DENSITY_TV:
        densityBucket = DensityBucket.DPI_TV;
        break;
      case DisplayMetrics.DENSITY_HIGH:
        densityBucket = DensityBucket.DPI_H;
        break;
      case DisplayMetrics.DENSITY_XHIGH:
        densityBucket = DensityBucket.DPI_XH;
        break;
      // 400 dpi gets its own bucket through a bare number; any dpi not listed here, such as 560,
      // leaves the previous bucket unchanged.
      case 400:
        densityBucket = DensityBucket.DPI_400;
        break;
      case DisplayMetrics.DENSITY_XXHIGH:
        densityBucket = DensityBucket.DPI_XXH;
        break;
      case DisplayMetrics.DENSITY_XXXHIGH:
        densityBucket = DensityBucket.DPI_XXXH;
        break;
      default:
        break;
    }
  }

  public static void updateScreenSize(Context context) {
    // The mask keeps only the size bits of screenLayout, so the other layout bits cannot stop the
    // size constants from matching.
    switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
      case Configuration.SCREENLAYOUT_SIZE_XLARGE:
        screenSize = ScreenSize.XLARGE;
        break;
      case Configuration.SCREENLAYOUT_SIZE_LARGE:
        screenSize = ScreenSize.LARGE;
        break;
      case Configuration.SCREENLAYOUT_SIZE_NORMAL:
        screenSize = ScreenSize.NORMAL;
        break;
      case Configuration.SCREENLAYOUT_SIZE_SMALL:
        screenSize = ScreenSize.SMALL;
        break;
      case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
        screenSize = ScreenSize.UNDEFINED;
        break;
      default:
        break;
    }
  }

  /**
   * Call this before reading the fields or getScreenInfo, which returns null until then.
   */
  public static void init(Context context) {
    screenInfo = new StoragePathManager(context);
    updateDensity(context);
    updateScreenSize(context);
  }

  public static StoragePathManager getScreenInfo() {
    return screenInfo;
  }


  public enum ScreenSize {
    SMALL, NORMAL, LARGE, XLARGE, UNDEFINED;
  }

  public enum DensityBucket {
    DPI_L, DPI_M, DPI_TV, DPI_H, DPI_XH, DPI_400, DPI_XXH, DPI_XXXH;
  }
}

/*
 * Parcelable creator that rebuilds a PlugInBean from a Parcel and allocates PlugInBean arrays of
 * the requested size for unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.crashreport.common.info.PlugInBean;

public final class PlugInBeanCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         return new PlugInBean(parcel);
      }

      @Override
      public final Object[] newArray(int size) {
         return new PlugInBean[size];
      }
   }

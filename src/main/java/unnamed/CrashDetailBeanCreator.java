/*
 * Recreates CrashDetailBean objects from a Parcel through the bean's Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.crashreport.crash.CrashDetailBean;

public final class CrashDetailBeanCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel in)
    {
        return new CrashDetailBean(in);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new CrashDetailBean[size];
    }
}

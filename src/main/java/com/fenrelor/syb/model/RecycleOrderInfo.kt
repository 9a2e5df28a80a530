/*
 * Carries an order record between Android components as a Parcelable: writeToParcel flattens the
 * five fields in a fixed order, and CREATOR reads them back in that same order to rebuild the
 * object.
 */
package com.fenrelor.syb.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Title: RecycleOrderInfo
 *
 * Description:  订单信息
 *
 */

data class RecycleOrderInfo(var id:String?,var price:Long?,var childUserName:String?,
                       var gameIcon:String?,var gameName:String?):
        Parcelable {

        /**
         * The write order must match createFromParcel exactly, or every later read is misaligned.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                // a leading int flag marks whether a price follows
                if (price!=null){
                        // A price of 500 writes the int 1, then the long 500.
                        parcel.writeInt(1)
                        parcel.writeLong(price!!)
                }else{
                        // With a null price only the 0 flag is written, so the reader skips
                        // readLong and goes straight to the next string.
                        parcel.writeInt(0)
                }
                parcel.writeString(childUserName)
                parcel.writeString(gameIcon)
                parcel.writeString(gameName)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android finds this object through the static CREATOR name when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<RecycleOrderInfo> {
                override fun createFromParcel(parcel: Parcel): RecycleOrderInfo {
                        return RecycleOrderInfo(
                                parcel.readString(),
                                if (parcel.readInt() != 0) parcel.readLong() else null,
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString())
                }

                /**
                 * Returns a null-filled array of the requested size.
                 */
                override fun newArray(size: Int): Array<RecycleOrderInfo?> {
                        return arrayOfNulls(size)
                }
        }

}

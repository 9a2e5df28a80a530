/*
 * Holds one goods listing read from JSON by Gson, where each property takes the key named in its
 * @SerializedName annotation, so the otherProps list is read from the "otherGoods" key.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

/**
 * Only description and otherProps are nullable, so only those two may be absent.
 */
data class PropsInfo(
        @SerializedName("id")
        val id: Long,
        @SerializedName("picUrl")
        val picUrl: String,
        @SerializedName("goodsTitle")
        val goodsTitle: String,
        @SerializedName("dealNum")
        val dealNum: Int,
        @SerializedName("unitPrice")
        val unitPrice: Float,
        @SerializedName("upperShelfTime")
        val upperShelfTime: Long,
        @SerializedName("deliveryDays")
        val deliveryDays: Int,
        @SerializedName("businessUserName")
        val businessUserName: String,
        @SerializedName("businessUserId")
        val businessUserId: String,
        @SerializedName("businessQQ")
        val businessQQ: String,
        @SerializedName("serverName")
        val serverName: String,
        @SerializedName("heroName")
        val heroName: String,
        @SerializedName("skinName")
        val skinName: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("otherGoods")
        val otherProps: List<PropsSimpleInfo>?
) {
    /**
     * Divides upperShelfTime by 1000 using Long division and drops the remainder, so 1999 gives 1
     * and 2000 gives 2.
     */
    fun getShelvesSecond(): Long {
        return upperShelfTime / 1000
    }

}

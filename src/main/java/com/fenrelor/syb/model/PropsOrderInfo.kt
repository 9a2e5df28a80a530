/*
 * Holds one order record for Gson to read from or write to JSON, with each property tied to its
 * JSON key by @SerializedName. The annotations keep the JSON keys fixed, so a Kotlin property can
 * be renamed without changing the key it maps to. As a data class it compares, hashes and copies
 * by all listed properties.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection and does not check Kotlin nullability, so a key missing from the
 * JSON can leave a non-null String null, or a number at zero. The later event times and the appeal
 * result are typed nullable and may hold null.
 */
data class PropsOrderInfo(
    @SerializedName("id")                 val id: String,
    @SerializedName("goodsId")            val goodsId: Long,
    @SerializedName("goodsTitle")         val goodsTitle: String,
    @SerializedName("picUrl")             val picUrl: String,
    @SerializedName("deliveryDays")       val deliveryDays: Int,
    @SerializedName("type")               val type: String,
    @SerializedName("businessUserId")     val businessUserId: String,
    @SerializedName("businessUserName")   val businessUserName: String,
    @SerializedName("buyerId")            val buyerId: Long,
    @SerializedName("buyerAccount")       val buyerAccount: String,
    @SerializedName("buyNum")             val buyNum: Int,
    @SerializedName("serverName")         val serverName: String,
    @SerializedName("userGameAccount")    val userGameAccount: String,
    @SerializedName("buyerPhone")         val buyerPhone: String,
    @SerializedName("buyerQq")            val buyerQq: String,
    @SerializedName("remark")             val remark: String,
    @SerializedName("cancelReason")       val cancelReason: String,
    @SerializedName("unitPrice")          val unitPrice: Float,
    @SerializedName("price")              val price: Float,
    @SerializedName("status")             val status: String,
    @SerializedName("ctime")              val ctime: Long,
    @SerializedName("deliveryTime")       val deliveryTime: Long?,
    @SerializedName("completeTime")       val completeTime: Long?,
    @SerializedName("cancelTime")         val cancelTime: Long?,
    @SerializedName("appealTime")         val appealTime: Long?,
    @SerializedName("businessUploadTime") val businessUploadTime: Long?,
    @SerializedName("appealCompleteTime") val appealCompleteTime: Long?,
    @SerializedName("businessQQ")         val businessQQ: String,
    @SerializedName("buyerAppealReason")  val buyerAppealReason: String,
    @SerializedName("buyerContactInfo")   val buyerContactInfo: String,
    @SerializedName("buyerAppealPic")     val buyerAppealPic: String,
    @SerializedName("appealResult")       val appealResult: String?,
    @SerializedName("appealResultPic")    val appealResultPic: String?,
)

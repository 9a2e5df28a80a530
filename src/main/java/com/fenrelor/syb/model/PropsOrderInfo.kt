package com.fenrelor.syb.model

import unnamed.JsonFieldName

/**
 * Each JSON key is spelled out in its annotation, so renaming a property leaves the key unchanged;
 * note the differing casing of "buyerQq" and "businessQQ". Only the later timestamps (deliveryTime
 * through appealCompleteTime), appealResult and appealResultPic are nullable; ctime and every
 * other field are non-null. Equality and hashCode compare all properties, including the Float
 * prices.
 */
data class PropsOrderInfo(
    @JsonFieldName("id")                 val id: String,
    @JsonFieldName("goodsId")            val goodsId: Long,
    @JsonFieldName("goodsTitle")         val goodsTitle: String,
    @JsonFieldName("picUrl")             val picUrl: String,
    @JsonFieldName("deliveryDays")       val deliveryDays: Int,
    @JsonFieldName("type")               val type: String,
    @JsonFieldName("businessUserId")     val businessUserId: String,
    @JsonFieldName("businessUserName")   val businessUserName: String,
    @JsonFieldName("buyerId")            val buyerId: Long,
    @JsonFieldName("buyerAccount")       val buyerAccount: String,
    @JsonFieldName("buyNum")             val buyNum: Int,
    @JsonFieldName("serverName")         val serverName: String,
    @JsonFieldName("userGameAccount")    val userGameAccount: String,
    @JsonFieldName("buyerPhone")         val buyerPhone: String,
    @JsonFieldName("buyerQq")            val buyerQq: String,
    @JsonFieldName("remark")             val remark: String,
    @JsonFieldName("cancelReason")       val cancelReason: String,
    @JsonFieldName("unitPrice")          val unitPrice: Float,
    @JsonFieldName("price")              val price: Float,
    @JsonFieldName("status")             val status: String,
    @JsonFieldName("ctime")              val ctime: Long,
    @JsonFieldName("deliveryTime")       val deliveryTime: Long?,
    @JsonFieldName("completeTime")       val completeTime: Long?,
    @JsonFieldName("cancelTime")         val cancelTime: Long?,
    @JsonFieldName("appealTime")         val appealTime: Long?,
    @JsonFieldName("businessUploadTime") val businessUploadTime: Long?,
    @JsonFieldName("appealCompleteTime") val appealCompleteTime: Long?,
    @JsonFieldName("businessQQ")         val businessQQ: String,
    @JsonFieldName("buyerAppealReason")  val buyerAppealReason: String,
    @JsonFieldName("buyerContactInfo")   val buyerContactInfo: String,
    @JsonFieldName("buyerAppealPic")     val buyerAppealPic: String,
    @JsonFieldName("appealResult")       val appealResult: String?,
    @JsonFieldName("appealResultPic")    val appealResultPic: String?,
)

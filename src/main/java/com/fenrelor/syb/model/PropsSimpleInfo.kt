/*
 * Describes one JSON record that Gson deserializes, each property bound by @SerializedName to its
 * key, so the Kotlin names can change without breaking the mapping.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively, so a non-null String can still come out null if the JSON
 * lacks that key.
 */
data class PropsSimpleInfo(@SerializedName("id") val id:Long,
                           @SerializedName("status") val status:String,
                           @SerializedName("picUrl") val picUrl:String,
                           @SerializedName("goodsTitle") val goodsTitle:String,
                           @SerializedName("dealNum") val dealNum:Int,
                           @SerializedName("unitPrice") val unitPrice:Float,
                           @SerializedName("businessUserName") val businessUserName:String)

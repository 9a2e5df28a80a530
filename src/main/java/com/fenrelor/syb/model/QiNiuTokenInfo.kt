package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

/**
 * Title: QiNiuTokenInfo
 */
data class QiNiuTokenInfo(@SerializedName("host") val host:String,
                          @SerializedName("token") val token:String,
                          @SerializedName("baseUrl") val baseUrl:String)

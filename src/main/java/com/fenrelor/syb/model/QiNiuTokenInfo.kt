package com.fenrelor.syb.model

import unnamed.JsonFieldName

/**
 * Title: QiNiuTokenInfo
 */
data class QiNiuTokenInfo(@JsonFieldName("host") val host:String,
                          @JsonFieldName("token") val token:String,
                          @JsonFieldName("baseUrl") val baseUrl:String)

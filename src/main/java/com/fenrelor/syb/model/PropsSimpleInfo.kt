package com.fenrelor.syb.model

import unnamed.JsonFieldName

/**
 * JSON keys are fixed by each annotation, so renaming a property does not change which key is
 * parsed.
 */
data class PropsSimpleInfo(@JsonFieldName("id") val id:Long,
                           @JsonFieldName("status") val status:String,
                           @JsonFieldName("picUrl") val picUrl:String,
                           @JsonFieldName("goodsTitle") val goodsTitle:String,
                           @JsonFieldName("dealNum") val dealNum:Int,
                           @JsonFieldName("unitPrice") val unitPrice:Float,
                           @JsonFieldName("businessUserName") val businessUserName:String)

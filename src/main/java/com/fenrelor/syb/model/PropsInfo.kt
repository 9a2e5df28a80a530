package com.fenrelor.syb.model

import unnamed.JsonFieldName

/**
 * The JSON key "otherGoods" fills otherProps. Only description and otherProps may be null, so
 * check them before use.
 */
data class PropsInfo(
        @JsonFieldName("id")
        val id: Long,
        @JsonFieldName("picUrl")
        val picUrl: String,
        @JsonFieldName("goodsTitle")
        val goodsTitle: String,
        @JsonFieldName("dealNum")
        val dealNum: Int,
        @JsonFieldName("unitPrice")
        val unitPrice: Float,
        @JsonFieldName("upperShelfTime")
        val upperShelfTime: Long,
        @JsonFieldName("deliveryDays")
        val deliveryDays: Int,
        @JsonFieldName("businessUserName")
        val businessUserName: String,
        @JsonFieldName("businessUserId")
        val businessUserId: String,
        @JsonFieldName("businessQQ")
        val businessQQ: String,
        @JsonFieldName("serverName")
        val serverName: String,
        @JsonFieldName("heroName")
        val heroName: String,
        @JsonFieldName("skinName")
        val skinName: String,
        @JsonFieldName("description")
        val description: String?,
        @JsonFieldName("otherGoods")
        val otherProps: List<PropsSimpleInfo>?
) {
    fun getShelvesSecond(): Long {
        // Integer division truncates toward zero, so 1999 gives 1 and -1999 gives -1.
        return upperShelfTime / 1000
    }

}

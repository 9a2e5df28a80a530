package com.fenrelor.syb.model

import unnamed.JsonFieldName

data class PropGoodListInfo(
    @JsonFieldName("records")
    val goodsList: MutableList<PropsSimpleInfo>,
    @JsonFieldName("total")
    val total: Int
) {
    /**
     * Appends in place and leaves total unchanged; copy() instances share this list.
     */
    fun addGoodsList(goodsList: List<PropsSimpleInfo>) {
        this.goodsList.addAll(goodsList)
    }
}

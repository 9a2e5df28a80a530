package com.fenrelor.syb.model

import unnamed.JsonFieldName

data class PropOrderListInfo(
    @JsonFieldName("records")
    val goodsList: MutableList<PropsOrderInfo>
) {
    /**
     * Appends in place; instances made with copy() share this list and see it.
     */
    fun addGoodsList(goodsList: List<PropsOrderInfo>) {
        this.goodsList.addAll(goodsList)
    }
}

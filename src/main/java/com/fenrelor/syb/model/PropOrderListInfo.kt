/*
 * Holds PropsOrderInfo records from the JSON key records; addGoodsList appends further entries to
 * that same list.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

data class PropOrderListInfo(
    @SerializedName("records")
    val goodsList: MutableList<PropsOrderInfo>
) {
    fun addGoodsList(goodsList: List<PropsOrderInfo>) {
        this.goodsList.addAll(goodsList)
    }
}

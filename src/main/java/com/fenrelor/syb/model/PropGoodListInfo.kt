/*
 * Holds PropsSimpleInfo records and a total from JSON; addGoodsList appends further records to the
 * same list in place.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

data class PropGoodListInfo(
    @SerializedName("records")
    val goodsList: MutableList<PropsSimpleInfo>,
    @SerializedName("total")
    val total: Int
) {
    fun addGoodsList(goodsList: List<PropsSimpleInfo>) {
        this.goodsList.addAll(goodsList)
    }
}

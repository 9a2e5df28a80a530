/*
 * Wraps the JSON "list" array of CGTimeInfo entries, exposed as historyList.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

data class CGTimeHistoryList(
    @SerializedName("list")
    val historyList: List<CGTimeInfo>
)

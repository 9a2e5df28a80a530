package com.fenrelor.syb.model

import unnamed.JsonFieldName

/**
 * The entries under JSON key "list"; declared non-null.
 */
data class CGTimeHistoryList(
    @JsonFieldName("list")
    val historyList: List<CGTimeInfo>
)

/*
 * Bundles a game's name and icon with its DdyOrderInfo and a run-success flag that defaults to
 * false.
 */
package com.fenrelor.syb.model

import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo

data class CGViewInfo(
    val gameName: String?,
    val gameIconUrl: String?,
    val orderInfo: DdyOrderInfo?,
    val isRunGameSuccess:Boolean = false
)

/*
 * Groups a CGStatus with optional order, game, icon and bundle identifiers.
 */
package com.fenrelor.syb.model

data class CGStat(val status:CGStatus,val orderId:String?=null,val gameId:String?=null,val gameIconUrl:String?=null,val gameBundleId:String?=null)

package com.fenrelor.syb.model

/**
 * Title: RecycleRecordInfo
 *
 * Description:详情
 *
 */

data class RecycleRecordInfo(var childUserId:Long,  //小号ID
                             var childUserName:String,  //小号名称
                             var gameIcon:String,
                             var gameId:Int,
                             var gameName:String,  //游戏名称
                             var redeemTime:Long,  //时间
                             var status:Int,
                             var price:Long, //价格
                             var id:String) //ID

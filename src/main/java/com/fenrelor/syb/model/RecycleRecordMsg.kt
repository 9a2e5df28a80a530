package com.fenrelor.syb.model

/**
 * Title: RecycleRecordMsg
 */

data class RecycleRecordMsg(val tips:String)

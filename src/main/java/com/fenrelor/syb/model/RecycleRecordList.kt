package com.fenrelor.syb.model

/**
 * Title: RecycleRecordList
 */

data class RecycleRecordList(val recordList:List<RecycleRecordInfo>,
                             val total:String)

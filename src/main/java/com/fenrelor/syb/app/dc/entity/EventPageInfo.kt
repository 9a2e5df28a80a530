/*
 * Holds one page event as mutable fields, so a single instance can be refilled and reused.
 */
package com.fenrelor.syb.app.dc.entity

/** 页面数据类（可复用） */
data class EventPageInfo(
        @PageEvent var event: String,
        var pageId: String,
        var clientTimestamp: Long,
        var duration: Long? = null,
        var pageExt: String? = null
) {
    /**
     * Overwrites all five fields in place; omitted duration and pageExt become null rather than
     * keeping old values.
     */
    fun refreshData(
            @PageEvent event: String,
            pageId: String,
            clientTimestamp: Long,
            duration: Long? = null,
            pageExt: String? = null
    ) {
        this.event = event
        this.pageId = pageId
        this.clientTimestamp = clientTimestamp
        this.duration = duration
        this.pageExt = pageExt
    }
}

package com.fenrelor.syb.model

/**
 *
 * 体验活动(活动)
 *
 */
data class ActivityInfo(
        val bgUrl: String,
        val bundleId: String,
        val ctime: Long,
        val description: String,
        val endTime: Long,
        val gameId: Int,
        val gameName: String,
        val id: Int,
        val initalNum: Int,
        val link: String,
        val mtime: Long,
        val platform: String,
        val ruleId: Int,
        val startTime: Long,
        val status: Int,
        val title: String
)

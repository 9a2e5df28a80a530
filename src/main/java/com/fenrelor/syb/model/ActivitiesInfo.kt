/*
 * Holds a paged activity result whose two record lists may be null.
 */
package com.fenrelor.syb.model

data class ActivitiesInfo(
    val limit: Int,
    val pageSize: Int,
    val recordsEnd: List<ActivityInfo>?,
    val recordsNow: List<ActivityInfo>?,
    val total: Int
)

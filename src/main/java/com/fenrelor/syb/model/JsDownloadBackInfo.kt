/*
 * Holds a game id together with an integer download status and percent.
 */
package com.fenrelor.syb.model

data class JsDownloadBackInfo(val gameId: Int, val status: Int, val percent: Int)

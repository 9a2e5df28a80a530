/*
 * Pairs a status code with a user id as one immutable value.
 */
package com.fenrelor.syb.model

data class ACStatus(val status: Int, val userId: Int)

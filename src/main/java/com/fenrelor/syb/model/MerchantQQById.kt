/*
 * Reads the JSON key qq into a String that is declared non-null.
 */
package com.fenrelor.syb.model

import com.google.gson.annotations.SerializedName

data class MerchantQQById(@SerializedName("qq") val qq: String)

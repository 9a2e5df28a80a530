package com.fenrelor.syb.model

import unnamed.JsonFieldName

/**
 * Read from JSON key "qq"; declared as a non-null String.
 */
data class MerchantQQById(@JsonFieldName("qq") val qq: String)

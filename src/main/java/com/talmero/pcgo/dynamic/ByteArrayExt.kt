package com.talmero.pcgo.dynamic

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True for a missing or empty byte array (the dialogs' serialized arguments). */
@OptIn(ExperimentalContracts::class)
internal fun ByteArray?.isNullOrEmpty(): Boolean {
    contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || this.isEmpty()
}

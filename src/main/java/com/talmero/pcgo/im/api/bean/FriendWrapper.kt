/*
 * Pairs a friend record with a mutable facebookName string, empty by default.
 */
package com.talmero.pcgo.im.api.bean

import pelbevio.nano.FriendExt

data class FriendWrapper(val friender: FriendExt.Friender, var facebookName: String = "")

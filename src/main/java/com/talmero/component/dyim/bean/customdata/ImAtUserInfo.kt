package com.talmero.component.dyim.bean.customdata

/** One user @-mentioned in a group message (atUserId 0 mentions everyone), with the name shown. */
data class ImAtUserInfo(val atUserId: Long, val nickname: String?)

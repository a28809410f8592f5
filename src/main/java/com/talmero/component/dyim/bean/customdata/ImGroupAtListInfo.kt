package com.talmero.component.dyim.bean.customdata

/** The @-mentions carried by a group message. */
data class ImGroupAtListInfo(val atList: List<ImAtUserInfo>?)

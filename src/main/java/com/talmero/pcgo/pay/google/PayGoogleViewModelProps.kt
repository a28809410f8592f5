package com.talmero.pcgo.pay.google

/** The view model's getters in the property form the pay page and its views read them by. */
val PayGoogleViewModel.rechargeListData get() = getRechargeListData()
val PayGoogleViewModel.tabItems get() = getTabItems()
val PayGoogleViewModel.tabEvent get() = getTabEvent()
val PayGoogleViewModel.topTab get() = getTopTab()
val PayGoogleViewModel.goldDiscountRemainingMillis get() = getGoldDiscountRemainingMillis()
val PayGoogleViewModel.orderSource get() = getOrderSource()
val PayGoogleViewModel.payFrom get() = getPayFrom()
val PayGoogleViewModel.totalRechargeData get() = getTotalRechargeData()
val PayGoogleViewModel.orderType get() = getOrderType()
val PayGoogleViewModel.jumpTab get() = getJumpTab()
val PayGoogleViewModel.goldNumData get() = getGoldNumData()
val PayGoogleViewModel.energyData get() = getEnergyData()

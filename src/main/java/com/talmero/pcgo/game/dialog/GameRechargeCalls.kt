package com.talmero.pcgo.game.dialog

import androidx.lifecycle.MutableLiveData
import pelbevio.nano.StoreExt.GameGuideRechargeRes

/** The call form (getRechargeInfo()) the recharge dialog uses for [GameRechargeViewModel.rechargeInfo]. */
fun GameRechargeViewModel.getRechargeInfo(): MutableLiveData<GameGuideRechargeRes> = rechargeInfo

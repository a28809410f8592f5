package com.talmero.pcgo.user.gameaccount.ui

import accounthelper.SelectedAccountHelper
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.account.AccountReporter
import app.config3.AppLogger
import app.user.ctrl.GameAccountService
import app.util2.ResourceUtil
import click.setClickListener800
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.api.bean.GameLoginAccount
import com.talmero.pcgo.user.databinding.UserGameAccountAddActivityBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.WebExt.AccountHelperInfo

/**
 * Adds a game account (route /user/gameaccount/GameAccountAddActivity, from the game account
 * list's add button): the type is picked in SelectGameDialogFragment, which posts
 * SelectedAccountHelper; the login name and password are saved through the service (which
 * stores them encrypted), the add is reported and the page closes back to the list.
 */
class GameAccountAddActivity : AppCompatActivity() {
    private lateinit var binding: UserGameAccountAddActivityBinding
    private var selectedType: AccountHelperInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserGameAccountAddActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.centerTitle.text = ResourceUtil.getString(R.string.user_game_account_add_title)
        binding.titleBar.imgBack.setClickListener800 { finish() }
        binding.tvGameType.setClickListener800 { SelectGameDialogFragment.showDialog() }
        binding.tvSave.setClickListener800 { save() }
        AppLogger.registerSafely(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedAccountHelper(event: SelectedAccountHelper) {
        selectedType = event.selectItem
        binding.tvGameType.text = event.selectItem.name
    }

    private fun save() {
        val type = selectedType
        val loginName = binding.etLoginName.text.toString().trim()
        val password = binding.etPassword.text.toString().trim()
        // As the in-game account helper: nothing is saved without a type, a name and a password.
        if (type == null || loginName.isEmpty() || password.isEmpty()) {
            ToastUtils.show(R.string.user_game_account_add_empty)
            return
        }
        val account = GameLoginAccount().apply {
            typeId = type.typeId
            this.loginName = loginName
            loginPassword = password
        }
        ServiceManager.getService(GameAccountService::class.java).saveGameAccount(account)
        AccountReporter.reportAddEdit(type.typeId.toString())
        finish()
    }
}

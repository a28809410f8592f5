/*
 * Lets the user enter a game account and password in game and saves them through
 * GameAccountService. show() passes an optional account in the arguments, and onCreateContentView
 * binds the views and prefills from it. The fragment watches both fields, so each edit rechecks
 * the confirm button and the show-password checkbox. Confirming saves the pair, shows an add or
 * update toast and posts an event.
 */
package com.talmero.pcgo.game.ui.gamepad.key.view.inputpanel.dialog

import log.Logger
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.user.ctrl.GameAccountService
import app.accounthelper.AccountHelperReporter
import click.FastClickUtil
import app.config3.AppLogger
import app.report.ReportHub
import app.report.ReportParams
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ViewUtil
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.game.R
import com.talmero.pcgo.user.api.bean.GameLoginAccount
import com.dalvenix.core.service.ServiceManager
import model.flags.AddAccountEvent as AccountSavedEvent

class AccountHelperDialogFragment : NormalAlertDialogFragment(), TextWatcher {
    private var accountInput: EditText? = null
    private var passwordInput: EditText? = null
    private var showPasswordCheckBox: CheckBox? = null
    private var confirmButton: TextView? = null
    /**
     * Only ever raised to 1, so the password field is cleared on focus just once per dialog
     * instance.
     */
    private var focusClearCount = 0
    private var autoFilled = false

    override fun onCreateContentView(containerLayout: FrameLayout) {
        super.onCreateContentView(containerLayout)
        val rootView =
            ViewUtil.inflateView(mContext, R.layout.f, containerLayout, true)
        confirmButton = findView(
            com.talmero.pcgo.common.R.id.g
        ) as TextView
        accountInput = rootView.findViewById(R.id.r0)
        passwordInput = rootView.findViewById(R.id.s0)
        accountInput?.addTextChangedListener(this)
        passwordInput?.addTextChangedListener(this)
        showPasswordCheckBox = rootView.findViewById(R.id.p0)
        showPasswordCheckBox?.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            Logger.debug("AccountHelper", "onCheckedChanged isChecked:$isChecked", 57, "_AccountHelperDialogFragment.kt")
            passwordInput?.inputType =
                if (isChecked) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // A password input type can change the typeface, so the default is set again after
            // each switch. The cursor is then moved back to the end, or to 0 when the text is
            // null.
            passwordInput?.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            passwordInput?.setSelection(passwordInput?.text?.length ?: 0)
        }
        passwordInput?.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (focusClearCount == 0 && hasFocus) {
                passwordInput?.setText("")
                focusClearCount++
            }
        }
        // The watchers are already attached, so setText during prefill triggers afterTextChanged.
        // The two calls after it set the initial state when nothing was prefilled.
        fillAccountFromArguments()
        updateConfirmButton()
        updateClearButton()
        reportEvent("account_hepler_display")
    }

    public override fun onConfirmBtnClick() {
        super.onConfirmBtnClick()
        // The fast-click check follows the super call, so a rapid repeat tap still runs the base
        // handling and only skips the save.
        if (FastClickUtil.isFastClick()) return
        // Trimming with it <= ' ' strips spaces and control characters at both ends, e.g. "
        // bob\t" becomes "bob".
        val account = accountInput!!.text.toString().trim { it <= ' ' }
        val password = passwordInput!!.text.toString().trim { it <= ' ' }
        Logger.debugFormat("AccountHelper", "onConfirmBtnClick account=%s", arrayOf<Any>(account), 85, "_AccountHelperDialogFragment.kt")
        val gameAccount = ServiceManager.getService(GameAccountService::class.java).saveGameAccountInGameAndSend(account, password)
        // On a null result there is no toast or event, but the edit report below still runs.
        if (gameAccount != null) {
            if (gameAccount.isUpdateOnSave) {
                ToastUtils.show(ResourceUtil.getString(R.string.z3))
            } else {
                ToastUtils.show(ResourceUtil.getString(R.string.y3))
                // Only the branch where isUpdateOnSave is false reports account_hepler_add.
                reportEvent("account_hepler_add")
            }
            AppLogger.postCallback(AccountSavedEvent())
        }
        AccountHelperReporter.reportIngameEdit()
    }

    private fun reportEvent(eventId: String) {
        val params = ReportParams(eventId)
        params.putParam("type", "game")
        ServiceManager.getService(ReportHub::class.java).reportEntry(params)
    }

    private fun updateConfirmButton() {
        val account = accountInput!!.text.toString().trim { it <= ' ' }
        val password = passwordInput!!.text.toString().trim { it <= ' ' }
        // Confirm is enabled only when both trimmed fields are non-empty, so a password of only
        // spaces keeps it disabled.
        confirmButton!!.setEnabled(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password))
    }

    private fun updateClearButton() {
        val text = passwordInput?.text?.trim()
        val isEmpty = text.isNullOrEmpty()
        // Hides the show-password checkbox while the trimmed password is null or empty.
        showPasswordCheckBox!!.setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
    }

    fun fillAccountFromArguments() {
        val args = getArguments()
        if (args != null) {
            val account = args.getSerializable("account") as GameLoginAccount?
            if (account != null) {
                // The stored account goes through getDecodeGameAccount before being shown; a null
                // result throws at the !! below.
                val decode = ServiceManager.getService(GameAccountService::class.java).getDecodeGameAccount(account)
                accountInput!!.setText(decode!!.loginName)
                passwordInput!!.setText(decode.loginPassword)
                autoFilled = true
                val length = accountInput!!.text.length
                if (length > 0) {
                    accountInput!!.setSelection(length)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Returns early before the views are bound, since both update methods dereference them
        // with !!.
        if (confirmButton == null) return
        updateConfirmButton()
        updateClearButton()
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity?, account: GameLoginAccount?) {
            // Does nothing without an activity or when a dialog tagged "EnterGameDialogFragment"
            // is already showing, so this method opens at most one per activity.
            if (null == activity || DialogFragmentUtils.isShowingInActivity("EnterGameDialogFragment", activity)) {
                return
            }
            val args = Bundle()
            args.putSerializable("account", account)
            // The dialog is non-cancelable and uses the same tag the check above looks for; a null
            // account leaves both fields empty.
            NormalAlertDialogFragment.Builder().setTitle(ResourceUtil.getString(R.string.S)).setConfirmText(ResourceUtil.getString(R.string.T)).setCancelable(false)
                .setBundle(args).setConfirmBackground(R.drawable.a).setBackground(R.drawable.g)
                .show(activity, "EnterGameDialogFragment", AccountHelperDialogFragment::class.java)
        }
    }
}

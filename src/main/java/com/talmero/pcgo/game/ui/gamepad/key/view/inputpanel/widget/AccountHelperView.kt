package com.talmero.pcgo.game.ui.gamepad.key.view.inputpanel.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.user.ctrl.GameAccountService
import app.util2.ActivityUtil2
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.ui.gamepad.key.view.inputpanel.dialog.AccountHelperDialogFragment
import com.talmero.pcgo.user.api.bean.GameLoginAccount
import com.dalvenix.core.service.ServiceManager

/**
 * The input panel's account tab: the game login typed here is saved through the account helper
 * dialog (which sends it to the game); clearAccountInput empties the field once an account was
 * added.
 */
class AccountHelperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val accountInput = EditText(context)

    init {
        orientation = VERTICAL
        addView(accountInput, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(TextView(context).apply {
            setText(R.string.game_play_account_save)
            setOnClickListener {
                // The dialog decodes the account it gets, so the typed name goes in encoded.
                val account = GameLoginAccount()
                account.loginName = ServiceManager.getService(GameAccountService::class.java)
                    .getEncodeString(account.typeId.toString(), accountInput.text.toString()) ?: ""
                AccountHelperDialogFragment.show(ActivityUtil2.getActivity(this@AccountHelperView), account)
            }
        })
    }

    fun clearAccountInput() {
        accountInput.setText("")
    }
}

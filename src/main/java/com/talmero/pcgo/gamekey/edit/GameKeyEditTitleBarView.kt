package com.talmero.pcgo.gamekey.edit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.game.keyconfig.GameKeyEditParam
import app.gamekey.diy.AbsGameKeyEditHelper
import app.gamekey.diy.GameKeyDiyEditor
import app.gamekey.diy.GameKeyEditKeyPacketHelper
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.eltania.edit.GameKeyAddDialogFragment
import com.talmero.pcgo.eltania.key.view.keyboard.KeyboardDialogFragment
import com.talmero.pcgo.gamekey.R
import gamekey.GameKeyService

/**
 * The bar over the gamepad while its keys are edited: hidden in play mode (0), shown in the edit
 * modes with the name of the key config being edited (a tap renames it) and the editor's actions:
 * add keys (the add-key panel, or the keyboard), save, delete and leave. The actions go to the edit
 * helper of the config: an admin's edit of an official config changes that key packet in place
 * ([GameKeyEditKeyPacketHelper]), every other edit is the player's own key set ([GameKeyDiyEditor]).
 */
class GameKeyEditTitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)

    // The key session (1 play, 2 live) whose config the bar names.
    var sessionType = 1
        @JvmName("assignSessionType") private set

    // Kept from the mode change that entered editing; later changes may carry none.
    var editParam: GameKeyEditParam? = null
        private set

    var editHelper: AbsGameKeyEditHelper? = null
        private set

    private val deleteView: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // A strip along the top of the gamepad it is added to.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        setBackgroundColor(0xCC1E1E28.toInt())
        titleView.setTextColor(0xFFFFFFFF.toInt())
        addView(titleView)
        titleView.setOnClickListener { editHelper?.modifyConfigName(false) }
        action(R.string.gamekey_edit_add_key) {
            val keyType = editParam?.keyTypeEdit ?: 0
            // Keyboard configs get the mouse and joystick keys, gamepad configs the gamepad's.
            show("KeyAddDialogFragment", GameKeyAddDialogFragment.newInstance(!GameKeyEditParam.isObbeNiaType(keyType)))
        }
        action(R.string.gamekey_edit_keyboard) { show("KeyboardDialogFragment", KeyboardDialogFragment()) }
        action(R.string.gamekey_edit_save) { editHelper?.submitCurrentKeyConfig() }
        deleteView = action(R.string.gamekey_edit_delete) { editParam?.let { editHelper?.deleteKeyConfig(it.gameId) } }
        action(R.string.gamekey_edit_exit) { editHelper?.exitEdit() }
        visibility = GONE
    }

    private fun action(text: Int, onClick: () -> Unit): TextView {
        val view = TextView(context)
        view.setText(text)
        view.setTextColor(0xFFFFFFFF.toInt())
        view.setPadding(24, 8, 24, 8)
        view.setOnClickListener { onClick() }
        addView(view)
        return view
    }

    private fun show(tag: String, dialog: DialogFragment) {
        val activity = ActivityUtil2.getFragmentActivity(this) ?: return
        DialogFragmentUtils.showNowInActivity(tag, activity, dialog, dialog.arguments)
    }

    fun setSessionType(type: Int) {
        sessionType = type
    }

    fun updateMode(mode: Int, data: GameKeyEditParam?) {
        if (mode == 0) {
            editParam = null
            editHelper?.releaseScope()
            editHelper = null
            visibility = GONE
            return
        }
        if (data != null && data !== editParam) {
            editParam = data
            editHelper?.releaseScope()
            val isAdmin = ServiceManager.getService(GameKeyService::class.java)?.isAdmin() == true
            editHelper = if (isAdmin && data.isEditType3) {
                GameKeyEditKeyPacketHelper(sessionType, data)
            } else {
                GameKeyDiyEditor(sessionType, data)
            }
        }
        titleView.text = editParam?.keyConfigEdit?.name ?: ""
        // Only a config of the player's own can be deleted.
        deleteView.visibility = if (editParam?.isEditType1 == true) VISIBLE else GONE
        visibility = VISIBLE
    }
}

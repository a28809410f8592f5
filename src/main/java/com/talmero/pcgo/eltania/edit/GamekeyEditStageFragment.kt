package com.talmero.pcgo.eltania.edit

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.gamekey.GameKeyInternalService
import app.gamekey3.GamepadViewCallback
import app.gamekey3.KeyModelListener
import app.gamekey3.KeyModelRegistrar
import com.talmero.pcgo.eltania.R
import log.Logger
import pelbevio.nano.Gameconfig.KeyModel

/**
 * The key editor opened by a tap on a key in edit mode. It edits the key at the given index (the
 * model the key view is bound to) on its pages (the text page, the look page) and hands every change to
 * the key view through the [GamepadViewCallback], which places and saves it.
 */
class GamekeyEditStageFragment : DialogFragment(), KeyModelListener {
    private var keyIndex = -1
    private var callback: GamepadViewCallback? = null
    private var editingModel: KeyModel? = null
    private val containerId = View.generateViewId()
    private val textTabId = View.generateViewId()
    private val lookTabId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keyIndex = arguments?.getInt(KEY_INDEX, -1) ?: -1
        editingModel = GameKeyInternalService.sessionData.getKeyModel(keyIndex)
        // The callback does not survive a re-creation, and without a key there is nothing to edit.
        if (savedInstanceState != null || editingModel == null || callback == null) {
            Logger.warn(TAG, "no key to edit at index=$keyIndex, close")
            dismissAllowingStateLoss()
        }
    }

    // The pages' tabs over them: the text page and the look page.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(RadioGroup(context).apply {
                orientation = RadioGroup.HORIZONTAL
                addView(RadioButton(context).apply { id = textTabId; setText(R.string.gamekey_edit_page_text); isChecked = true })
                addView(RadioButton(context).apply { id = lookTabId; setText(R.string.gamekey_edit_page_look) })
                setOnCheckedChangeListener { _, tab -> if (tab == lookTabId) showPage(GamekeyEditGraphicFragment()) else showPage(GamekeyEditDescFragment()) }
            })
            addView(FrameLayout(context).apply { id = containerId })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (editingModel == null || childFragmentManager.findFragmentById(containerId) != null) return
        showPage(GamekeyEditDescFragment())
    }

    private fun <T> showPage(page: T) where T : Fragment, T : KeyModelRegistrar {
        page.registerListener(this)
        childFragmentManager.beginTransaction().replace(containerId, page).commitNow()
    }

    override fun getKeyModel(): KeyModel? = editingModel

    override fun onKeyModelRemoved(keyModel: KeyModel) {
        editingModel = keyModel
        callback?.onKeyModelSelected(keyModel)
    }

    companion object {
        private const val TAG = "GamekeyEditStageFragment"
        private const val KEY_INDEX = "key_index"

        @JvmStatic
        fun show(activity: Activity?, index: Int, callback: GamepadViewCallback) {
            val fragmentActivity = activity as? FragmentActivity ?: run {
                Logger.warn(TAG, "show return, activity=$activity")
                return
            }
            if (fragmentActivity.supportFragmentManager.findFragmentByTag(TAG) != null) return
            GamekeyEditStageFragment().apply {
                arguments = Bundle().apply { putInt(KEY_INDEX, index) }
                this.callback = callback
            }.show(fragmentActivity.supportFragmentManager, TAG)
        }
    }
}

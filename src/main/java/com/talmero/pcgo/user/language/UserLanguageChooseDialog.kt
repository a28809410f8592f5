/*
 * A bottom sheet lets the user pick the app language from a fixed two-column grid, then stores the
 * choice and relaunches the app after a confirmation dialog. show() finds the foreground activity
 * and opens a single instance keyed by TAG. onViewCreated binds the layout, builds the language
 * list, preselects the entry matching the current default language and wires the save button. On
 * confirm, the adapter's selected code (English when empty) is saved and a restart is posted on
 * the main handler 500 ms later.
 */
package com.talmero.pcgo.user.language

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.locale.LanguageHelper
import app.util2.ActivityUtil2
import app.util2.AppUtils
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import click.ClickSupport
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.view.recyclerview.GridSpacingItemDecoration
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.adapter.LanguageSelectAdapter
import com.talmero.pcgo.user.databinding.UserSettingLanguageChooseDialogBinding
import com.dalvenix.core.app.BaseApp
import language.LanguageInitializer
import log.Logger
import model.LanguageItem
import java.util.Locale

class UserLanguageChooseDialog : DyBottomSheetDialogFragment(layoutId = R.layout.g0) {

    companion object {
        private const val TAG = "UserLanguageChooseDialog"
        private const val DELAY_BEFORE_RESTART = 500L
        private const val GRID_SPAN_COUNT = 2
        private const val GRID_SPACING_DP = 12

        /**
         * When there is no foreground activity, or a dialog tagged TAG is already showing there,
         * this only logs and returns, so repeated calls never stack two copies.
         */
        fun show() {
            val topActivity = ActivityUtil2.getForegroundActivity()
            if (topActivity == null) {
                Logger.e(TAG, "topActivity is null")
                return
            }
            if (DialogFragmentUtils.isShowingInActivity(TAG, topActivity)) {
                Logger.e(TAG, "dialog is showing")
                return
            }
            Logger.i(TAG, "show UserLanguageChooseDialog")
            DialogFragmentUtils.showFragmentRouted(TAG, topActivity, UserLanguageChooseDialog(), null, false)
        }
    }

    private var binding: UserSettingLanguageChooseDialogBinding? = null
    private var adapter: LanguageSelectAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = UserSettingLanguageChooseDialogBinding.bind(view)
        // binding must be assigned before setupRecyclerView and bindSaveClick, because both
        // dereference it with !!.
        binding = viewBinding
        setupRecyclerView()
        bindSaveClick()
    }

    private fun bindSaveClick() {
        val dialogBinding = binding!!
        ClickSupport.setClickListener800(dialogBinding.saveText) {
            // Nothing is saved here; the selection is read from the adapter only when the user
            // confirms the follow-up dialog.
            showSaveDialog()
        }
    }

    private fun setupRecyclerView() {
        val dialogBinding = binding!!
        // The decoration below uses 12 dp for both spacing values, rounded to the nearest pixel,
        // for example at density 2.75: 2.75 * 12 + 0.5 = 33.5, which becomes 33 px.
        dialogBinding.recyclerView.layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
        // Spacing converted from dp to pixels
        dialogBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                (BaseApp.gContext.resources.displayMetrics.density * GRID_SPACING_DP + 0.5f).toInt(),
                (GRID_SPACING_DP * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                false,
            ),
        )
        adapter = LanguageSelectAdapter(context!!)
        dialogBinding.recyclerView.adapter = adapter
        val languageList = buildLanguageList()
        // The preselected index is computed from the same list that is passed to setData, so the
        // two line up.
        adapter?.setSelectedPosition(findSelectedPosition(languageList))
        adapter?.setData(languageList)
    }

    fun findSelectedPosition(languageList: ArrayList<LanguageItem>): Int {
        val currentLanguage = LanguageInitializer.getDefaultLanguage()
        // The match is by language code against LanguageInitializer's default. If no entry
        // matches, indexOfFirst gives -1 and coerceAtLeast turns it into 0, so a default of "fr"
        // preselects the first entry, English.
        val selectedIndex = languageList.indexOfFirst { it.language == currentLanguage }
        val selectPos = selectedIndex.coerceAtLeast(0)
        Logger.i(TAG, "saveLanguage $currentLanguage,selectPos=$selectPos")
        return selectPos
    }

    fun buildLanguageList(): ArrayList<LanguageItem> {
        // Entry order matters: findSelectedPosition returns indices into this list, and English
        // comes first so it is the fallback selection. Locale.ENGLISH.language is "en".
        return arrayListOf(
            LanguageItem(Locale.ENGLISH.language, com.talmero.pcgo.common.R.string.e0),
            LanguageItem("pt", com.talmero.pcgo.common.R.string.i0),
            LanguageItem("th", com.talmero.pcgo.common.R.string.j0),
            LanguageItem("id", com.talmero.pcgo.common.R.string.h0),
            LanguageItem("vi", com.talmero.pcgo.common.R.string.l0),
            LanguageItem("zh", com.talmero.pcgo.common.R.string.k0),
            LanguageItem("ar", com.talmero.pcgo.common.R.string.d0),
            LanguageItem("es", com.talmero.pcgo.common.R.string.f0),
            LanguageItem("hi", com.talmero.pcgo.common.R.string.g0),
        )
    }

    fun getSelectedLanguage(): String {
        // Falls back to "en" when the adapter is null, has no selection, or holds an empty string.
        return adapter?.selectedLanguage?.takeIf { it.isNotEmpty() }
            ?: Locale.ENGLISH.language
    }

    fun restartApp() {
        // This resolves the launch intent for this app's own package. When none exists, nothing
        // happens, and AppUtils.restartApp is not called either.
        val restartIntent = context?.packageManager?.getLaunchIntentForPackage(BaseApp.gContext.packageName)
        if (restartIntent != null) {
            // CLEAR_TASK combined with NEW_TASK removes the current task, so the launch activity
            // starts in a fresh task.
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(restartIntent)
            AppUtils.restartApp()
        }
    }

    fun showSaveDialog() {
        NormalAlertDialogFragment.Builder()
            .setTitle(ResourceUtil.getString(R.string.d1))
            .setContent(ResourceUtil.getString(R.string.c1))
            .setConfirmListener {
                // The selection is read at confirm time, so whatever the user picked after the
                // sheet opened is what gets saved.
                val languageWillSave = getSelectedLanguage()
                Logger.i(TAG, "languageWillSave=$languageWillSave")
                LanguageHelper.saveLanguage(languageWillSave)
                // The restart runs 500 ms after saving, posted on the main handler instead of
                // being called inline from the confirm listener.
                BaseApp.gMainHandle.postDelayed({ restartApp() }, DELAY_BEFORE_RESTART)
            }
            .show(ActivityUtil2.getForegroundActivity(), "SAVE_DIALOG_TAG")
    }
}

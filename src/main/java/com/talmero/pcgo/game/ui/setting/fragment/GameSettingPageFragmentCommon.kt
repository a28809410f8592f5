/*
 * Inflates the common settings page, binds its layout, and hands the binding's b member a click
 * handler and the parent-scoped GameSettingViewModel. The click handler posts a
 * SettingTabChangeEvent carrying R.id.w2.
 */
package com.talmero.pcgo.game.ui.setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import app.config3.AppLogger
import app.setting.SettingTabChangeEvent
import app.ui.ViewModelUtils
import log.Logger
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameSettingPageFragmentCommonBinding
import com.talmero.pcgo.game.ui.setting.GameSettingViewModel

@StabilityInferred(parameters = 0)
class GameSettingPageFragmentCommon : Fragment() {
    private lateinit var mBinding: GameSettingPageFragmentCommonBinding

    /**
     * Resolved through the parent fragment on first access, which happens in initViews.
     * requireParentFragment throws unless this fragment is nested in another fragment.
     */
    private val mViewModel: GameSettingViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getOwnFragmentViewModel(
            requireParentFragment(),
            GameSettingViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Logger.info(TAG, "onCreateView")
        val context = context
        val view = LayoutInflater.from(context).inflate(
            com.talmero.pcgo.game.R.layout.game_setting_page_fragment_common, container, false
        )
        // mBinding must be assigned here, before initViews reads it.
        mBinding = GameSettingPageFragmentCommonBinding.bind(view)
        initViews()
        onPostInflate()
        return view
    }

    /**
     * Empty hook that runs after the views are set up.
     */
    private fun onPostInflate() = Unit

    private fun initViews() {
        mBinding.b.setDetailSettingClick {
            AppLogger.postCallback(
                SettingTabChangeEvent(
                    R.id.w2
                )
            )
        }
        mBinding.b.bindViewModel(this, getViewModel())
    }

    fun getViewModel(): GameSettingViewModel {
        return mViewModel
    }

    companion object {
        private const val TAG = "GameSettingPageFragmentCommon"
    }
}

/*
 * Binds a list of key configurations into item views. An entry whose configId and keyType are both
 * zero becomes an "add key" tile. Every other entry shows its name, a gamepad or keyboard glyph,
 * an optional tag or official badge, and a selected or normal style. The selection is read from
 * the shared key session only while binding, so items must be rebound after the session's selected
 * id changes. Clicks go to listeners supplied through the setters, and a listener that was never
 * set is skipped.
 */
package com.talmero.pcgo.game.ui.setting.tab.control

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talmero.pcgo.common.adapter.ViewBindingRecyclerAdapter
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameSettingItemViewKeyTypeBinding
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.dalvenix.core.service.ServiceManager
import gamekey.GameKeyService
import game.keyconfig.GameKeyConfig
import app.game.keyconfig.GameKeyEditParam
import log.Logger
import app.util2.ResourceUtil

class GameControlMyKeyAdapter(
    private val isAdmin: Boolean,
) : ViewBindingRecyclerAdapter<GameKeyConfig, GameSettingItemViewKeyTypeBinding>() {

    private var onItemClickListener: ((GameKeyConfig) -> Unit)? = null
    private var onAddClickListener: (() -> Unit)? = null
    private var onIconClickListener: ((GameKeyConfig) -> Unit)? = null

    /**
     * Fetched once when the adapter is built; its selectedKeyConfigId is read again on every bind.
     */
    val keySession = ServiceManager.getService(GameKeyService::class.java).gameKeySession

    override fun bindItem(binding: GameSettingItemViewKeyTypeBinding, data: GameKeyConfig, position: Int) {
        // Both fields being zero marks the add entry; an entry with only configId equal to zero
        // still binds as a normal key.
        if (data.configId == 0L && data.keyType == 0) {
            // 加号
            binding.tvKeyName.text = ResourceUtil.getString(R.string.game_setting_add_key)
            binding.ivKeyType.setImageResource(R.drawable.game_ic_key_add)
            binding.ivIcon.isVisible = false
            // Views are recycled, so state left by a previously selected item must be reset here.
            binding.root.isSelected = false
            binding.root.setOnClickListener {
                onAddClickListener?.invoke()
            }
        } else {
            // 普通item
            // 普通键位
            binding.ivKeyType.setImageResource(if (GameKeyEditParam.isObbeNiaType(data.keyType)) R.drawable.game_ic_key_gamepad else R.drawable.game_ic_key_keyboard)
            binding.tvKeyName.text = data.name

            // The tag badge takes precedence, and the official badge shows only for admins.
            if (GameKeyEditParam.isTypeThreeFourSix(data.keyType)) {
                binding.ivIcon.isVisible = true
                binding.ivIcon.setImageResource(R.drawable.game_ic_key_tag)
            } else if (isAdmin && ServiceManager.getService(GameKeyService::class.java).isOfficialConfig(data.configId)) {
                binding.ivIcon.isVisible = true
                binding.ivIcon.setImageResource(R.drawable.game_ic_key_official)
            } else {
                binding.ivIcon.isVisible = false
            }

            // If selectedKeyConfigId is 5, only the entry with configId 5 binds as checked.
            val isChecked = keySession.selectedKeyConfigId == data.configId

            binding.root.isSelected = isChecked
            if (isChecked) {
                binding.tvKeyName.setTextColor(ResourceUtil.getColor(ModulesApiR.color.text_selected))
                binding.contentLayout.background = ResourceUtil.getDrawable(R.drawable.game_key_item_bg_selected)
            } else {
                binding.tvKeyName.setTextColor(ResourceUtil.getColor(ModulesApiR.color.text_normal))
                binding.contentLayout.background = ResourceUtil.getDrawable(R.drawable.game_key_item_bg_normal)
            }
            Logger.log("GameControlMyKeyAdapter", "configId = ${data.configId},selectedKeyConfigId = ${keySession.selectedKeyConfigId},isChecked = $isChecked", 82, "_GameControlMyKeyAdapter.kt")
            // This listener is set even when the icon is hidden, but a hidden view receives no
            // taps.
            binding.ivIcon.setOnClickListener {
                onIconClickListener?.invoke(data)
            }

            binding.root.setOnClickListener {
                // Uses the value captured at bind time, so tapping the selected item does nothing
                // until a rebind.
                if (!isChecked) {
                    onItemClickListener?.invoke(data)
                }
            }
        }
    }

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): GameSettingItemViewKeyTypeBinding {
        // Passing false leaves attaching the view to the RecyclerView.
        return GameSettingItemViewKeyTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    fun setOnAddClickListener(listener: () -> Unit) {
        onAddClickListener = listener
    }

    fun setOnItemClickListener(listener: (GameKeyConfig) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnIconClickListener(listener: (GameKeyConfig) -> Unit) {
        onIconClickListener = listener
    }

}

package com.talmero.pcgo.im.ui.msgGroup.emojicon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config3.AppLogger
import app.ui.ViewModelUtils
import com.talmero.pcgo.im.api.event.EmojiClickEvent
import com.talmero.pcgo.im.ui.common.ChatInputViewModel
import emoji.EmojiUtils

/**
 * The standard emoji page of the emoji panel: a grid of the local emojis. A tap posts an
 * EmojiClickEvent (click type 1) for the chat input of this screen's input type.
 */
class EmojiconRecycleFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = GridLayoutManager(inflater.context, 7)
        val adapter = EmojiconAdapter()
        adapter.setData(EmojiUtils.getLocalEmojis())
        adapter.setOnItemClickListener { _, position ->
            val emojicon = adapter.getItem(position) ?: return@setOnItemClickListener
            AppLogger.postCallback(EmojiClickEvent(inputType(), arguments?.getInt(KEY_EMOJI_TYPE, 1) ?: 1, emojicon))
        }
        recyclerView.adapter = adapter
        return recyclerView
    }

    private fun inputType(): Int =
        ViewModelUtils.getActivityViewModel(requireActivity(), ChatInputViewModel::class.java).count

    companion object {
        private const val KEY_EMOJI_TYPE = "key_emoji_type"

        /** emojiType 1: the standard emojis (the click type the input reads). */
        fun newInstance(emojiType: Int): EmojiconRecycleFragment = EmojiconRecycleFragment().apply {
            arguments = Bundle().apply { putInt(KEY_EMOJI_TYPE, emojiType) }
        }
    }
}

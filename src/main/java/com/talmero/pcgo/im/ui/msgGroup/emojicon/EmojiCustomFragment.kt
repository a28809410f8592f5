/*
 * Shows one custom emoji catalog as a four-column grid of square images. The catalog's emojis are
 * read once, when the view is created, from the custom emoji service's controller, and are held by
 * the grid adapter. Each image is loaded with Glide from the emoji's url. The event sent on a tap
 * takes its input type from the activity-scoped ChatInputViewModel at the moment of the tap.
 */
package com.talmero.pcgo.im.ui.msgGroup.emojicon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config3.AppLogger
import app.im4.CustomEmojiService
import app.ui.ViewModelUtils
import com.bumptech.glide.Glide
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.im.api.data.custom.CustomEmoji
import com.talmero.pcgo.im.api.event.EmojiClickEvent
import com.talmero.pcgo.im.ui.common.ChatInputViewModel

/**
 * One custom emoji catalog's page of the emoji panel (argument key_catalog_id). A tap posts an
 * EmojiClickEvent (click type 2) carrying the custom emoji, which the chat input sends.
 */
class EmojiCustomFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without arguments, or without the key, the catalog is 0, which is looked up as the
        // string "0".
        val catalogId = arguments?.getLong("key_catalog_id") ?: 0L
        val emojis = ServiceManager.getService(CustomEmojiService::class.java).customEmojiCtrl
            .getCustomEmojis(catalogId.toString())
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = GridLayoutManager(inflater.context, 4)
        recyclerView.adapter = EmojiGridAdapter(emojis)
        return recyclerView
    }

    private inner class EmojiGridAdapter(val emojis: List<CustomEmoji>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // This is 64 dp in pixels, truncated; for example, density 2.75 gives 176 px and
            // density 1.5 gives 96 px.
            val size = (64 * parent.resources.displayMetrics.density).toInt()
            val imageView = ImageView(parent.context)
            imageView.layoutParams = RecyclerView.LayoutParams(size, size)
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val emoji = emojis[position]
            // Binding a recycled view replaces its listener, so a tap always reports the emoji
            // that was bound last.
            Glide.with(holder.itemView).load(emoji.getUrl()).into(holder.itemView as ImageView)
            holder.itemView.setOnClickListener {
                // The count is read at tap time, so the event carries the input type the
                // activity's model holds then, not the one it held when the row was bound.
                val inputType = ViewModelUtils.getActivityViewModel(requireActivity(), ChatInputViewModel::class.java).count
                // The emojicon stays null for click type 2.
                AppLogger.postCallback(EmojiClickEvent(inputType, 2, customEmoji = emoji))
            }
        }

        override fun getItemCount(): Int = emojis.size
    }
}

/*
 * Shows player search results as list rows. The adapter inflates one row layout per item and
 * passes each non-null item to its inner holder. The holder fills in the avatar, sex icon,
 * decorated name, optional region flag and an "ID:" label. Tapping a row asks the user service to
 * show that player's user card, and the holder looks up its child views again on every bind.
 */
package com.talmero.pcgo.home.explore.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.user.ctrl.UserService2 as UserService
import click.setClickListener800
import com.talmero.pcgo.common.R.drawable
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.usernameview.NameDecorateView
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.home.R
import com.dalvenix.core.service.ServiceManager
import user.model.UserInfoCard
import pelbevio.nano.Common.Player

class HomeUserSearchAdapter(context: Context) : BaseRecyclerAdapter<Player, RecyclerView.ViewHolder>(context) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item skips binding and leaves the row as it was last bound. The cast holds
        // because createItemViewHolder only ever creates UserSearchListHolder.
        getItem(position)?.let {
            (holder as UserSearchListHolder).bind(it)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.o0, parent, false)

        return UserSearchListHolder(view, mContext)
    }

    inner class UserSearchListHolder(private val rootView: View, private val context: Context) :
        RecyclerView.ViewHolder(rootView) {
        fun bind(item: Player) {
            val avatarView = rootView.findViewById<AvatarView>(R.id.c)
            val sex = rootView.findViewById<ImageView>(R.id.r2)
            val nameTv = rootView.findViewById<NameDecorateView>(R.id.z1)
            val regionTv = rootView.findViewById<ImageView>(R.id.G)
            val code = rootView.findViewById<TextView>(R.id.A3)

            avatarView.setImageUrl(item.icon)
            // Only a sex value of exactly 2 selects drawable.I, and every other value falls back
            // to drawable.k0.
            sex.setImageResource(if (item.sex == 2) drawable.I else drawable.k0)
            nameTv.setData(
                UserNameViewData(
                    userName = item.nickname ?: "",
                    userVerify = item.userVerifies?.toMutableList(),
                    fromType = SourceType.FROM_SEARCH,
                    playerId = item.id2,
                )
            )
            // The null-safe chain treats a missing country, a null image and an empty image alike,
            // and all of them hide the flag.
            if (item.country?.image.isNullOrEmpty()) {
                regionTv?.visibility = View.GONE
            } else {
                regionTv?.visibility = View.VISIBLE
                // The empty-string fallback is never used here, because this branch only runs when
                // the image is non-empty.
                ImageLoader.load(context, item.country?.image ?: "", regionTv)
            }
            // The label shows id2, while the click handler below builds the card from item.id.
            code.text = "ID:" + item.id2
            rootView.setClickListener800 {
                // The card is built from item.id with fromPage 14 and handed to the user service's
                // card controller.
                UserInfoCard(
                    item.id, fromPage = 14
                ).also {
                    ServiceManager.getService(UserService::class.java).userCardCtrl.showUserCard(it)
                }
            }
        }
    }
}

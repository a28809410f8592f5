/*
 * Binds a list of lottery result users into RecyclerView rows. The base adapter holds the items,
 * and onBindViewHolder fetches one by position. The inner holder then fills in avatar, name and
 * count, and styles the current user's own row differently.
 */
package com.talmero.room.activities

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.util2.ResourceUtil
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.modules_api.R as ModulesApiR
import room.activity.enter.RoomActivitiesResultUserWrapper

@StabilityInferred(parameters = 0)
class RoomActivitiesResultAdapter(private val context: Context) :
    BaseRecyclerAdapter<RoomActivitiesResultUserWrapper, RoomActivitiesResultAdapter.ResultUserHolder>(context) {
    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): ResultUserHolder {
        // attachToRoot is false so the row gets the parent's layout params while the RecyclerView
        // attaches it itself.
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.j, parent, false)
        return ResultUserHolder(rootView)
    }

    override fun onBindViewHolder(holder: ResultUserHolder, position: Int) {
        val userInfo = getItem(position)
        if (userInfo != null) {
            holder.bind(userInfo)
        }
    }

    /**
     * It is inner so it can use the adapter's context for image loading; view lookups run once per
     * holder, not on every bind.
     */
    inner class ResultUserHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view
        val avatar: ImageView = view.findViewById(R.id.t4)
        val nameText: TextView = view.findViewById(R.id.d4)
        val countText: TextView = view.findViewById(R.id.s3)

        fun bind(userInfo: RoomActivitiesResultUserWrapper) {
            ImageLoader.displayTransformedImage(context, userInfo.userInfo.userIcon, avatar, transformation = CircleCrop())
            // 自己排名的item设置高亮效果
            if (userInfo.isMyResult) {
                nameText.typeface = Typeface.DEFAULT_BOLD
                countText.typeface = Typeface.DEFAULT_BOLD
                nameText.setTextColor(ResourceUtil.getColor(ModulesApiR.color.a))
                countText.setTextColor(ResourceUtil.getColor(ModulesApiR.color.a))
            } else {
                nameText.typeface = Typeface.DEFAULT
                countText.typeface = Typeface.DEFAULT
                nameText.setTextColor(ResourceUtil.getColor(ModulesApiR.color.c))
                countText.setTextColor(ResourceUtil.getColor(ModulesApiR.color.c))
            }
            nameText.setText(userInfo.userInfo.name)
            // The count is turned into a String first, since an Int passed to setText would be
            // looked up as a string resource id.
            countText.text = userInfo.userInfo.count.toString()
        }
    }
}

/*
 * Backs a grid of picked photos. setPhotos copies the given images and appends a sentinel
 * add-button entry while there are fewer than nine photos. View types are then chosen by
 * recognising that sentinel. Photo cells load the image with center-crop and rounded corners, and
 * their close icon asks the DynamicPostViewModel found from the view to remove that photo. The add
 * cell forwards taps to the registered AddClickListener, and movePhoto reorders entries in the
 * shared dataList.
 */
package com.talmero.pcgo.dynamic.post.adapter

import click.ClickSupport
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.dynamic.databinding.DynamicPostPhotoAddViewBinding
import com.talmero.pcgo.dynamic.databinding.DynamicPostPhotoItemViewBinding
import com.talmero.pcgo.dynamic.post.DynamicPostViewModel
import com.dalvenix.core.app.BaseApp
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import transform.RoundedCornersTransform
import app.image.ImageLoader
import transformation.CombinedTransformation
import app.ui.ViewModelUtils
import pelbevio.nano.WebExt.UgcImgModule
import java.util.Collections

class DynamicPhotoListAdapter(private val context: Context) :
    BaseRecyclerAdapter<UgcImgModule, RecyclerView.ViewHolder>(context) {

    private var addClickListener: AddClickListener? = null

    companion object {
        private const val ITEM_VIEW = 0
        /**
         * Sentinel stored in the add item's width and height, and also returned as its view type.
         */
        private const val ADD_VIEW = -9999
        /**
         * Sentinel imgUrl of the add item; isAddItem requires this and both size sentinels to
         * match.
         */
        private const val ADD_IMG_URL = "-9999"
    }

    /**
     * Clears first, so a null or empty list leaves the adapter empty with no add button either.
     * With nine or more photos no add item is appended; for example, 3 photos give 4 rows and 9
     * photos give 9 rows.
     */
    fun setPhotos(dataList: List<UgcImgModule>?) {
        clear()
        dataList?.let {
            if (it.isNotEmpty()) {
                val hasAddList = mutableListOf<UgcImgModule>()
                hasAddList.addAll(it)
                if (hasAddList.size < 9) {
                    hasAddList.add(createAddItem())
                }
                setData(hasAddList)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each row is checked against the sentinel, so the add item is recognised wherever it sits
        // in dataList.
        return if (isAddItem(position)) ADD_VIEW else ITEM_VIEW
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_VIEW) {
            DynamicPhotoListHolder(
                DynamicPostPhotoItemViewBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
        } else {
            DynamicAddHolder(
                DynamicPostPhotoAddViewBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DynamicPhotoListHolder) {
            getItem(position)?.let {
                holder.bind(it, position)
            }
        } else if (holder is DynamicAddHolder) {
            holder.bindClick()
        }
    }

    inner class DynamicPhotoListHolder(private val binding: DynamicPostPhotoItemViewBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: UgcImgModule, position: Int) {
            val multi = CombinedTransformation(
                CenterCrop(),
                RoundedCornersTransform(
                    (8 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                    0
                )
            )
            if (itemData.imgUrl.startsWith("http")) {
                ImageLoader.loadWithDefaultDrawable(
                    context, itemData.imgUrl, binding.imgPhoto,
                    transformation = multi
                );
            } else {
                ImageLoader.loadWithDefaultDrawable(
                    context, itemData.imgUrl, binding.imgPhoto,
                    transformation = multi
                );
            }

            // Uses the position captured at bind time, and removal goes through the ViewModel
            // rather than editing dataList here.
            ClickSupport.setClickListener800(binding.closeIcon) {
                removePhotoAt(position, it)
            }
        }

    }

    private fun removePhotoAt(position: Int, view: View) {
        // Positions outside the current dataList are ignored, including an index that no longer
        // exists after earlier removals.
        if (position in 0 until dataList.size) {
            var managerVM = ViewModelUtils.getViewViewModel(
                view,
                DynamicPostViewModel::class.java
            )
            managerVM.removePhoto(position)
        }
    }

    fun movePhoto(fromPos: Int, toPos: Int) {
        // Collections.swap exchanges just these two entries; for adjacent positions this gives the
        // same order as a single-step move.
        Collections.swap(dataList, fromPos, toPos);
        notifyItemMoved(fromPos, toPos)
    }

    // Placeholder item that is shown as the add button at the end of the list
    fun createAddItem(): UgcImgModule {
        return UgcImgModule().also {
            it.width = ADD_VIEW;
            it.height = ADD_VIEW;
            it.imgUrl = ADD_IMG_URL;
        }
    }

    fun isAddItem(position: Int): Boolean {
        // Indexes dataList directly, so an out-of-range position throws rather than returning
        // false.
        var item = dataList[position]
        return item.imgUrl == ADD_IMG_URL && item.height == ADD_VIEW && item.width == ADD_VIEW
    }

    fun setOnAddClickListener(addListener: AddClickListener?) {
        addClickListener = addListener
    }


    inner class DynamicAddHolder(private val binding: DynamicPostPhotoAddViewBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun bindClick() {
            ClickSupport.setClickListener800(binding.root) {
                // Does nothing if no listener has been set.
                addClickListener?.onAddClick()
            }
        }
    }

    interface AddClickListener {
        fun onAddClick()
    }

}

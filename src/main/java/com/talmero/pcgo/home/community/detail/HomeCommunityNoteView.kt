/*
 * Shows a community note as text inside a relative layout, inflating its binding at construction
 * so setData can set the text right away.
 */
package com.talmero.pcgo.home.community.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.talmero.pcgo.home.databinding.HomeCommunityNoteViewBinding
import kotlin.jvm.JvmOverloads

class HomeCommunityNoteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {


    private var binding: HomeCommunityNoteViewBinding

    init {
        // Passing true attaches the inflated layout to this view as its parent.
        binding = HomeCommunityNoteViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    fun setData(noteContent:String){
        binding.tvNoteContent.text = noteContent
    }
}

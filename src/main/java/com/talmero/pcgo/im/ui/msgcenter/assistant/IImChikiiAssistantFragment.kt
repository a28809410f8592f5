/*
 * The assistant page's content: the assistant's messages (first page, then older pages when the
 * list is pulled to its top, and new ones as they come), and the input whose text or image goes
 * to the assistant (chat type 3, ChatSysAssistantMsgViewModel).
 */
package com.talmero.pcgo.im.ui.msgcenter.assistant

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewModelUtils
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.msgGroup.input.ChatInputView
import com.talmero.pcgo.im.ui.msgcenter.model.ChatSysAssistantMsgViewModel

class IImChikiiAssistantFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var inputView: ChatInputView
    private val adapter by lazy { ImChikiiAssistantAdapter(requireContext()) }
    private val viewModel by lazy { ViewModelUtils.getActivityViewModel(requireActivity(), ImChikiiAssistantViewModel::class.java) }
    private val sendViewModel by lazy { ViewModelUtils.getActivityViewModel(requireActivity(), ChatSysAssistantMsgViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.im_chikii_assistant_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The input builds its messages through the chat panel's model; the assistant's chat is no IM
        // conversation, so the panel gets the template that holds none (chat type 4).
        ViewModelUtils.getActivityViewModel(requireActivity(), ImMessagePanelViewModel::class.java).start(Bundle(), 4)
        recyclerView = view.findViewById(R.id.assistant_recycler)
        inputView = view.findViewById(R.id.assistant_input)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) viewModel.queryNextPageAssistantMsg()
            }
        })
        viewModel.msgListLiveData.observe(viewLifecycleOwner) { adapter.setData(it ?: emptyList()) }
        viewModel.nextPageMsgListLiveData.observe(viewLifecycleOwner) { older ->
            if (!older.isNullOrEmpty()) {
                adapter.mDataList.addAll(0, older)
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.newMsgLiveData.observe(viewLifecycleOwner) { adapter.addData(listOf(it)) }
        sendViewModel.messageLiveData.observe(viewLifecycleOwner) {
            adapter.addData(listOf(it))
            recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
        sendViewModel.sendStatusLiveData.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.queryAssistantMsg()
    }

    fun setEmojiLayoutVisible(isShow: Boolean) {
        inputView.showEmojiLayout(isShow)
    }

    /** A touch above the input closes the emoji panel. */
    fun handleTouchEvent(event: MotionEvent) {
        if (event.action != MotionEvent.ACTION_DOWN || !this::inputView.isInitialized) return
        val pos = intArrayOf(0, 0)
        inputView.getLocationInWindow(pos)
        if (event.rawY <= pos[1] && inputView.isEmojiShown()) inputView.showEmojiLayout(false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        inputView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.destroy(adapter.mDataList.lastOrNull()?.id ?: 0L)
    }
}

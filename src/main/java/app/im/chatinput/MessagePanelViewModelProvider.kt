/*
 * Supplies the message panel view model bound to the given input view, looking it up through
 * ViewModelUtils on every invocation.
 */
package app.im.chatinput

import app.ui.ViewModelUtils
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.im.ui.msgGroup.input.ChatInputView

class MessagePanelViewModelProvider(
    private val inputView: ChatInputView
) : () -> ImMessagePanelViewModel {
    override fun invoke(): ImMessagePanelViewModel {
        return ViewModelUtils.getViewViewModel(inputView, ImMessagePanelViewModel::class.java)
    }
}

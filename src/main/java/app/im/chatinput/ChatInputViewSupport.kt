/*
 * Extension helpers for the chat input view. One copies a picked image into a temp file,
 * compresses it off the main thread and sends it as a custom message. Others show the reply panel
 * with the keyboard after a delay, and start the image preview screen for the first picked item.
 * compressImageAndSend reads "path" and "isOri" from an intent; "path" is the same key
 * openImagePreview passes to the preview screen.
 */
package app.im.chatinput

import log.Logger
import app.util2.FileSizeUtils
import app.util2.FileUtil
import app.util2.ImageCompressor
import util.FileUtils2
import keyboard.KeyboardUtils
import app.ui.ViewModelUtils
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import chat.dialog.DialogChatItem
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.image.ImagePreviewActivity
import com.talmero.pcgo.im.ui.msgGroup.input.ChatInputView
import com.zhihu.matisse.Matisse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.im5.MessageBuilder
import java.io.File
import java.io.FileNotFoundException
import java.net.URISyntaxException

/**
 * Returns quietly on a null intent or empty path. It shows a toast when the image size is zero or
 * no temp file could be made.
 */
internal fun ChatInputView.compressImageAndSend(
    data: Intent?, context: Context
) {
    if (data == null) {
        Logger.w("ChatInputView", "doPreView data is null")
        return
    }
    val isOri = data.getBooleanExtra("isOri", false)
    val path = data.getStringExtra("path")
    if (TextUtils.isEmpty(path)) {
        Logger.w("ChatInputView", "doPreView path is null")
        return
    }
    val uri = Uri.parse(path)
    try {
        val resolver: ContentResolver = context.contentResolver
        val inStream = resolver.openInputStream(uri)
        // A zero size counts as an unreadable image, and the stream is closed before returning.
        val imageSize = FileSizeUtils.getUriFileSize(uri, resolver)
        if (imageSize == 0L) {
            inStream?.close()
            ToastUtils.show(getResources().getString(R.string.image_read_failed))
            return
        }
        Logger.d("ChatInputView", "send ImageMessage:$uri")
        // Stays empty if no temp file was created, which the check below turns into a failure
        // toast.
        var realPath = ""
        // The content is copied into a local file so the compressor gets a file path rather than
        // the content URI.
        val temp: File? = FileUtil.createTempFile(FileUtil.FileType.PNG, ".jpg")
        if (temp != null) {
            realPath = temp.path
            FileUtils2.copyStreamToFile(inStream, realPath)
            Logger.i(
                "ChatInputView",
                "copyFile output.length:%d path:%s",
                temp.length(),
                path
            )
        }
        // Closed only after the copy, since the copy reads from this stream.
        inStream?.close()
        if (realPath.isEmpty()) {
            ToastUtils.show(getResources().getString(R.string.image_read_failed))
            return
        }
        // Fetched before launching, so the coroutine only reads messageCount and draftText from it
        // on the main thread.
        val model: ImMessagePanelViewModel =
            ViewModelUtils.getViewViewModel(this, ImMessagePanelViewModel::class.java)
        // Compress in the background, then build and send the message on the main thread
        lifecycleScopeOf(context).launch(Dispatchers.IO) {
            // This data shadows the intent parameter; only the first element of the returned pair
            // goes to the message builder.
            val data = ImageCompressor.lubanCompress(context, realPath, 1024)
            withContext(Dispatchers.Main) {
                val msg = MessageBuilder.createCustomMessage(data.first, isOri)

                // A null draft becomes an empty string; the count and 101 are passed as they
                // stand.
                val messageChat = MessageChat<Any?>(
                    model.messageCount, model.draftText ?: "", msg, 101
                )
                presenter.sendMessage(messageChat)
            }
        }
    } catch (e: FileNotFoundException) {
        Logger.e("ChatInputView", "open uri fail:$uri", e)
    } catch (e: URISyntaxException) {
        Logger.e("ChatInputView", "open uri fail:$uri", e)
    }
}

/**
 * Uses the activity's lifecycle scope when it can. Other contexts fall back to GlobalScope, which
 * is not cancelled with the screen.
 */
fun lifecycleScopeOf(context: Context): CoroutineScope =
    if (context is FragmentActivity) context.lifecycleScope else GlobalScope

internal fun ChatInputView.openReplySoftKeyboard(
    messageWrapperInfo: DialogChatItem
) {
    // After 400 ms it shows and fills the reply panel, focuses the edit field and opens the
    // keyboard. Null views are skipped, but the keyboard call still runs.
    postDelayed({
        mChatReplyContentView?.visibility = View.VISIBLE
        mChatReplyContentView?.setReplyMessage(messageWrapperInfo)
        mEdtInput?.requestFocus()
        KeyboardUtils.showSoftKeyboard(getFragmentActivity(), mEdtInput)
    }, 400)
}

internal fun ChatInputView.openImagePreview(data: Intent?) {
    if (data != null) {
        val result = Matisse.obtainResult(data)
        // Only the first selected item is previewed; a null or empty selection does nothing.
        if (result != null && result.size > 0) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putExtra(
                "path", result[0].toString()
            )
            // Nothing starts if the view has no fragment activity.
            getFragmentActivity()?.startActivityForResult(intent, 400)
        }
    }
}

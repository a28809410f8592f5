/*
 * Adapts a photo picker's single URI result into an intent shaped like a Matisse selection, then
 * hands it to the input view's preview opener.
 */
package app.im.chatinput

import log.Logger
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.talmero.pcgo.im.ui.msgGroup.input.ChatInputView
import java.util.ArrayList

class PhotoPickerCallback(
    private val inputView: ChatInputView
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        Logger.i("ChatInputView", "Photo Picker URI $uri")
        try {
            val intent = Intent()
            // A null URI is still added, so the list always holds exactly one entry.
            val list = ArrayList<Uri?>().apply {
                add(uri)
            }

            intent.putParcelableArrayListExtra("extra_result_selection", list)
            inputView.openImagePreview(intent)
        } catch (e: Exception) {
            // Any failure is logged with its message only, and no preview opens.
            Logger.e("ChatInputView", "Photo Picker error %s", e.message)
        }
    }
}

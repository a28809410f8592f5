/*
 * Carries the verification messages through the fragment arguments as encoded bytes, one entry per
 * item plus a count, and decodes them again in onCreateView. Because the data sits in the
 * arguments, the list survives the dialog being recreated. The decoded messages are turned into
 * display names, and a Compose view renders a title followed by one icon-and-name row per name.
 */
package com.talmero.pcgo.common.view.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.verify.ui.VerifyLanguageNames
import com.google.protobuf.nano.MessageNano
import com.talmero.pcgo.common.R
import pelbevio.nano.Common
import theme.ThemeColors

/** Lists a user's verifications (their names in the app language, else English). */
class UserVerifyDialog : DialogFragment() {

    companion object {
        private const val TAG = "UserVerifyDialog"
        /**
         * Prefix of the argument keys: "user_verifies_size" holds the count, and
         * "user_verifies_0", "user_verifies_1" and so on hold each encoded message.
         */
        private const val KEY_VERIFIES = "user_verifies"

        /** Shows the list over the foreground activity; an empty list shows nothing. */
        fun show(list: List<Common.UserVerify>) {
            if (list.isEmpty()) {
                return
            }
            val args = Bundle()
            args.putInt("${KEY_VERIFIES}_size", list.size)
            // Each message is stored as its byte encoding under its index, the form onCreateView
            // reads back.
            list.forEachIndexed { i, verify -> args.putByteArray("${KEY_VERIFIES}_$i", MessageNano.toByteArray(verify)) }
            DialogFragmentUtils.showFragmentChecked(TAG, ActivityUtil2.getForegroundActivity(), UserVerifyDialog(), args, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // A missing count reads as 0 and yields an empty list; a missing entry decodes from empty
        // bytes into a message with default fields.
        val verifies = (0 until args.getInt("${KEY_VERIFIES}_size")).map {
            MessageNano.mergeFrom(Common.UserVerify(), args.getByteArray("${KEY_VERIFIES}_$it") ?: ByteArray(0))
        }
        val names = VerifyLanguageNames.getLanguageNames(verifies)
        return ComposeView(requireContext()).apply {
            // The names are computed once per view creation, outside composition, so recomposition
            // does not decode the arguments again.
            setContent {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeColors.dialogBackground(), RoundedCornerShape(12.dp))
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Text(text = stringResource(R.string.user_verify_title), color = ThemeColors.primaryText(), fontSize = 16.sp)
                    for (name in names) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The icon is decorative; the text beside it carries the meaning for
                            // accessibility.
                            Image(painter = painterResource(id = R.drawable.p2), contentDescription = null, modifier = Modifier.size(16.dp))
                            Text(text = name, modifier = Modifier.padding(start = 6.dp), color = ThemeColors.textSecondary(), fontSize = 14.sp)
                        }
                    }
                }
            }
        }
    }
}

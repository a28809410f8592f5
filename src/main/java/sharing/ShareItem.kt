package sharing

import androidx.annotation.DrawableRes

/**
 * One share target in a share panel: its icon, its label and the share channel type it stands for
 * (1 link, 2 Facebook, 3 WhatsApp, 4 Messenger, 10 system share …).
 */
data class ShareItem(@DrawableRes val icon: Int, val name: String, val type: Int)

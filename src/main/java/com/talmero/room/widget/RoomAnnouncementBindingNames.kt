package com.talmero.room.widget

import com.talmero.app.modules.room.databinding.RoomAnnounceDialogBinding
import com.talmero.app.modules.room.databinding.RoomAnnounceViewBinding

// The announcement dialog reads its binding's views under these names (the binding's fields
// follow the order of the layout's view names: clear, close, content input and counter, label,
// publish button and its row, title counter and input).
internal val RoomAnnounceDialogBinding.clearButton get() = textView
internal val RoomAnnounceDialogBinding.closeButton get() = secondTextView
internal val RoomAnnounceDialogBinding.contentEdit get() = editTextView
internal val RoomAnnounceDialogBinding.contentCounter get() = thirdTextView
internal val RoomAnnounceDialogBinding.noticeLabel get() = fourthTextView
internal val RoomAnnounceDialogBinding.publishButton get() = fifthTextView
internal val RoomAnnounceDialogBinding.publishLayout get() = linearLayout
internal val RoomAnnounceDialogBinding.titleCounter get() = sixthTextView
internal val RoomAnnounceDialogBinding.titleEdit get() = secondEditTextView

// The announcement bar reads its binding's views under these names (in the layout's order: the
// bar's icon, the header row with the title and the edit icon, the text, the collapse arrow).
internal val RoomAnnounceViewBinding.leadingIcon get() = imageView
internal val RoomAnnounceViewBinding.headerContainer get() = relativeLayout
internal val RoomAnnounceViewBinding.headerText get() = textView
internal val RoomAnnounceViewBinding.trailingIcon get() = secondImageView
internal val RoomAnnounceViewBinding.bodyText get() = secondTextView
internal val RoomAnnounceViewBinding.arrowIcon get() = thirdImageView

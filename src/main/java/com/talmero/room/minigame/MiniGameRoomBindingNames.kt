package com.talmero.room.minigame

import com.talmero.app.modules.room.databinding.RoomActivityMinigameBinding

// The mini-game room screen reads its binding's views under these names.
internal val RoomActivityMinigameBinding.iconImage get() = imageView
internal val RoomActivityMinigameBinding.titleText get() = textView
internal val RoomActivityMinigameBinding.subtitleText get() = secondTextView
/** The game frame (id i0), which the game's web fragment is added to. */
internal val RoomActivityMinigameBinding.frameContent get() = frameLayout
/** The whole screen, over which the flash notices show. */
internal val RoomActivityMinigameBinding.contentFrame get() = rootLayout
internal val RoomActivityMinigameBinding.relativeContainer get() = relativeLayout
internal val RoomActivityMinigameBinding.topBar get() = linearLayout
internal val RoomActivityMinigameBinding.footerLayout get() = secondLinearLayout

package app.config

import com.dalvenix.core.connect.PushListener

/**
 * A push listener (the type AppDialogCtrl hands to TransmitService.addProtoWatcher).
 */
interface PushObserver : PushListener

package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/**
 * Group system message: the group's chat screen was cleared; it carries no fields the app reads.
 */
@Keep
class GroupSystemMsgClearScreen

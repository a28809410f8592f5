/*
 * Holds a nullable LimitTimeGiftInfo that cannot be reassigned after creation.
 */
package app.event.model

import pelbevio.nano.Common.LimitTimeGiftInfo

class LimitTimeGiftEvent(val giftInfo: LimitTimeGiftInfo?)

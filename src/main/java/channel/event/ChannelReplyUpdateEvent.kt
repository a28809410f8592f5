/*
 * Posted when the reply count of a channel changes; carries the channel id and the new count.
 */
package channel.event

class ChannelReplyUpdateEvent(val channelId: Long, val count: Int)

/*
 * Empty event class with no fields; its type alone is the signal.
 */
package app.community

class ChannelGiftTipsEvent

/*
 * Event holding an isRed flag that stays mutable after creation.
 */
package app.community

class LoadingEvent(var isRed:Boolean)

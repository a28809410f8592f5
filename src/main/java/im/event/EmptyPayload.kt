/*
 * The chat-room manage menu's "announcement" entry was chosen (it carries nothing).
 */
package im.event

class EmptyPayload

/*
 * Runs a community topic chat room. A topic room is entered and left through the chat-room group
 * proxy by its chat room id, exactly as a chat room is, so it keeps C2cChatTemplate's join, paging
 * and close flow.
 */
package app.chat.topic

class TopicGroupChatTemplate : C2cChatTemplate()

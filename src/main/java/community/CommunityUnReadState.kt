package community

import im.chat.ConversationStore

/**
 * The conversation store of the Facebook friends' entry (GroupService.getImFacebookConversationCtrl):
 * a ConversationStore of its own kind, with no members beyond the store's.
 */
interface CommunityUnReadState : ConversationStore

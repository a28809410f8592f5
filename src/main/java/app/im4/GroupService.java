/*
 * Single access point for the IM layer's controllers: a getter for each conversation store
 * (friend, official, stranger, activity, comment, group notice, AI and assistant conversations,
 * among others). It also exposes the login state, login helper, session, friendship, stranger,
 * community group, chat room, emoji attitude, topping, system message, report and group module
 * controllers. getConversationRecorder is the only getter that takes an argument, a string key
 * that selects the UnReadStore.
 */
package app.im4;

import im.chat.ConversationStore;
import im.chat.ChatRoomConversationStore;
import im.chat.ObserverRegistry;
import im.chat.SystemFeedbackRepository;

import friend.FriendShipController;
import friend.ChikiiAssistantCtrl;
import friend.StrangerController;

public interface GroupService {
    ObserverRegistry getConversationUnReadCtrl();

    UnReadStore getConversationRecorder(String key);

    ConversationStore getFriendConversationCtrl();

    ConversationStore getOfficialConversationCtrl();

    ConversationStore getImFacebookConversationCtrl();

    ConversationStore getTIMConversationCtrl();

    ConversationStore getChatAiCtrl();

    ConversationStore getChikiiAssistantConversationCtrl();

    ConversationStore getGroupNoticeConversationCtrl();

    ChikiiAssistantCtrl getChikiiAssistantCtrl();

    ConversationStore getStrangerConversationCtrl();

    ConversationStore getActivityConversationCtrl();

    ConversationStore getCommentConversationCtrl();

    ImStateController getImStateCtrl();

    CommunityManager getCommunityGroupCtrl();

    ChatRoomConversationStore getChatRoomCtrl();

    FriendSession getIImSession();

    ImLoginHelper getImModuleLoginCtrl();

    FriendShipController getFriendShipCtrl();

    StrangerController getStrangerCtrl();

    MessageAttitudeCtrl getImGroupDeclareEmojiCtrl();

    GroupToppingCtrl getGroupToppingCtrl();

    SystemFeedbackRepository getSystemOfficialMsgCtrl();

    ReportController getReportCtrl();

    GroupModule getGroupModule();
}

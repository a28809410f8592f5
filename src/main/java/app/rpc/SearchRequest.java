/*
 * Binds search remote functions to the "search.SearchExtObj" interface, one nested class per
 * function. Only the interface name is overridden here. isSecure and isLocal, which
 * ReportDataRequest sets explicitly, are left to CacheableRequest or above, whatever those return.
 * Each nested class fixes its SearchExt request and response types and returns its function name.
 * It also creates a new, empty response of the matching type on every call.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.SearchExt.SearchChatRoomMembersReq;
import pelbevio.nano.SearchExt.SearchChatRoomMembersRes;
import pelbevio.nano.SearchExt.SearchCommunityMembersReq;
import pelbevio.nano.SearchExt.SearchCommunityMembersRes;
import pelbevio.nano.SearchExt.SearchCommunityReq;
import pelbevio.nano.SearchExt.SearchCommunityRes;
import pelbevio.nano.SearchExt.SearchLivingRoomReq;
import pelbevio.nano.SearchExt.SearchLivingRoomRes;
import pelbevio.nano.SearchExt.SearchSummaryV2Req;
import pelbevio.nano.SearchExt.SearchSummaryV2Res;
import pelbevio.nano.SearchExt.SearchUgcTopicReq;
import pelbevio.nano.SearchExt.SearchUgcTopicRes;
import pelbevio.nano.SearchExt.SearchUserReq;
import pelbevio.nano.SearchExt.SearchUserRes;
import pelbevio.nano.SearchExt;

/**
 * Left abstract. The nested classes supply getFuncName and createDefaultResponse, and this class
 * supplies only the constructor and the interface name.
 */
public abstract class SearchRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    public SearchRequest(Req req) {
        super(req);
    }

    /**
     * Shared by all seven nested classes, so changing this string moves every search call to
     * another interface at once.
     */
    @Override
    public String getInterfaceName() {
        return "search.SearchExtObj";
    }

    /**
     * The constructor parameter is spelled like its type, with a capital letter, as in every class
     * in this file. It is only the local request value.
     */
    public static class SearchCommunityMembersRequest extends SearchRequest<SearchExt.SearchCommunityMembersReq, SearchExt.SearchCommunityMembersRes> {
        public SearchCommunityMembersRequest(SearchExt.SearchCommunityMembersReq SearchCommunityMembersReq) {
            super(SearchCommunityMembersReq);
        }

        @Override
        public String getFuncName() {
            return "SearchCommunityMembers";
        }

        @Override
        public SearchExt.SearchCommunityMembersRes createDefaultResponse() {
            return new SearchExt.SearchCommunityMembersRes();
        }
    }

    /**
     * Its function name and both message types share the SearchChatRoomMembers stem.
     */
    public static class SearchChatRoomMembersRequest extends SearchRequest<SearchExt.SearchChatRoomMembersReq, SearchExt.SearchChatRoomMembersRes> {
        public SearchChatRoomMembersRequest(SearchExt.SearchChatRoomMembersReq SearchChatRoomMembersReq) {
            super(SearchChatRoomMembersReq);
        }

        @Override
        public String getFuncName() {
            return "SearchChatRoomMembers";
        }

        @Override
        public SearchExt.SearchChatRoomMembersRes createDefaultResponse() {
            return new SearchExt.SearchChatRoomMembersRes();
        }
    }

    /**
     * Returns a new SearchUgcTopicRes on each call, matching the Rsp type argument.
     */
    public static class SearchUgcTopicRequest extends SearchRequest<SearchExt.SearchUgcTopicReq, SearchExt.SearchUgcTopicRes> {
        public SearchUgcTopicRequest(SearchExt.SearchUgcTopicReq SearchUgcTopicReq) {
            super(SearchUgcTopicReq);
        }

        @Override
        public String getFuncName() {
            return "SearchUgcTopic";
        }

        @Override
        public SearchExt.SearchUgcTopicRes createDefaultResponse() {
            return new SearchExt.SearchUgcTopicRes();
        }
    }

    /**
     * Separate from SearchCommunityMembersRequest above, with different messages and function
     * name.
     */
    public static class SearchCommunityRequest extends SearchRequest<SearchExt.SearchCommunityReq, SearchExt.SearchCommunityRes> {
        public SearchCommunityRequest(SearchExt.SearchCommunityReq SearchCommunityReq) {
            super(SearchCommunityReq);
        }

        @Override
        public String getFuncName() {
            return "SearchCommunity";
        }

        @Override
        public SearchExt.SearchCommunityRes createDefaultResponse() {
            return new SearchExt.SearchCommunityRes();
        }
    }

    /**
     * A direct mapping onto the SearchLivingRoom messages.
     */
    public static class SearchLivingRoomRequest extends SearchRequest<SearchExt.SearchLivingRoomReq, SearchExt.SearchLivingRoomRes> {
        public SearchLivingRoomRequest(SearchExt.SearchLivingRoomReq SearchLivingRoomReq) {
            super(SearchLivingRoomReq);
        }

        @Override
        public String getFuncName() {
            return "SearchLivingRoom";
        }

        @Override
        public SearchExt.SearchLivingRoomRes createDefaultResponse() {
            return new SearchExt.SearchLivingRoomRes();
        }
    }

    /**
     * The "V2" suffix appears in the messages and in the function string. Dropping it from the
     * string alone would name a different function.
     */
    public static class SearchSummaryV2Request extends SearchRequest<SearchExt.SearchSummaryV2Req, SearchExt.SearchSummaryV2Res> {
        public SearchSummaryV2Request(SearchExt.SearchSummaryV2Req SearchSummaryV2Req) {
            super(SearchSummaryV2Req);
        }

        @Override
        public String getFuncName() {
            return "SearchSummaryV2";
        }

        @Override
        public SearchExt.SearchSummaryV2Res createDefaultResponse() {
            return new SearchExt.SearchSummaryV2Res();
        }
    }

    /**
     * Like the others, it passes the request straight to SearchRequest without checking it for
     * null.
     */
    public static class SearchUserRequest extends SearchRequest<SearchExt.SearchUserReq, SearchExt.SearchUserRes> {
        public SearchUserRequest(SearchExt.SearchUserReq SearchUserReq) {
            super(SearchUserReq);
        }

        @Override
        public String getFuncName() {
            return "SearchUser";
        }

        @Override
        public SearchExt.SearchUserRes createDefaultResponse() {
            return new SearchExt.SearchUserRes();
        }
    }
}

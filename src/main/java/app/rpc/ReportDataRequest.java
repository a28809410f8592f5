/*
 * Binds feedback-related request and response message pairs to the "gameLog.ReportDataExtObj"
 * interface, and marks every call through it as secure and not local. Each nested class fixes both
 * message types through the generics. It names its remote function and builds an empty response of
 * the matching type.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.ReportDataExt.FeedbackReq;
import pelbevio.nano.ReportDataExt.FeedbackRes;
import pelbevio.nano.ReportDataExt.ListSuggestionTypeReq;
import pelbevio.nano.ReportDataExt.ListSuggestionTypeRes;
import pelbevio.nano.ReportDataExt;

/**
 * Abstract, so only the nested classes, each bound to concrete nano message types, can be created.
 * The constructor hands the request straight to CacheableRequest without checking it for null.
 */
public abstract class ReportDataRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    public ReportDataRequest(Req req) {
        super(req);
    }

    @Override
    public String getInterfaceName() {
        return "gameLog.ReportDataExtObj";
    }

    /**
     * Neither nested class overrides this or isLocal, so both feedback calls share these two
     * flags.
     */
    @Override
    public boolean isSecure() {
        return true;
    }

    @Override
    public boolean isLocal() {
        return false;
    }

    /**
     * The function string below is the only link to the remote call. Renaming this class leaves it
     * unchanged.
     */
    public static class ListSuggestionTypeRequest extends ReportDataRequest<ReportDataExt.ListSuggestionTypeReq, ReportDataExt.ListSuggestionTypeRes> {
        public ListSuggestionTypeRequest(ReportDataExt.ListSuggestionTypeReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ListSuggestionType";
        }

        @Override
        public ReportDataExt.ListSuggestionTypeRes createDefaultResponse() {
            return new ReportDataExt.ListSuggestionTypeRes();
        }
    }

    /**
     * Uses the same interface and flags as ListSuggestionTypeRequest and differs only in its
     * function name and message types.
     */
    public static class FeedbackRequest extends ReportDataRequest<ReportDataExt.FeedbackReq, ReportDataExt.FeedbackRes> {
        public FeedbackRequest(ReportDataExt.FeedbackReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "Feedback";
        }

        @Override
        public ReportDataExt.FeedbackRes createDefaultResponse() {
            return new ReportDataExt.FeedbackRes();
        }
    }
}

/*
 * Declares calls on the "archive.ArchiveExtObj" interface, where the base sets isLocal false and
 * isSecure true for each subclass, and GetArchiveListRequest supplies its message types, the
 * "GetArchiveList" function name and an empty default response.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.ArchiveExt.GetArchiveListReq;
import pelbevio.nano.ArchiveExt.GetArchiveListRes;
import pelbevio.nano.ArchiveExt;

public abstract class ArchiveRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    public ArchiveRequest(Req data) {
        super(data);
    }

    @Override
    public boolean isLocal() {
        return false;
    }

    @Override
    public boolean isSecure() {
        return true;
    }

    @Override
    public String getInterfaceName() {
        return "archive.ArchiveExtObj";
    }

    /**
     * Takes both flags from ArchiveRequest unchanged.
     */
    public static class GetArchiveListRequest extends ArchiveRequest<ArchiveExt.GetArchiveListReq, ArchiveExt.GetArchiveListRes> {
        public GetArchiveListRequest(ArchiveExt.GetArchiveListReq data) {
            super(data);
        }

        @Override
        public ArchiveExt.GetArchiveListRes createDefaultResponse() {
            return new ArchiveExt.GetArchiveListRes();
        }

        @Override
        public String getFuncName() {
            return "GetArchiveList";
        }
    }
}

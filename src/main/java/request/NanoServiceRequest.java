/*
 * Adds protobuf-nano encoding of the request message and decoding of the response payload to
 * UniPacketRequest.
 */
package request;

import app.request.ExtendedRequest;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

/**
 * protobuf网络请求模板 UniPacket封装的普通请求使用这个
 */
public abstract class NanoServiceRequest<Req extends MessageNano, Rsp extends MessageNano> extends UniPacketRequest<Req, Rsp> implements ExtendedRequest {

    public NanoServiceRequest(Req req) {
        super(req);
    }

    @Override
    public byte[] serializeRequest() throws Exception {
        // A null request message is sent as an empty payload instead of failing.
        if (getRequestMessage() == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[getRequestMessage().getSerializedSize()];
        getRequestMessage().writeTo(CodedOutputByteBufferNano.newInstance(bytes));
        return bytes;
    }

    @Override
    public Rsp parseResponse(byte[] bytes) throws InvalidProtocolBufferNanoException {
        // createDefaultResponse is called twice: once to test for null, which makes this return
        // null, and once to get a fresh instance that the bytes are merged into.
        if (createDefaultResponse() == null) {
            return null;
        }
        return (Rsp) MessageNano.mergeFrom(createDefaultResponse(), bytes);
    }
}

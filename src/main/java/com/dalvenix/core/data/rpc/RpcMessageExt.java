/*
 * Reads and writes the call envelopes in protobuf wire format through the protobuf nano runtime.
 * Both classes follow one pattern: clear sets each field to its wire default, and writeTo and
 * computeSerializedSize leave out fields at those defaults and must agree. mergeFrom reads tag by
 * tag until the input ends.
 */
package com.dalvenix.core.data.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * The envelope of one call over the long link: RPCInput carries the servant ("obj"), the function,
 * the encoded request message and the call's headers; RPCOutput carries the server's return code
 * and description, the encoded response message and reply headers.
 */
public final class RpcMessageExt {
    /**
     * Holder of the two message types only; never instantiated.
     */
    private RpcMessageExt() {}

    public static final class RPCInput extends MessageNano {
        public String obj;
        public String func;
        public byte[] req;
        public Map<String, String> opt;

        public RPCInput() {
            clear();
        }

        /**
         * Strings reset to "" and bytes to an empty array, never null; writeTo calls equals and
         * length on them, so a field set to null makes writeTo and computeSerializedSize throw
         * NullPointerException.
         */
        public RPCInput clear() {
            obj = "";
            func = "";
            req = WireFormatNano.EMPTY_BYTES;
            opt = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // An empty servant or function name is left off the wire and reads back as "", so
            // empty and unset look the same to the receiver.
            if (!obj.equals("")) out.writeString(1, obj);
            if (!func.equals("")) out.writeString(2, func);
            if (req.length > 0) out.writeBytes(3, req);
            // opt goes out as one field-4 record per header; null and an empty map both write
            // nothing.
            if (opt != null) InternalNano.serializeMapField(out, opt, 4, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
            super.writeTo(out);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!obj.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, obj);
            if (!func.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, func);
            if (req.length > 0) size += CodedOutputByteBufferNano.computeBytesSize(3, req);
            if (opt != null) size += InternalNano.computeMapFieldSize(opt, 4, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
            return size;
        }

        @Override
        public RPCInput mergeFrom(CodedInputByteBufferNano in) throws IOException {
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                // Tags are field number times 8 plus wire type: 10, 18, 26 and 34 are fields 1 to
                // 4, all length-delimited.
                int tag = in.readTag();
                switch (tag) {
                    case 0: return this;
                    case 10: obj = in.readString(); break;
                    case 18: func = in.readString(); break;
                    case 26: req = in.readBytes(); break;
                    // Header entries are added to the existing opt while scalar fields are
                    // overwritten, so calling mergeFrom on a reused message without clear keeps
                    // the old headers alongside the new ones.
                    case 34: opt = InternalNano.mergeMapEntry(in, opt, mapFactory, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING, null, 10, 18); break;
                    default: if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                }
            }
        }
    }

    public static final class RPCOutput extends MessageNano {
        public int ret;
        public String desc;
        public byte[] rsp;
        public Map<String, String> opt;

        public RPCOutput() {
            clear();
        }

        /**
         * Same defaults as RPCInput.clear; ret 0 is also what a reply without a ret field reads
         * back as.
         */
        public RPCOutput clear() {
            ret = 0;
            desc = "";
            rsp = WireFormatNano.EMPTY_BYTES;
            opt = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (ret != 0) out.writeInt32(1, ret);
            if (!desc.equals("")) out.writeString(2, desc);
            if (rsp.length > 0) out.writeBytes(3, rsp);
            if (opt != null) InternalNano.serializeMapField(out, opt, 4, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
            super.writeTo(out);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (ret != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
            if (!desc.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, desc);
            if (rsp.length > 0) size += CodedOutputByteBufferNano.computeBytesSize(3, rsp);
            if (opt != null) size += InternalNano.computeMapFieldSize(opt, 4, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
            return size;
        }

        @Override
        public RPCOutput mergeFrom(CodedInputByteBufferNano in) throws IOException {
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0: return this;
                    // Tag 8 is field 1 as varint, because ret is an int32, whereas RPCInput's
                    // field 1 is a string with tag 10.
                    case 8: ret = in.readInt32(); break;
                    case 18: desc = in.readString(); break;
                    case 26: rsp = in.readBytes(); break;
                    case 34: opt = InternalNano.mergeMapEntry(in, opt, mapFactory, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING, null, 10, 18); break;
                    // Unknown fields are skipped; parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    default: if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                }
            }
        }
    }
}

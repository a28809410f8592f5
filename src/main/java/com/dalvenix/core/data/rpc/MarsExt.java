/*
 * Reads and writes the push envelope in protobuf wire format through the protobuf nano runtime.
 * writeTo and computeSerializedSize skip each field that still holds its cleared default, and they
 * must skip the same ones because the runtime sizes a message before writing it. mergeFrom reads
 * tags until the input ends.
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
 * Messages of the long link itself. ServerPush is the envelope of a server push: the command id of
 * the message it carries, the encoded message and its options.
 */
public final class MarsExt {
    private MarsExt() {}

    public static final class ServerPush extends MessageNano {
        public int cmdId;
        public byte[] body;
        public Map<String, String> opt;

        public ServerPush() {
            clear();
        }

        /**
         * Resets every field to its wire default; cachedSize -1 marks the size as not yet
         * computed.
         */
        public ServerPush clear() {
            cmdId = 0;
            body = WireFormatNano.EMPTY_BYTES;
            opt = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // Zero is never written, so an id of 0 and an absent id read back the same.
            if (cmdId != 0) out.writeInt32(1, cmdId);
            if (body.length > 0) out.writeBytes(2, body);
            if (opt != null) InternalNano.serializeMapField(out, opt, 3, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
            super.writeTo(out);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (cmdId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, cmdId);
            if (body.length > 0) size += CodedOutputByteBufferNano.computeBytesSize(2, body);
            if (opt != null) size += InternalNano.computeMapFieldSize(opt, 3, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
            return size;
        }

        @Override
        public ServerPush mergeFrom(CodedInputByteBufferNano in) throws IOException {
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                // A tag is field number times 8 plus wire type: 8 is field 1 as varint, and 18 and
                // 26 are fields 2 and 3, length-delimited; 0 ends the input.
                int tag = in.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: cmdId = in.readInt32(); break;
                    case 18: body = in.readBytes(); break;
                    // Each map entry arrives as its own field-3 record and is added to opt, which
                    // is created with the first entry; 10 and 18 are the entry's key and value
                    // tags.
                    case 26: opt = InternalNano.mergeMapEntry(in, opt, mapFactory, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING, null, 10, 18); break;
                    // Unknown fields are skipped; false means an end-group tag, which ends this
                    // message.
                    default: if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                }
            }
        }
    }
}

package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying a list of config nodes as repeated field 1.
 */
public final class FriendExt$GetIntimateConfigRsp extends MessageNano {
    public static volatile FriendExt$GetIntimateConfigRsp[] _emptyArray;
    public FriendExt$IntimateConfigNode[] data;

    public static FriendExt$GetIntimateConfigRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$GetIntimateConfigRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$GetIntimateConfigRsp() {
        clear();
    }

    public FriendExt$GetIntimateConfigRsp clear() {
        // Starts from the shared empty array rather than null, so callers can read the length
        // without a null check.
        this.data = FriendExt$IntimateConfigNode.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        FriendExt$IntimateConfigNode[] nodes = this.data;
        if (nodes != null && nodes.length > 0) {
            int i = 0;
            while (true) {
                FriendExt$IntimateConfigNode[] currentNodes = this.data;
                if (i >= currentNodes.length) {
                    break;
                }
                FriendExt$IntimateConfigNode node = currentNodes[i];
                // Null slots are skipped. writeTo skips the same slots, so the computed size
                // matches the bytes written.
                if (node != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, node);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        FriendExt$IntimateConfigNode[] nodes = this.data;
        if (nodes != null && nodes.length > 0) {
            int i = 0;
            while (true) {
                FriendExt$IntimateConfigNode[] currentNodes = this.data;
                if (i >= currentNodes.length) {
                    break;
                }
                FriendExt$IntimateConfigNode node = currentNodes[i];
                if (node != null) {
                    codedOutputByteBufferNano.writeMessage(1, node);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public FriendExt$GetIntimateConfigRsp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 10) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Counts the run of consecutive field-1 entries starting here, this one
                    // included, without consuming them. The array then grows once per run instead
                    // of once per element.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    FriendExt$IntimateConfigNode[] oldNodes = this.data;
                    int length = oldNodes == null ? 0 : oldNodes.length;
                    // New entries are appended after the ones already held. For example, 2 held
                    // plus a run of 3 gives 5 slots, filled at indexes 2 to 4.
                    int i = repeatedFieldArrayLength + length;
                    FriendExt$IntimateConfigNode[] newNodes = new FriendExt$IntimateConfigNode[i];
                    if (length != 0) {
                        System.arraycopy(oldNodes, 0, newNodes, 0, length);
                    }
                    // Each entry but the last is followed by the next field-1 tag, which is
                    // consumed here. The tag after the last entry is left for the outer loop.
                    while (length < i - 1) {
                        newNodes[length] = new FriendExt$IntimateConfigNode();
                        codedInputByteBufferNano.readMessage(newNodes[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    newNodes[length] = new FriendExt$IntimateConfigNode();
                    codedInputByteBufferNano.readMessage(newNodes[length]);
                    // Assigned only after every read succeeds. If a read throws, the previous
                    // array stays in place.
                    this.data = newNodes;
                }
            } else {
                return this;
            }
        }
    }

    public static FriendExt$GetIntimateConfigRsp parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$GetIntimateConfigRsp(), bytes);
    }

    public static FriendExt$GetIntimateConfigRsp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FriendExt$GetIntimateConfigRsp().mergeFrom(codedInputByteBufferNano);
    }
}

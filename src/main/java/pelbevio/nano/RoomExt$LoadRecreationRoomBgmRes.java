package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying a repeated list of bgm entries at field 1.
 */
public final class RoomExt$LoadRecreationRoomBgmRes extends MessageNano {
    public static volatile RoomExt$LoadRecreationRoomBgmRes[] _emptyArray;
    public RoomExt$RecreationRoomBgm[] bgmList;

    public static RoomExt$LoadRecreationRoomBgmRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$LoadRecreationRoomBgmRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$LoadRecreationRoomBgmRes() {
        clear();
    }

    public RoomExt$LoadRecreationRoomBgmRes clear() {
        // Starts from the shared empty array rather than null, so new instances allocate nothing
        // for the list.
        this.bgmList = RoomExt$RecreationRoomBgm.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries are skipped here and in computeSerializedSize, so they vanish on a round
        // trip.
        if (this.bgmList != null && this.bgmList.length > 0) {
            for (RoomExt$RecreationRoomBgm roomExt$RecreationRoomBgm : this.bgmList) {
                if (roomExt$RecreationRoomBgm != null) {
                    output.writeMessage(1, roomExt$RecreationRoomBgm);
                }
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.bgmList != null && this.bgmList.length > 0) {
            for (RoomExt$RecreationRoomBgm roomExt$RecreationRoomBgm : this.bgmList) {
                if (roomExt$RecreationRoomBgm != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, roomExt$RecreationRoomBgm);
                }
            }
        }
        return size;
    }

    public RoomExt$LoadRecreationRoomBgmRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    int i;
                    // Counts this tag plus the run of consecutive tag-10 fields right after it,
                    // then rewinds, so arrayLength is at least 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    if (this.bgmList == null) {
                        i = 0;
                    } else {
                        i = this.bgmList.length;
                    }
                    // New entries are appended after those already held. With 2 held and a run of
                    // 3, the array gets 5 slots and slots 2 to 4 are read.
                    RoomExt$RecreationRoomBgm[] newArray = new RoomExt$RecreationRoomBgm[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.bgmList, 0, newArray, 0, i);
                    }
                    // A readTag follows every element but the last to consume the next element's
                    // tag. The last element has none, so the outer loop reads the tag after the
                    // run.
                    while (i < newArray.length - 1) {
                        newArray[i] = new RoomExt$RecreationRoomBgm();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new RoomExt$RecreationRoomBgm();
                    input.readMessage(newArray[i]);
                    this.bgmList = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt$LoadRecreationRoomBgmRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$LoadRecreationRoomBgmRes(), data);
    }

    public static RoomExt$LoadRecreationRoomBgmRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$LoadRecreationRoomBgmRes().mergeFrom(input);
    }
}

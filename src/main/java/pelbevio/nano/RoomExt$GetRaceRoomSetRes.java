package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Single message field 1 (raceRoomInfo), length-delimited under tag 10. Null means absent.
 */
public final class RoomExt$GetRaceRoomSetRes extends MessageNano {
    public static volatile RoomExt$GetRaceRoomSetRes[] _emptyArray;
    public RoomExt$RaceRoomSet raceRoomInfo;

    public static RoomExt$GetRaceRoomSetRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$GetRaceRoomSetRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$GetRaceRoomSetRes() {
        clear();
    }

    public RoomExt$GetRaceRoomSetRes clear() {
        // The reference is dropped rather than the object cleared, so an instance a caller still
        // holds is not changed.
        this.raceRoomInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.raceRoomInfo != null) {
            // writeMessage writes the nested size before the nested bytes. computeSerializedSize
            // counts that same prefix through computeMessageSize.
            output.writeMessage(1, this.raceRoomInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.raceRoomInfo != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.raceRoomInfo);
        }
        return size;
    }

    @Override
    public RoomExt$GetRaceRoomSetRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // A repeated tag 10 merges into the existing nested object instead of replacing
                // it. Fields set by an earlier entry stay unless a later entry sets them again.
                if (this.raceRoomInfo == null) {
                    this.raceRoomInfo = new RoomExt$RaceRoomSet();
                }
                input.readMessage(this.raceRoomInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RoomExt$GetRaceRoomSetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$GetRaceRoomSetRes(), data);
    }

    public static RoomExt$GetRaceRoomSetRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$GetRaceRoomSetRes().mergeFrom(input);
    }
}

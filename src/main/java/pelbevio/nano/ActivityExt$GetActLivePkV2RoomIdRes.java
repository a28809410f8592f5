package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with a single room id in field 1.
 */
public final class ActivityExt$GetActLivePkV2RoomIdRes extends MessageNano
{
	public static volatile ActivityExt$GetActLivePkV2RoomIdRes[] emptyArrayCache;
	public long roomId;

	public static ActivityExt$GetActLivePkV2RoomIdRes[] emptyArray()
	{
		if (ActivityExt$GetActLivePkV2RoomIdRes.emptyArrayCache == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (ActivityExt$GetActLivePkV2RoomIdRes.emptyArrayCache == null)
				{
					ActivityExt$GetActLivePkV2RoomIdRes.emptyArrayCache = new ActivityExt$GetActLivePkV2RoomIdRes[0];
				}
			}
		}
		return ActivityExt$GetActLivePkV2RoomIdRes.emptyArrayCache;
	}

	public ActivityExt$GetActLivePkV2RoomIdRes()
	{
		clear();
	}

	public ActivityExt$GetActLivePkV2RoomIdRes clear()
	{
		// 0 is the default. It is never written, so a zero id and a missing id read back the same.
		this.roomId = 0L;
		this.cachedSize = -1;
		return this;
	}

	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		if (this.roomId != 0L) {
			output.writeInt64(1, this.roomId);
		}
		super.writeTo(output);
	}

	public int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		// Has to match writeTo. Zero adds no bytes, just as writeTo writes none.
		if (this.roomId != 0L) {
			size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
		}
		return size;
	}

	public ActivityExt$GetActLivePkV2RoomIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			// Tag 8 is field 1 as a varint. Any other tag is skipped, and if roomId repeats, the
			// last value wins.
			if (tag != 8) {
				if (!WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
			} else {
				this.roomId = input.readInt64();
			}
		}
	}

	public static ActivityExt$GetActLivePkV2RoomIdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		return MessageNano.mergeFrom(new ActivityExt$GetActLivePkV2RoomIdRes(), data);
	}

	public static ActivityExt$GetActLivePkV2RoomIdRes parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ActivityExt$GetActLivePkV2RoomIdRes().mergeFrom(input);
	}
}

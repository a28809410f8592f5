package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. Nothing is written, and any incoming fields are skipped.
 */
public final class ActivityExt$GetActLivePkV2RoomIdReq extends MessageNano
{
	public static volatile ActivityExt$GetActLivePkV2RoomIdReq[] emptyArrayCache;

	public static ActivityExt$GetActLivePkV2RoomIdReq[] emptyArray()
	{
		// The volatile null check avoids taking the lock once the shared empty array exists. The
		// second check inside the lock stops two threads from each creating one.
		if (ActivityExt$GetActLivePkV2RoomIdReq.emptyArrayCache == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (ActivityExt$GetActLivePkV2RoomIdReq.emptyArrayCache == null)
				{
					ActivityExt$GetActLivePkV2RoomIdReq.emptyArrayCache = new ActivityExt$GetActLivePkV2RoomIdReq[0];
				}
			}
		}
		return ActivityExt$GetActLivePkV2RoomIdReq.emptyArrayCache;
	}

	public ActivityExt$GetActLivePkV2RoomIdReq()
	{
		clear();
	}

	public ActivityExt$GetActLivePkV2RoomIdReq clear()
	{
		// -1 means no size is cached yet.
		this.cachedSize = -1;
		return this;
	}

	public ActivityExt$GetActLivePkV2RoomIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		int tag;
		do
		{
			// Stops at tag 0 (end of input) or at an end-group tag, where parseUnknownField
			// returns false.
			tag = input.readTag();
		} while ((tag != 0) && (WireFormatNano.parseUnknownField(input, tag)));
		return this;
	}

	public static ActivityExt$GetActLivePkV2RoomIdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		return MessageNano.mergeFrom(new ActivityExt$GetActLivePkV2RoomIdReq(), data);
	}

	public static ActivityExt$GetActLivePkV2RoomIdReq parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ActivityExt$GetActLivePkV2RoomIdReq().mergeFrom(input);
	}
}

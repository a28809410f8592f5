package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. Empty on the wire, and unknown fields are dropped while parsing.
 */
public final class ActivityExt$GetActLivePkV2FansRankListReq extends MessageNano
{
	public static volatile ActivityExt$GetActLivePkV2FansRankListReq[] emptyArrayCache;

	public static ActivityExt$GetActLivePkV2FansRankListReq[] emptyArray()
	{
		// Lazily creates one shared zero-length array. The volatile read plus the locked re-check
		// keep it to a single instance across threads.
		if (ActivityExt$GetActLivePkV2FansRankListReq.emptyArrayCache == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (ActivityExt$GetActLivePkV2FansRankListReq.emptyArrayCache == null)
				{
					ActivityExt$GetActLivePkV2FansRankListReq.emptyArrayCache = new ActivityExt$GetActLivePkV2FansRankListReq[0];
				}
			}
		}
		return ActivityExt$GetActLivePkV2FansRankListReq.emptyArrayCache;
	}

	public ActivityExt$GetActLivePkV2FansRankListReq()
	{
		clear();
	}

	public ActivityExt$GetActLivePkV2FansRankListReq clear()
	{
		// -1 forces the size to be recomputed before the next use.
		this.cachedSize = -1;
		return this;
	}

	public ActivityExt$GetActLivePkV2FansRankListReq mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		int tag;
		do
		{
			// Loop ends at end of input (tag 0) or when parseUnknownField reports an end-group
			// tag.
			tag = input.readTag();
		} while ((tag != 0) && (WireFormatNano.parseUnknownField(input, tag)));
		return this;
	}

	public static ActivityExt$GetActLivePkV2FansRankListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		return MessageNano.mergeFrom(new ActivityExt$GetActLivePkV2FansRankListReq(), data);
	}

	public static ActivityExt$GetActLivePkV2FansRankListReq parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ActivityExt$GetActLivePkV2FansRankListReq().mergeFrom(input);
	}
}

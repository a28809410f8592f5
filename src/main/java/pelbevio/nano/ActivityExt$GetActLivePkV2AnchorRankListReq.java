package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. It serializes to nothing, and any fields it receives are skipped.
 */
public final class ActivityExt$GetActLivePkV2AnchorRankListReq extends MessageNano
{
	public static volatile ActivityExt$GetActLivePkV2AnchorRankListReq[] emptyArrayCache;

	public static ActivityExt$GetActLivePkV2AnchorRankListReq[] emptyArray()
	{
		// Double-checked lazy init under the library-wide lock. The volatile field lets other
		// threads see the shared zero-length array once it is set.
		if (ActivityExt$GetActLivePkV2AnchorRankListReq.emptyArrayCache == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (ActivityExt$GetActLivePkV2AnchorRankListReq.emptyArrayCache == null)
				{
					ActivityExt$GetActLivePkV2AnchorRankListReq.emptyArrayCache = new ActivityExt$GetActLivePkV2AnchorRankListReq[0];
				}
			}
		}
		return ActivityExt$GetActLivePkV2AnchorRankListReq.emptyArrayCache;
	}

	public ActivityExt$GetActLivePkV2AnchorRankListReq()
	{
		clear();
	}

	public ActivityExt$GetActLivePkV2AnchorRankListReq clear()
	{
		// -1 marks the serialized size as not yet computed.
		this.cachedSize = -1;
		return this;
	}

	public ActivityExt$GetActLivePkV2AnchorRankListReq mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		int tag;
		do
		{
			// Skips every tag until end of input (tag 0), or until parseUnknownField returns false
			// at an end-group tag.
			tag = input.readTag();
		} while ((tag != 0) && (WireFormatNano.parseUnknownField(input, tag)));
		return this;
	}

	public static ActivityExt$GetActLivePkV2AnchorRankListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		return MessageNano.mergeFrom(new ActivityExt$GetActLivePkV2AnchorRankListReq(), data);
	}

	public static ActivityExt$GetActLivePkV2AnchorRankListReq parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ActivityExt$GetActLivePkV2AnchorRankListReq().mergeFrom(input);
	}
}

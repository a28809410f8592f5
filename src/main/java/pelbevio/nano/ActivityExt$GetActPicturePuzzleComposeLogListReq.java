package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 拼图合成记录列表请求
 */
public final class ActivityExt$GetActPicturePuzzleComposeLogListReq extends MessageNano
{
	public static volatile ActivityExt$GetActPicturePuzzleComposeLogListReq[] emptyArrayCache;
	/**
	 * page is field 1 and actId is field 2, both int32 varints.
	 */
	public int page;
	public int actId;

	public static ActivityExt$GetActPicturePuzzleComposeLogListReq[] emptyArray()
	{
		if (ActivityExt$GetActPicturePuzzleComposeLogListReq.emptyArrayCache == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (ActivityExt$GetActPicturePuzzleComposeLogListReq.emptyArrayCache == null)
				{
					// One shared zero-length array, created lazily under the library lock.
					ActivityExt$GetActPicturePuzzleComposeLogListReq.emptyArrayCache = new ActivityExt$GetActPicturePuzzleComposeLogListReq[0];
				}
			}
		}
		return ActivityExt$GetActPicturePuzzleComposeLogListReq.emptyArrayCache;
	}

	public ActivityExt$GetActPicturePuzzleComposeLogListReq()
	{
		clear();
	}

	public ActivityExt$GetActPicturePuzzleComposeLogListReq clear()
	{
		this.page = 0;
		this.actId = 0;
		this.cachedSize = -1;
		return this;
	}

	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		// Zero values are not written, so page 0 or actId 0 is indistinguishable from absent. A
		// negative int32 is sign-extended and takes 10 bytes.
		if (this.page != 0) {
			output.writeInt32(1, this.page);
		}
		if (this.actId != 0) {
			output.writeInt32(2, this.actId);
		}
		super.writeTo(output);
	}

	public int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		// Sizes must match writeTo field for field, including skipping zeros.
		if (this.page != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
		}
		if (this.actId != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(2, this.actId);
		}
		return size;
	}

	public ActivityExt$GetActPicturePuzzleComposeLogListReq mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			// Tag 8 is page (field 1) and tag 16 is actId (field 2). A repeated field keeps its
			// last value, and any other tag is skipped.
			if (tag != 8) {
				if (tag != 16) {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
				} else {
					this.actId = input.readInt32();
				}
			} else {
				this.page = input.readInt32();
			}
		}
	}

	public static ActivityExt$GetActPicturePuzzleComposeLogListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		return MessageNano.mergeFrom(new ActivityExt$GetActPicturePuzzleComposeLogListReq(), data);
	}

	public static ActivityExt$GetActPicturePuzzleComposeLogListReq parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ActivityExt$GetActPicturePuzzleComposeLogListReq().mergeFrom(input);
	}
}

package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response holding a ranked list, the caller's own entry and an anchor flag, as fields 1, 2 and 3.
 */
public final class ActivityExt$GetActLivePkV2AnchorRankListRes extends MessageNano
{
	public static volatile ActivityExt$GetActLivePkV2AnchorRankListRes[] emptyArrayCache;
	public ActivityExt$ActLivePkV2RankInfo[] rankList;
	public ActivityExt$ActLivePkV2RankInfo myRankInfo;
	public boolean isAnchor;

	public static ActivityExt$GetActLivePkV2AnchorRankListRes[] emptyArray()
	{
		if (ActivityExt$GetActLivePkV2AnchorRankListRes.emptyArrayCache == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (ActivityExt$GetActLivePkV2AnchorRankListRes.emptyArrayCache == null)
				{
					ActivityExt$GetActLivePkV2AnchorRankListRes.emptyArrayCache = new ActivityExt$GetActLivePkV2AnchorRankListRes[0];
				}
			}
		}
		return ActivityExt$GetActLivePkV2AnchorRankListRes.emptyArrayCache;
	}

	public ActivityExt$GetActLivePkV2AnchorRankListRes()
	{
		clear();
	}

	public ActivityExt$GetActLivePkV2AnchorRankListRes clear()
	{
		this.rankList = ActivityExt$ActLivePkV2RankInfo.emptyArray();
		this.myRankInfo = null;
		this.isAnchor = false;
		this.cachedSize = -1;
		return this;
	}

	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		// Null entries are skipped, so fewer elements can be written than rankList.length.
		if ((this.rankList != null) && (this.rankList.length > 0)) {
			for (int i = 0; i < this.rankList.length; i++)
			{
				ActivityExt$ActLivePkV2RankInfo element = this.rankList[i];
				if (element != null) {
					output.writeMessage(1, element);
				}
			}
		}
		if (this.myRankInfo != null) {
			output.writeMessage(2, this.myRankInfo);
		}
		// False is the default and is never written, so false and absent read back the same.
		if (this.isAnchor) {
			output.writeBool(3, this.isAnchor);
		}
		super.writeTo(output);
	}

	public int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		// Must add up exactly what writeTo emits. The length prefix written for this message when
		// nested depends on it.
		if ((this.rankList != null) && (this.rankList.length > 0)) {
			for (int i = 0; i < this.rankList.length; i++)
			{
				ActivityExt$ActLivePkV2RankInfo element = this.rankList[i];
				if (element != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(1, element);
				}
			}
		}
		if (this.myRankInfo != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(2, this.myRankInfo);
		}
		if (this.isAnchor) {
			size += CodedOutputByteBufferNano.computeBoolSize(3, this.isAnchor);
		}
		return size;
	}

	public ActivityExt$GetActLivePkV2AnchorRankListRes mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			int arrayLength;
			int i;
			switch (tag)
			{
			// Tag 10 is field 1, length-delimited (1 << 3 | 2). One pass reads all consecutive
			// occurrences and appends them to the held entries. With 2 held and 3 in a row on the
			// wire, the new array has 5.
			case 10: 
				arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
				i = this.rankList == null ? 0 : this.rankList.length;
				ActivityExt$ActLivePkV2RankInfo[] newArray = new ActivityExt$ActLivePkV2RankInfo[i + arrayLength];
				if (i != 0) {
					System.arraycopy(this.rankList, 0, newArray, 0, i);
				}
				// The readTag between elements consumes the next field-1 tag. The last element is
				// read after the loop so that the tag following it stays for the outer loop.
				for (; i < newArray.length - 1; i++)
				{
					newArray[i] = new ActivityExt$ActLivePkV2RankInfo();
					input.readMessage(newArray[i]);
					input.readTag();
				}
				newArray[i] = new ActivityExt$ActLivePkV2RankInfo();
				input.readMessage(newArray[i]);
				this.rankList = newArray;
				break;
			case 18: 
				// A repeated field 2 merges into the existing object rather than replacing it.
				if (this.myRankInfo == null) {
					this.myRankInfo = new ActivityExt$ActLivePkV2RankInfo();
				}
				input.readMessage(this.myRankInfo);
				break;
			// Tag 24 is field 3 as a varint. A later occurrence overwrites an earlier one.
			case 24: 
				this.isAnchor = input.readBool();
				break;
			default: 
				if (!WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
				break;
			}
		}
	}

	public static ActivityExt$GetActLivePkV2AnchorRankListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		return MessageNano.mergeFrom(new ActivityExt$GetActLivePkV2AnchorRankListRes(), data);
	}

	public static ActivityExt$GetActLivePkV2AnchorRankListRes parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ActivityExt$GetActLivePkV2AnchorRankListRes().mergeFrom(input);
	}
}

package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with a ranked list (field 1) and the caller's own entry (field 2).
 */
public final class ActivityExt$GetActLivePkV2FansRankListRes extends MessageNano
{
	public static volatile ActivityExt$GetActLivePkV2FansRankListRes[] emptyArrayCache;
	public ActivityExt$ActLivePkV2RankInfo[] rankList;
	public ActivityExt$ActLivePkV2RankInfo myRankInfo;

	public static ActivityExt$GetActLivePkV2FansRankListRes[] emptyArray()
	{
		if (ActivityExt$GetActLivePkV2FansRankListRes.emptyArrayCache == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (ActivityExt$GetActLivePkV2FansRankListRes.emptyArrayCache == null)
				{
					ActivityExt$GetActLivePkV2FansRankListRes.emptyArrayCache = new ActivityExt$GetActLivePkV2FansRankListRes[0];
				}
			}
		}
		return ActivityExt$GetActLivePkV2FansRankListRes.emptyArrayCache;
	}

	public ActivityExt$GetActLivePkV2FansRankListRes()
	{
		clear();
	}

	public ActivityExt$GetActLivePkV2FansRankListRes clear()
	{
		this.rankList = ActivityExt$ActLivePkV2RankInfo.emptyArray();
		this.myRankInfo = null;
		this.cachedSize = -1;
		return this;
	}

	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		// A null array, an empty array and null slots all write nothing for field 1.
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
		super.writeTo(output);
	}

	public int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		// Must stay in step with writeTo. Any field written there has to be counted here with the
		// same field number.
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
		return size;
	}

	public ActivityExt$GetActLivePkV2FansRankListRes mergeFrom(CodedInputByteBufferNano input) throws IOException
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
			// Field 1, wire type 2. Consecutive occurrences are counted up front and appended
			// after the existing entries. For example, 1 held plus 4 in a row on the wire gives a
			// 5-element array.
			case 10: 
				arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
				i = this.rankList == null ? 0 : this.rankList.length;
				ActivityExt$ActLivePkV2RankInfo[] newArray = new ActivityExt$ActLivePkV2RankInfo[i + arrayLength];
				if (i != 0) {
					System.arraycopy(this.rankList, 0, newArray, 0, i);
				}
				// A tag is consumed between elements only. The one after the final element is left
				// for the outer loop to read and dispatch.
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
				// Later occurrences of field 2 merge into the same instance.
				if (this.myRankInfo == null) {
					this.myRankInfo = new ActivityExt$ActLivePkV2RankInfo();
				}
				input.readMessage(this.myRankInfo);
				break;
			default: 
				if (!WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
				break;
			}
		}
	}

	public static ActivityExt$GetActLivePkV2FansRankListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		return MessageNano.mergeFrom(new ActivityExt$GetActLivePkV2FansRankListRes(), data);
	}

	public static ActivityExt$GetActLivePkV2FansRankListRes parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ActivityExt$GetActLivePkV2FansRankListRes().mergeFrom(input);
	}
}

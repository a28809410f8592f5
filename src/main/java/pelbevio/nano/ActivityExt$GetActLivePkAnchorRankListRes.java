package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * rankList is repeated field 1, myRankInfo field 2, isAnchor field 3. clear() sets rankList to the
 * shared empty array, not null.
 */
public final class ActivityExt$GetActLivePkAnchorRankListRes
  extends MessageNano
{
  public static volatile ActivityExt$GetActLivePkAnchorRankListRes[] _emptyArray;
  public boolean isAnchor;
  public ActivityExt$ActLivePkRankInfo myRankInfo;
  public ActivityExt$ActLivePkRankInfo[] rankList;
  
  public ActivityExt$GetActLivePkAnchorRankListRes()
  {
    clear();
  }
  
  public static ActivityExt$GetActLivePkAnchorRankListRes[] emptyArray()
  {
    if (_emptyArray == null)
    {
      Object lock = InternalNano.LAZY_INIT_LOCK;
      synchronized (lock)
      {
        if (_emptyArray == null) {
          _emptyArray = new ActivityExt$GetActLivePkAnchorRankListRes[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ActivityExt$GetActLivePkAnchorRankListRes parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ActivityExt$GetActLivePkAnchorRankListRes().mergeFrom(input);
  }
  
  public static ActivityExt$GetActLivePkAnchorRankListRes parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ActivityExt$GetActLivePkAnchorRankListRes(), data);
  }
  
  public ActivityExt$GetActLivePkAnchorRankListRes clear()
  {
    this.rankList = ActivityExt$ActLivePkRankInfo.emptyArray();
    this.myRankInfo = null;
    this.isAnchor = false;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    ActivityExt$ActLivePkRankInfo[] infos = this.rankList;
    int result = size;
    // A null array and null elements add nothing; writeTo skips the same ones, keeping size and
    // output in step.
    if (infos != null)
    {
      result = size;
      if (infos.length > 0)
      {
        int index = 0;
        for (;;)
        {
          infos = this.rankList;
          if (index >= infos.length) {
            break;
          }
          ActivityExt$ActLivePkRankInfo info = infos[index];
          int next = size;
          if (info != null) {
            next = size + CodedOutputByteBufferNano.computeMessageSize(1, info);
          }
          index += 1;
          size = next;
        }
        result = size;
      }
    }
    ActivityExt$ActLivePkRankInfo rankInfo = this.myRankInfo;
    size = result;
    if (rankInfo != null) {
      size = result + CodedOutputByteBufferNano.computeMessageSize(2, rankInfo);
    }
    result = size;
    // false is the default and is omitted.
    if (this.isAnchor) {
      result = size + CodedOutputByteBufferNano.computeBoolSize(3, this.isAnchor);
    }
    return result;
  }
  
  @Override
  public ActivityExt$GetActLivePkAnchorRankListRes mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      if (tag != 10)
      {
        if (tag != 18)
        {
          if (tag != 24)
          {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
          }
          else {
            // 24 is field 3 with varint wire type (3 << 3 | 0).
            this.isAnchor = input.readBool();
          }
        }
        else
        {
          // A second field-2 entry merges into the existing myRankInfo rather than replacing it.
          if (this.myRankInfo == null) {
            this.myRankInfo = new ActivityExt$ActLivePkRankInfo();
          }
          input.readMessage(this.myRankInfo);
        }
      }
      else
      {
        // count is the number of consecutive tag-10 entries starting here, at least 1 for the
        // current one. They are appended after existing entries: 3 old plus 2 read gives an array
        // of 5, filled from index 3.
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        ActivityExt$ActLivePkRankInfo[] oldList = this.rankList;
        int length;
        if (oldList == null) {
          length = 0;
        } else {
          length = oldList.length;
        }
        ActivityExt$ActLivePkRankInfo[] newList = new ActivityExt$ActLivePkRankInfo[count + length];
        if (length != 0) {
          System.arraycopy(this.rankList, 0, newList, 0, length);
        }
        int index = length;
        // Every entry but the last is followed by reading its trailing tag 10. The tag after the
        // last entry is left for the outer loop's readTag, so it is not consumed here.
        while (index < newList.length - 1)
        {
          newList[index] = new ActivityExt$ActLivePkRankInfo();
          input.readMessage(newList[index]);
          input.readTag();
          index += 1;
        }
        newList[index] = new ActivityExt$ActLivePkRankInfo();
        input.readMessage(newList[index]);
        this.rankList = newList;
      }
    }
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    ActivityExt$ActLivePkRankInfo[] infos = this.rankList;
    if (infos != null) {
      if (infos.length > 0)
      {
        int i = 0;
        while (i < this.rankList.length)
        {
          ActivityExt$ActLivePkRankInfo info = this.rankList[i];
          if (info != null) {
            output.writeMessage(1, info);
          }
          i += 1;
        }
      }
    }
    ActivityExt$ActLivePkRankInfo rankInfo = this.myRankInfo;
    if (rankInfo != null) {
      output.writeMessage(2, rankInfo);
    }
    if (this.isAnchor) {
      output.writeBool(3, this.isAnchor);
    }
    super.writeTo(output);
  }
}
